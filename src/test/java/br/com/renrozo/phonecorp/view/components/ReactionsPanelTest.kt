/*
 * Exercises ReactionsPanel and ReactionsActivity against the test server. The first test binds
 * reaction data to a panel and picks an option. It then checks the listener calls, the open and
 * close callbacks, the shown totals, the reaction the server API returns for news 1, and the
 * broadcast sent. The second test opens the reactions list for news 1 and checks that a known user
 * appears.
 */
package br.com.renrozo.phonecorp.view.components

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.view.reactions.ReactionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReactionsPanelTest {
    private val server = TestServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aChosenReactionIsRecordedShownAndAnnounced() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val panel = ReactionsPanel(activity).also { activity.setContentView(it) }
        val options = listOf(ReactionOption(1, "curtir", "Curtir"), ReactionOption(2, "amei", "Amei"))
        // News 1 has two "curtir", one "amei" and one "uau" from other users.
        panel.setReactionData(ReactionsWrapper(1, "noticias", mutableListOf(), 0, null, options, 4))
        val told = mutableListOf<Int>()
        // Of the two listeners, the first would record -1 and the second the id. The expected list
        // [1] shows that only the listener added last is told.
        panel.addOnReactionChangedListener { _, _, _, _ -> told.add(-1) }
        // A total of 5 is the 4 passed to setReactionData plus the new reaction.
        panel.addOnReactionChangedListener { reaction, _, id, total -> told.add(id); assertEquals("amei", reaction.type); assertEquals(5, total) }
        val opened = mutableListOf<Boolean>()
        panel.addOnReactionOptionsListener { opened.add(it) }

        // Opens the options before choosing. Child 1 is the second option, so the listener expects
        // "amei".
        panel.findViewById<TextView>(R.id.btn_react)!!.performClick()
        (panel.findViewById<android.view.ViewGroup>(R.id.ll_reaction_options)!!.getChildAt(1)).performClick()
        TestServer.await { told.isNotEmpty() }

        assertEquals(listOf(1), told)
        // The options callback fires with true when the options open and false when they close
        // after the choice.
        assertEquals(listOf(true, false), opened)
        assertEquals("5", panel.findViewById<TextView>(R.id.tv_total_reactions)!!.text.toString())
        assertTrue(panel.findViewById<TextView>(R.id.tv_top_reactions)!!.text.contains("amei 2"))
        // Reading news 1 back through the API on an IO thread confirms the server stored the
        // user's reaction.
        val stored = runBlocking(Dispatchers.IO) { PhonecorpApi.retrofitService.getNews(APIParams().apply { put("id", 1) }) }
        assertEquals("amei", stored.single().userReacted!!.type)
        val broadcast = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single { it.action == "action_user_reacted" }
        assertEquals("noticias", broadcast.getStringExtra("action_MODULE_reacted"))
    }

    @Test
    fun theReactionsListShowsWhoReacted() {
        val intent = ReactionsActivity.intent(RuntimeEnvironment.getApplication(), "noticias", 1)
        val activity = Robolectric.buildActivity(ReactionsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_reactions)!!
        // Waits for the four reactions on news 1, then measures and lays out the list so its
        // children exist to be read.
        TestServer.await { (list.adapter?.itemCount ?: 0) == 4 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)!!.text.toString() }
        assertTrue(names.contains("Bruno Carvalho"))
    }
}
