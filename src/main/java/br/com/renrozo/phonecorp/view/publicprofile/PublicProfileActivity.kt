/*
 * Loads a user by id through ProfileRepository on an IO thread and shows the result on the main
 * thread. The subscription is kept so it can be disposed when the screen is destroyed. The
 * progress indicator shows from the start until the load ends, whether it succeeds or fails.
 */
package br.com.renrozo.phonecorp.view.publicprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.databinding.ActivityPublicProfileBinding
import br.com.renrozo.phonecorp.models.user.User
import br.com.renrozo.phonecorp.repository.publicprofile.ProfileRepository
import br.com.renrozo.phonecorp.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * A person's public profile (extra `extra_profile`: their user id), loaded from the server.
 */
class PublicProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityPublicProfileBinding
    /**
     * The single profile request. onDestroy disposes it, so a late answer does not reach a
     * destroyed screen.
     */
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_public_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        setToolbar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        showProgress(true)
        // A missing extra gives id 0, and that id is still requested.
        disposable = ProfileRepository().findUserById(intent.getIntExtra(EXTRA_PROFILE, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { showProgress(false) }
            .subscribe({ show(it) }, {
                // An IOException shows the no-connection text; any other error shows its own
                // message. Both use code 0.
                observeError(PhonecorpException(0, if (it is IOException) getString(R.string.error_no_connection) else it.message))
            })
    }

    private fun show(user: User) {
        // The toolbar title becomes the user's name.
        title = user.name
        binding.ivPhoto.setImgUrl(user.photo)
        binding.tvName.text = user.name
        binding.tvDescription.text = user.description
        binding.tvEmail.text = user.email
        binding.tvPhone.text = user.phone
        binding.tvExtension.text = user.extension
        binding.tvMobile.text = user.mobile
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Disposing also cancels the request if it is still running.
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PROFILE = "extra_profile"

        /** Opens the public profile of the user. */
        @JvmStatic
        fun open(context: Context, userId: Int) {
            // Puts the id under EXTRA_PROFILE, the key that onCreate reads.
            context.startActivity(Intent(context, PublicProfileActivity::class.java).putExtra(EXTRA_PROFILE, userId))
        }
    }
}
