package br.com.renrozo.phonecorp.view.passwordupdate

import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.view.BaseActivity

/**
 * Placeholder for the password change screen (the user's own screens), so the players compile.
 */
class PasswordUpdateActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_password_update
}
