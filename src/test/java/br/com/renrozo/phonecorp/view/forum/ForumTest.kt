/*
 * Drives the forum screens against the test server, with the signed-in user chosen per test
 * through the SignInStandIn system property. Unread marks depend on the first-visit time stored in
 * PreferenceHelper before the forum is shown. The tests check the ordered topics, the unread marks
 * and the forum badge, opening a topic, replying, and who may create topics, both in the UI and on
 * the server. The property is cleared after each test so the next test signs in afresh.
 */
package br.com.renrozo.phonecorp.view.forum

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.common.converters.DateTimeConverter
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.old.rest.models.ForumDataResponse
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.repository.forum.ForumRepository
import br.com.renrozo.phonecorp.view.forum.adapters.ForumAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.signin.SignInStandIn

@RunWith(RobolectricTestRunner::class)
class ForumTest {
    private val server = TestServer.start()
    private val preferences = PreferenceHelper.getInstance(PhonecorpApplication.getInstance())
    /**
     * lateinit because showForum sets it, and the tests read it afterwards for started activities
     * and the new-topic button.
     */
    private lateinit var host: AppCompatActivity

    @After
    fun stop() {
        server.stop()
        System.clearProperty(SignInStandIn.PROPERTY)
    }

    private fun signIn(user: String) {
        // The user string goes into the system property before SignInStandIn.signIn runs.
        System.setProperty(SignInStandIn.PROPERTY, user)
        SignInStandIn.signIn()
    }

