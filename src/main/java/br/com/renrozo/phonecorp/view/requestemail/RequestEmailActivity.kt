package br.com.renrozo.phonecorp.view.requestemail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.databinding.ActivityRequestEmailBinding
import br.com.renrozo.phonecorp.repository.user.AccountRepository
import br.com.renrozo.phonecorp.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Asks a signed-in user who has no e-mail for one and sends it to the server; the user the server
 * sends back, with the e-mail, is kept. The screen closes once the server accepts it, with RESULT_OK.
 */
class RequestEmailActivity : BaseActivity() {
    private lateinit var binding: ActivityRequestEmailBinding
    private val disposables = CompositeDisposable()

    override fun getLayoutId(): Int = R.layout.activity_request_email

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        setToolbar(binding.toolbar)
        title = getString(R.string.request_email_title)

        binding.btnSendEmail.setOnClickListener { send() }
    }

    private fun send() {
        binding.btnSendEmail.isEnabled = false
        disposables.add(AccountRepository().updateEmail(binding.editRequestEmail.text.toString().trim())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setResult(RESULT_OK)
                finish()
            }, { e ->
                binding.btnSendEmail.isEnabled = true
                observeError(e as? PhonecorpException ?: PhonecorpException(0, getString(R.string.error_no_connection)))
            }))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /** The e-mail check: opens this screen when the signed-in user has no e-mail. */
        @JvmStatic
        fun startIfNoEmail(activity: Activity): Boolean {
            val user = PhonecorpApplication.getInstance().loggedUser() ?: return false
            if (!user.email.isNullOrBlank()) return false
            activity.startActivity(Intent(activity, RequestEmailActivity::class.java))
            return true
        }
    }
}
