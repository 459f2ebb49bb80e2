/*
 * Lets the user choose the API base URL, either from preset radio options or from a typed URL, and
 * stores the choice in preferences. The radio listener and the text-change subscription both write
 * into env, so the most recent event decides what is saved. onCreate first fills env from the
 * stored environment. The OK handler checks and adjusts a typed URL, saves env and closes the
 * screen.
 */
package br.com.renrozo.phonecorp.old.app.view.user

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.old.util.DialogUtils
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.view.BaseActivity

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.Objects

class EnvActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.btn_ok)
    lateinit var btnOk: Button

    @BindView(R.id.edit_url)
    lateinit var editUrl: AppCompatEditText

    @BindView(R.id.edit_url_layout)
    lateinit var editUrlLayout: TextInputLayout

    @BindView(R.id.rg_env)
    lateinit var rgEnv: RadioGroup

    @BindView(R.id.text_current)
    lateinit var textCurrent: TextView

    /**
     * URL to be saved, written by preset choices, by every edit of the URL field, and by the
     * stored preference at startup.
     */
    var env: String? = null

    var disposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_env

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        ButterKnife.bind(this)

        setToolbar("Escolha o ambiente")

        rgEnv.setOnCheckedChangeListener(this)

        // Each emission enables OK only for non-empty text and copies the text into env, even
        // while a preset option is checked.
        disposable = RxTextView.textChanges(editUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                btnOk.isEnabled = !it.toString().isEmpty()
                env = it.toString()
            }

        env = PreferenceHelper.getInstance(this).environment
        textCurrent.text = "Atual: $env"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the text subscription so it stops updating this activity's views once it is
        // destroyed.
        disposable!!.dispose()
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Preset options hide the URL field and enable OK at once; only the custom option shows
        // the field and makes OK depend on its text.
        when (checkedId) {
            R.id.rb_env_mobile -> {
                editUrlLayout.visibility = View.GONE
                btnOk.isEnabled = true
                env = "https://testes1.api.example/api"
            }

            // env takes the typed text back, in case a preset replaced it.
            R.id.rb_env_other -> {
                editUrlLayout.visibility = View.VISIBLE
                btnOk.isEnabled = !editUrl.text.toString().isEmpty()
                env = editUrl.text.toString()
            }

            R.id.rb_env_production -> {
                editUrlLayout.visibility = View.GONE
                btnOk.isEnabled = true
                env = "https://api.example/api/"
            }

            R.id.rb_env_tests -> {
                editUrlLayout.visibility = View.GONE
                btnOk.isEnabled = true
                env = "https://testes1.example/api/"
            }
        }
    }

    @OnClick(R.id.btn_ok)
    fun onBtnOkClick() {
        // The typed URL is checked and given a suffix only while its field is visible; presets are
        // saved as they are.
        if (editUrlLayout.visibility == View.VISIBLE) {
            if (!urlIsValid()) {
                DialogUtils.getInstance().showOkDialog(
                    this,
                    getString(R.string.warning),
                    "URL inválida."
                )
                return
            } else {
                // Custom URLs without the API path get it appended
                if (!editUrl.text.toString().contains("/api")) {
                    env += "/api"
                    env = env!!.lowercase(Locale.ROOT)
                }
            }
        }

        PreferenceHelper.getInstance(this).environment = env

        finish()
    }

    fun urlIsValid(): Boolean {
        // The scheme check runs on lowercased text, but the pattern check uses the raw text, so
        // "host.com" matches the pattern and is still rejected for having no scheme.
        val url = Objects.requireNonNull(editUrl.text).toString().lowercase(Locale.ROOT)
        val hasHttp = url.contains("https://") || url.contains("http://")
        val matches: Boolean = Patterns.WEB_URL.matcher(editUrl.text.toString()).matches()
        return matches && hasHttp
    }
}
