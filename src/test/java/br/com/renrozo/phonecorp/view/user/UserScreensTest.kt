/*
 * Exercises the profile, password, terms, contact and environment screens against TestServer,
 * signing in through SignInStandIn where a profile is needed. await wraps TestServer.await with 20
 * ms steps of the main looper's clock, so bound fields and delayed posts update between checks. io
 * runs blocking server calls on Dispatchers.IO, off the test's main thread. Servers a test starts
 * itself go into others, and stop stops them together with the main one.
 */
package br.com.renrozo.phonecorp.view.user

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.common.LegalBottomSheetFragment
import br.com.renrozo.phonecorp.databinding.FragmentProfileBinding
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.old.app.view.user.EnvActivity
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.repository.user.AccountRepository
import br.com.renrozo.phonecorp.services.LanguageManager
import br.com.renrozo.phonecorp.services.Preferences
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI
import br.com.renrozo.phonecorp.view.contact.ContactFragment
import br.com.renrozo.phonecorp.view.passwordupdate.PasswordUpdateActivity
import br.com.renrozo.phonecorp.view.requestemail.RequestEmailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.PhonecorpServer
import stubs.signin.SignInStandIn
import java.time.Duration
import java.util.Locale

/**
 * The user's own screens against the stand-in server, signed in as Ana (user 1).
 */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    private val server: PhonecorpServer = TestServer.start()
    /**
     * Holds servers started inside a test so stop shuts them down even when an assertion fails
     * first.
     */
    private val others = mutableListOf<PhonecorpServer>()

    @After
    fun stop() = (others + server).forEach { it.stop() }

    /** Waits, letting the main looper's clock run so that bindings and frames happen too. */
    private fun await(condition: () -> Boolean) = TestServer.await {
        // idleFor advances the looper's clock by 20 ms on each poll, running work posted with a
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /**
     * Blocks until the block finishes on Dispatchers.IO and returns its value.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun host(fragment: Fragment): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /**
     * Lookup that fails with NullPointerException if the id is missing; the Fragment form below
     * works the same on the fragment's view.
     */
    private fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * Message text of the latest dialog, or null when no dialog was shown or it has no message
     * view.
     */
    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun profile(signIn: String = "1:token-ana"): FragmentProfileBinding {
        // The sign-in helper is given the user as "id:token", for example "1:token-ana", and signs
        // in before the fragment is created.
        System.setProperty(SignInStandIn.PROPERTY, signIn)
        io { SignInStandIn.signIn() }
        val fragment = ProfileFragment()
        host(fragment)
        // The profile layout is data-bound, so the binding is recovered from the fragment's root
        // view.
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    @Test
    fun profileShowsTheSignedInUser() {
        val binding = profile()
        // The fields fill in after the profile loads, so the test waits for the name.
        await { binding.editName.text.toString() == "Ana Beatriz Souza" }
        assertEquals("ana.souza", binding.editProfileLogin.text.toString())
        assertEquals("ana.souza@phonecorp.example", binding.editEmail.text.toString())
        assertEquals("7801", binding.editExt.text.toString())
        assertEquals("🇧🇷 Português (Brasil)", binding.editLanguage.text.toString())
        // Fields stay disabled until edit mode is entered.
        assertFalse(binding.editName.isEnabled)
    }

    @Test
    fun editingTheNameIsSavedOnTheServerAndCancelRestoresIt() {
        val binding = profile()
        // Waiting for the perfil request as well means the name shown came from the server before
        // editing starts.
        await { server.requests().contains("perfil") && binding.editName.text.toString() == "Ana Beatriz Souza" }

        binding.btnEditProfile.performClick()
        await { binding.editName.isEnabled }
        binding.editName.setText("Ana B. Souza")
        binding.btnCancelEdition.performClick()
        await { binding.btnEditProfile.visibility == View.VISIBLE }
        // Cancel puts back the name that was loaded, dropping the typed one.
        assertEquals("Ana Beatriz Souza", binding.editName.text.toString())

        binding.btnEditProfile.performClick()
        await { binding.editName.isEnabled }
        binding.editName.setText("Ana B. Souza")
        binding.btnSaveProfile.performClick()
        await { binding.btnEditProfile.visibility == View.VISIBLE }
        assertEquals("Ana B. Souza", binding.editName.text.toString())
        // Reads the profile back through the API to show the save reached the server and not just
        // the screen.
        val onServer = io { PhonecorpAPI.init().getProfile(APIParams().apply { put("id", 1) }).execute().body()!!.data }
        assertEquals("Ana B. Souza", onServer.name)
    }

    @Test
    fun anLdapUserCanNeitherRenameNorChangeEmailOrPassword() {
        // With user 2, edit mode enables the phone field but leaves the name disabled and hides
        // the email field and the password button.
        val binding = profile("2:token-bruno")
        await { binding.editName.text.toString() == "Bruno Carvalho" }
        binding.btnEditProfile.performClick()
        await { binding.editPhone.isEnabled }
        assertFalse(binding.editName.isEnabled)
        assertEquals(View.GONE, binding.inputEmail.visibility)
        assertEquals(View.GONE, binding.btnChangePassword.visibility)
    }

    @Test
    fun aSavedLanguageIsAppliedAndAnnounced() {
        // Applying a language can change the JVM default Locale, so the finally block restores it
        // whether or not the assertions pass.
        val locale = Locale.getDefault()
        try {
            val binding = profile()
            await { server.requests().contains("perfil") && binding.editName.text.toString().isNotEmpty() }
            binding.btnEditProfile.performClick()
            await { binding.editLanguage.isEnabled }
            binding.editLanguage.performClick()
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 2, 2)
            binding.btnSaveProfile.performClick()
            await { binding.btnEditProfile.visibility == View.VISIBLE }
            assertEquals("🇺🇸 English", binding.editLanguage.text.toString())
            // The choice is stored under KEY_LANGUAGE, and a DEFINE_LANGUAGE broadcast is sent.
            assertEquals("en", Preferences.getString(LanguageManager.KEY_LANGUAGE, null))
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "DEFINE_LANGUAGE" })
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aNewPasswordIsAcceptedAndAWrongCurrentOneRefused() {
        val activity = Robolectric.buildActivity(PasswordUpdateActivity::class.java).setup().get()
        val current = activity.v<EditText>(R.id.edit_current_password)
        activity.v<EditText>(R.id.edit_new_password).setText("nova1234")

        current.setText("errada")
        activity.v<View>(R.id.btn_save_password).performClick()
        // A wrong current password gives an error dialog and leaves the screen open.
        await { dialogMessage() == "A senha atual está incorreta" }
        assertFalse(activity.isFinishing)

        // With the correct current password the change goes through.
        current.setText("ana123")
        activity.v<View>(R.id.btn_save_password).performClick()
        await { dialogMessage() == "Senha alterada" }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { activity.isFinishing }
        // The server now takes the new one as the current password.
        io { AccountRepository().updatePassword("nova1234", "outra1234").blockingGet() }
    }

    @Test
    fun theTermsAreShownUntilAcceptedThenTheEmailIsAskedFor() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val preferences = PreferenceHelper.getInstance(activity)
        // Terms start unaccepted in this test's fresh preferences.
        assertFalse(preferences.hasUserAcceptedTerms())
        LegalBottomSheetFragment.newInstance(true).show(activity.supportFragmentManager, "terms")
        await { activity.supportFragmentManager.findFragmentByTag("terms")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("terms") as LegalBottomSheetFragment
        // newInstance(true) gives a sheet that cannot be cancelled by back or an outside tap.
        assertFalse(sheet.isCancelable)

        sheet.v<View>(R.id.btn_legal_accept).performClick()
        // Accepting removes the sheet and stores both the flag and the acceptance date.
        await { activity.supportFragmentManager.findFragmentByTag("terms") == null }
        assertTrue(preferences.hasUserAcceptedTerms())
        assertTrue(preferences.termsAcceptedDate != null)
        // The signed-in user of TestServer has no e-mail.
        assertEquals(RequestEmailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aContactMessageReachesTheServer() {
        val fragment = ContactFragment()
        host(fragment)
        fragment.v<EditText>(R.id.edit_contact_subject).setText("Crachá")
        fragment.v<EditText>(R.id.edit_contact_message).setText("Perdi o meu crachá.")
        fragment.v<View>(R.id.btn_send_contact).performClick()
        // The server records each message it receives; usuarios_id 1 is the signed-in user.
        await { server.contactMessages().isNotEmpty() }
        val message = server.contactMessages().single()
        assertEquals("Perdi o meu crachá.", message.get("mensagem").asString)
        assertEquals(1, message.get("usuarios_id").asInt)
        // After the confirmation dialog appears, the message field has been cleared.
        await { dialogMessage() != null }
        assertEquals("", fragment.v<EditText>(R.id.edit_contact_message).text.toString())
    }

    @Test
    fun envActivityPointsTheAppAtACustomUrlAndRefusesAnInvalidOne() {
        // Port 0 gives the second server a free port; it uses the same data file and is added to
        // others so stop shuts it down.
        val other = PhonecorpServer.start(0, TestServer.DATA).also { others.add(it) }
        val activity = Robolectric.buildActivity(EnvActivity::class.java).setup().get()
        activity.v<View>(R.id.rb_env_other).performClick()
        // Typed without the API path, which the screen appends.
        activity.v<EditText>(R.id.edit_url).setText("http://127.0.0.1:${other.port()}")
        // Waits for OK to become enabled after the URL is typed.
        await { activity.v<View>(R.id.btn_ok).isEnabled }
        activity.v<View>(R.id.btn_ok).performClick()
        // A valid URL finishes the screen straight away.
        assertTrue(activity.isFinishing)
        // After the change, a profile call through PhonecorpAPI.init() reaches only the other
        // server and nothing reaches the default one.
        io { PhonecorpAPI.init().getProfile(APIParams().apply { put("id", 1) }).execute() }
        assertEquals(listOf("perfil"), other.requests())
        assertTrue(server.requests().isEmpty())

        val second = Robolectric.buildActivity(EnvActivity::class.java).setup().get()
        second.v<View>(R.id.rb_env_other).performClick()
        second.v<EditText>(R.id.edit_url).setText("servidor de testes")
        await { second.v<View>(R.id.btn_ok).isEnabled }
        second.v<View>(R.id.btn_ok).performClick()
        // Text that is not a URL gets an error dialog and keeps the screen open.
        await { dialogMessage() == "URL inválida." }
        assertFalse(second.isFinishing)
        // The stored environment is still the earlier valid URL with /api appended.
        assertEquals("http://127.0.0.1:${other.port()}/api", PreferenceHelper.getInstance(second).environment)

        // A preset picked in between leaves the typed URL as the one the custom option saves.
        val third = Robolectric.buildActivity(EnvActivity::class.java).setup().get()
        third.v<View>(R.id.rb_env_other).performClick()
        third.v<EditText>(R.id.edit_url).setText("http://127.0.0.1:${server.port()}")
        await { third.v<View>(R.id.btn_ok).isEnabled }
        third.v<View>(R.id.rb_env_production).performClick()
        third.v<View>(R.id.rb_env_other).performClick()
        third.v<View>(R.id.btn_ok).performClick()
        await { third.isFinishing }
        // The saved value is the typed base with /api appended, even after production was picked
        // in between.
        assertEquals("http://127.0.0.1:${server.port()}/api", PreferenceHelper.getInstance(third).environment)
    }
}
