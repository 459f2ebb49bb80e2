package br.com.renrozo.phonecorp.view.passwordupdate

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.databinding.ActivityPasswordUpdateBinding
import br.com.renrozo.phonecorp.repository.user.AccountRepository
import br.com.renrozo.phonecorp.util.DialogUtils
import br.com.renrozo.phonecorp.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The password change: the current password and the new one, sent to the server. Opened from the
 * profile, and by the main screen and the video player when the server requires a change. The
 * screen closes once the server accepts; a refusal shows the server's message.
 */
class PasswordUpdateActivity : BaseActivity() {
    private lateinit var binding: ActivityPasswordUpdateBinding
    private val disposables = CompositeDisposable()

    override fun getLayoutId(): Int = R.layout.activity_password_update

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        setToolbar(binding.toolbar)
        title = getString(R.string.password_update_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.btnSavePassword.setOnClickListener { save() }
    }

    private fun save() {
        val current = binding.editCurrentPassword.text.toString()
        val new = binding.editNewPassword.text.toString()
        if (current.isEmpty() || new.isEmpty()) {
            DialogUtils.showDialog(this, getString(R.string.password_fill))
            return
        }
        binding.btnSavePassword.isEnabled = false
        disposables.add(AccountRepository().updatePassword(current, new)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ message ->
                DialogUtils.showOkDialog(this, getString(R.string.user_done), message) { _, _ -> finish() }
            }, { e ->
                binding.btnSavePassword.isEnabled = true
                observeError(e as? PhonecorpException ?: PhonecorpException(0, getString(R.string.error_no_connection)))
            }))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
