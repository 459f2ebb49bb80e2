/*
 * Drives PostFragment against TestServer as different signed-in users: listing, writing, editing,
 * removing, reporting, cutting long text and showing the write button. open sets the user through
 * UserService, hosts the fragment and waits for rows. rows forces a tall layout so that every post
 * has a bound view, and menu and publish drive the bottom sheet and WritePostActivity. Some tests
 * write changed JSON data to a temporary file and restart the server on it before open.
 */
package br.com.renrozo.phonecorp.view.post

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.models.user.User
import br.com.renrozo.phonecorp.services.UserService
import br.com.renrozo.phonecorp.view.report.ReportContentActivity
import br.com.renrozo.phonecorp.view.report.ReportUserActivity
import br.com.renrozo.phonecorp.viewmodel.post.PostViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileReader

/**
 * The posts tab in a plain activity against the stand-in server. Its posts, newest first: 4
 * (Mariana), 3 (Ana), 2 (João), 1 (Bruno). Cecília is the only admin.
 */
@RunWith(RobolectricTestRunner::class)
class PostFragmentTest {
    /**
     * A var because tests that change the data stop this server and start another; stop then stops
     * the current one.
     */
    private var server = TestServer.start()
    /**
     * Post texts in the newest-first order of the default data; the removal test compares against
     * it with the last, oldest, text dropped.
     */
    private val newest = listOf("Sugestão: bicicletário na garagem.", "Segue o guia rápido do novo sistema de despesas.",
        "Fotos da corrida solidária de domingo!", "Alguém tem carregador USB-C sobrando no 3º andar?")

    @After
    fun stop() = server.stop()

    private fun open(userId: Int, token: String): Pair<AppCompatActivity, PostFragment> {
        // Sets the user before the fragment exists. open can run twice in one test to act as a
        // second user, as the write-button test does.
        UserService().setUser(User().apply { id = userId; this.token = token })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Returns once at least one row is laid out; callers wait again for the full count when
        // they need it.
        TestServer.await { rows(fragment).isNotEmpty() }
        return activity to fragment
    }

    /** The rows as laid out on a tall screen, top first. */
    private fun rows(fragment: PostFragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_posts)!!
        // An EXACTLY 1080x6000 layout lets the four posts all be children at once. Only laid-out
        // children are returned, not adapter positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View) = row.findViewById<TextView>(R.id.tv_text)!!.text.toString()

    private fun texts(fragment: PostFragment) = rows(fragment).map(::text)

    /**
     * Takes the first laid-out row whose text starts with the prefix; first throws
     * NoSuchElementException if none matches.
     */
    private fun row(fragment: PostFragment, start: String) = rows(fragment).first { text(it).startsWith(start) }

    /** Opens the row's bottom sheet and taps the option, if given. */
    private fun menu(fragment: PostFragment, start: String, option: Int? = null): android.app.Dialog {
        row(fragment, start).findViewById<View>(R.id.iv_more)!!.performClick()
        // The latest dialog is the sheet the click above just opened, so the option is looked up
        // and tapped on it.
        val sheet = ShadowDialog.getLatestDialog()
        option?.let { sheet.findViewById<View>(it)!!.performClick() }
        return sheet
    }

    /** Writes the text in the post screen its Intent opens, publishes, and gives the screen's result. */
    private fun publish(intent: Intent, text: String): Intent {
        val screen = Robolectric.buildActivity(WritePostActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.edit_post_text)!!.setText(text)
        screen.findViewById<View>(R.id.btn_publish)!!.performClick()
        // Publishing goes through the server, so the screen finishes asynchronously; its result
        // must be RESULT_OK.
        TestServer.await { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return shadowOf(screen).resultIntent
    }

    @Test
    fun theTabListsTheServersPostsNewestFirst() {
        val (_, fragment) = open(1, "token-ana")
        // Four posts are in the data, but open waited only for the first row.
        TestServer.await { texts(fragment).size == 4 }
        assertEquals(newest, texts(fragment))
    }

    @Test
    fun aUserWhoMayPostWritesOneAndItAppearsAtTheTop() {
        val (activity, fragment) = open(1, "token-ana")
        // Waits for the write button to become visible before tapping it.
        TestServer.await { fragment.requireView().findViewById<View>(R.id.fab_new_post)!!.visibility == View.VISIBLE }
        fragment.requireView().findViewById<View>(R.id.fab_new_post)!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PostFragment.REQUEST_NEW_POST, started.requestCode)

        publish(started.intent, "Café com bolo na copa às 16h!")
        // The test calls loadPosts after publishing, then waits for the new text to lead the list.
        fragment.loadPosts()
        TestServer.await { texts(fragment).firstOrNull() == "Café com bolo na copa às 16h!" }
    }

    @Test
    fun editingAPostChangesItsTextInTheList() {
        val (activity, fragment) = open(2, "token-bruno")
        // User 2 wrote the oldest post, so its sheet offers edit.
        menu(fragment, "Alguém tem carregador", R.id.container_edit)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PostFragment.REQUEST_EDIT_POST, started.requestCode)