    /** The forum tab in a plain activity, once its topics are listed. */
    private fun showForum(topics: Int = 4): RecyclerView {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ForumFragment.newInstance()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.rv_forum)!!
        // The default of 4 is the number of topics the tests expect before any is created.
        TestServer.await { list.adapter?.itemCount == topics }
        return list
    }

    /**
     * Measure and layout run before each lookup, so every position has a bound holder even after
     * the data changed.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        (list.findViewHolderForAdapterPosition(it) as ForumAdapter.TopicViewHolder).binding
    }

    /** Ana last visited the forum on 1 May 2025. */
    private fun visitedOnFirstOfMay() {
        signIn("1:token-ana")
        // Only firstVisit is set, and it is the time the unread marks and the badge are measured
        // against.
        preferences.setUnreadTopics(ForumDataResponse().apply {
            firstVisit = DateTimeConverter.stringToDate("2025-05-01 00:00:00")!!.time
        })
    }

    @Test
    fun theTopicsWithRepliesSinceTheLastVisitAreMarkedUnread() {
        visitedOnFirstOfMay()
        val rows = rows(showForum())

        assertEquals(
            listOf("Livros recomendados", "Dúvidas sobre o novo sistema de ponto", "Ideias para a festa de fim de ano", "Carona solidária para o escritório"),
            rows.map { it.tvTitle.text.toString() })
        // Ana's own reply on 10 May does not count; the reply of 12 April came before her visit.
        assertEquals(listOf(true, false, true, false), rows.map { it.ivUnread.visibility == View.VISIBLE })
        // A badge of 2 matches the two topics marked unread above.
        assertEquals(2, preferences.getValueBadgeByKey(PreferenceHelper.KEY_BADGE_FORUM))
    }

    @Test
    fun openingATopicShowsItsMessagesAndClearsItsMark() {
        visitedOnFirstOfMay()
        val list = showForum()
        rows(list)[0].root.performClick()
        // The rows are rebuilt on each poll, so the wait sees the current binding until the first
        // topic's mark is hidden.
        TestServer.await { false == rows(list)[0].ivUnread.isShown }

        val started = shadowOf(host).nextStartedActivity
        // The first row is topic 4, and opening it drops the badge from 2 to 1.
        assertEquals(4, started.getIntExtra("extra_topic", 0))
        assertEquals(1, preferences.getValueBadgeByKey(PreferenceHelper.KEY_BADGE_FORUM))
        val topic = Robolectric.buildActivity(TopicMessagesActivity::class.java, started).setup().get()
        val messages = topic.findViewById<RecyclerView>(R.id.rv_messages)!!
        TestServer.await { messages.adapter?.itemCount == 2 }
        // Lays out the messages so getChildAt returns the second message's view.
        messages.measure(0, 0)
        messages.layout(0, 0, 1000, 2000)
        assertEquals("Livros recomendados", topic.title)
        assertEquals("Recomendo Ensaio sobre a cegueira.", messages.getChildAt(1).findViewById<TextView>(R.id.tv_message)!!.text.toString())
        assertEquals("Élio Fernandes", messages.getChildAt(1).findViewById<TextView>(R.id.tv_author)!!.text.toString())
    }

    @Test
    fun aReplyIsAddedToTheTopic() {
        // Opens topic 3 directly by intent, without the forum list.
        val intent = android.content.Intent(PhonecorpApplication.getInstance(), TopicMessagesActivity::class.java).putExtra("extra_topic", 3)
        val topic = Robolectric.buildActivity(TopicMessagesActivity::class.java, intent).setup().get()
        val messages = topic.findViewById<RecyclerView>(R.id.rv_messages)!!
        TestServer.await { messages.adapter?.itemCount == 2 }

        topic.findViewById<TextView>(R.id.et_reply)!!.text = "Eu também, às quartas."
        topic.findViewById<View>(R.id.btn_send)!!.performClick()
        TestServer.await { messages.adapter?.itemCount == 3 }

        // Reads the topic back from the server to confirm the reply text and its author were
        // stored.
        val stored = runBlocking(Dispatchers.IO) { ForumRepository().getTopic(3) }
        assertEquals("Eu também, às quartas.", stored.messages!!.last().text)
        assertEquals("Ana Beatriz Souza", stored.messages!!.last().author)
        // The reply field must be empty after sending.
        assertEquals("", topic.findViewById<TextView>(R.id.et_reply)!!.text.toString())
    }

    @Test
    fun aUserAllowedToCreateTopicsSeesTheButtonAndTheNewTopicJoinsTheList() {
        signIn("3:token-cecilia")
        val list = showForum()
        val button = host.findViewById<View>(R.id.fab_new_topic)!!
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        // Idling the main looper lets the click start CreateTopicActivity before the intent is
        // taken.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val create = Robolectric.buildActivity(CreateTopicActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        create.findViewById<TextView>(R.id.et_title)!!.text = "Horário da academia"
        create.findViewById<TextView>(R.id.et_message)!!.text = "A academia do prédio abre aos sábados?"
        create.findViewById<View>(R.id.btn_create)!!.performClick()
        TestServer.await { create.isFinishing }

        // After the create screen finishes, the new topic must head the list.
        TestServer.await { list.adapter?.itemCount == 5 }
        assertEquals("Horário da academia", rows(list)[0].tvTitle.text.toString())
    }

    @Test
    fun aUserNotAllowedToCreateTopicsDoesNotSeeTheButton() {
        signIn("2:token-bruno")
        showForum()
        assertEquals(View.GONE, host.findViewById<View>(R.id.fab_new_topic)!!.visibility)
    }

    @Test
    fun theServerRefusesATopicFromAUserNotAllowed() {
        signIn("2:token-bruno")
        // Opens the create screen with no intent, bypassing the hidden button, so the server's own
        // check is tested.
        val create = Robolectric.buildActivity(CreateTopicActivity::class.java).setup().get()
        create.findViewById<TextView>(R.id.et_title)!!.text = "Sem permissão"
        create.findViewById<TextView>(R.id.et_message)!!.text = "Este tópico não deve ser criado."
        create.findViewById<View>(R.id.btn_create)!!.performClick()
        TestServer.await { ShadowDialog.getLatestDialog() != null }

        // The screen stays open, the dialog shows the server's refusal, and the server still lists
        // 4 topics.
        assertFalse(create.isFinishing)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals("Você não tem permissão para criar tópicos", message)
        assertEquals(4, runBlocking(Dispatchers.IO) { PhonecorpApi.retrofitService.getTopics(APIParams()) }.size)
    }
}