        val result = publish(started.intent, "Já consegui o carregador, obrigado!")
        // reloadEditedPost takes the edit screen's result intent; the edited post keeps its place
        // at the bottom of the list.
        fragment.reloadEditedPost(result)
        TestServer.await { texts(fragment).last() == "Já consegui o carregador, obrigado!" }
    }

    @Test
    fun ownPostsOfferEditAndRemoveOthersOfferReportsThatReachTheServer() {
        val (activity, fragment) = open(2, "token-bruno")
        val own = menu(fragment, "Alguém tem carregador")
        // On the user's own post the sheet offers remove and no option to report a user.
        assertNotNull(own.findViewById(R.id.container_remove))
        assertNull(own.findViewById(R.id.container_report_user))
        // Dismissed before the loop opens sheets for another post.
        own.dismiss()

        // Each report option opens its own screen, built from the intent the fragment started;
        // both reports are sent to the server in this order.
        for ((option, screen) in listOf(R.id.container_report_user to ReportUserActivity::class.java, R.id.container_report_content to ReportContentActivity::class.java)) {
            menu(fragment, "Fotos da corrida", option)
            val report = Robolectric.buildActivity(screen, shadowOf(activity).nextStartedActivity).setup().get()
            report.findViewById<EditText>(R.id.edit_reason)!!.setText("Não é sobre trabalho")
            report.findViewById<View>(R.id.btn_send_report)!!.performClick()
            TestServer.await { report.isFinishing }
        }
        val complaints = server.complaints()
        // The server keeps each report as a JSON object; tipo tells the user report from the
        // content report.
        assertEquals(listOf("usuario", "conteudo"), complaints.map { it["tipo"].asString })
        assertEquals(5, complaints[0]["usuarios_id"].asInt)
        // Both reports carry modulos_id 2, and the user report carries usuarios_id 5.
        assertEquals(listOf(2, 2), complaints.map { it["modulos_id"].asInt })
    }

    @Test
    fun removingAPostTakesItOffTheList() {
        val (_, fragment) = open(2, "token-bruno")
        TestServer.await { texts(fragment).size == 4 }
        menu(fragment, "Alguém tem carregador", R.id.container_remove)
        // The removed post is the oldest, so the list equals newest minus its last entry.
        TestServer.await { texts(fragment).size == 3 }
        assertEquals(newest.dropLast(1), texts(fragment))
        // The last request path the server saw is colaboracao/excluir.
        assertEquals("colaboracao/excluir", server.requests().last())
    }

    @Test
    fun aLongTextIsCutWithReadMoreThatExpandsItOrOpensTheDetails() {
        val data = JsonParser.parseReader(FileReader(TestServer.DATA)).asJsonObject
        val posts = data.getAsJsonArray("colaboracao")
        val medium = "a".repeat(300)
        val long = "b".repeat(500)
        (posts[0] as JsonObject).addProperty("texto", medium)
        (posts[1] as JsonObject).addProperty("texto", long)
        server.stop()
        server = TestServer.start(dataFile = File.createTempFile("data", ".json").apply { writeText(data.toString()) }.path)
        val (activity, fragment) = open(1, "token-ana")
        TestServer.await { texts(fragment).size == 4 }

        val mediumRow = row(fragment, "aaa")
        // The 300-character text is cut to 199 characters followed by "...".
        assertEquals("a".repeat(199) + "...", text(mediumRow))
        // Read more on the medium text expands it in place and hides itself.
        mediumRow.findViewById<View>(R.id.tv_read_more)!!.performClick()
        assertEquals(medium, text(mediumRow))
        assertEquals(View.GONE, mediumRow.findViewById<View>(R.id.tv_read_more)!!.visibility)

        // On the 500-character text, read more opens PostDetailsActivity instead, which shows the
        // whole text.
        row(fragment, "bbb").findViewById<View>(R.id.tv_read_more)!!.performClick()
        val details = Robolectric.buildActivity(PostDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(long, details.findViewById<TextView>(R.id.tv_text)!!.text.toString())
    }

    @Test
    fun theWriteButtonNeedsTheChannelOrAnAdmin() {
        val data = JsonParser.parseReader(FileReader(TestServer.DATA)).asJsonObject
        // Sets permite_publicar to false on the channel whose tipo is colaboracao.
        data.getAsJsonObject("config").getAsJsonArray("canais").map { it as JsonObject }
            .first { it["tipo"].asString == "colaboracao" }.addProperty("permite_publicar", false)
        server.stop()
        server = TestServer.start(dataFile = File.createTempFile("data", ".json").apply { writeText(data.toString()) }.path)

        val (_, user) = open(1, "token-ana")
        // ViewModelProvider on the same fragment returns its own PostViewModel, so the wait ends
        // once enablePosting has been set to false.
        TestServer.await { ViewModelProvider(user)[PostViewModel::class.java].enablePosting.value == false }
        assertEquals(View.GONE, user.requireView().findViewById<View>(R.id.fab_new_post)!!.visibility)
        // User 3 is the admin and gets the button even though the channel is closed; this opens a
        // second activity on the same server.
        val (_, admin) = open(3, "token-cecilia")
        TestServer.await { admin.requireView().findViewById<View>(R.id.fab_new_post)!!.visibility == View.VISIBLE }
    }
}
