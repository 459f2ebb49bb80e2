/*
 * Builds a vertical screen in a plain activity holding FeedFragment and, where a test needs them,
 * PollsFragment and a hand-built videos list. The feed is checked against a copy of
 * TestServer.DATA with two fields removed. The constructor waits for all 13 cards, so every test
 * starts from a full feed. Cards are found by module and id in the adapter snapshot and laid out
 * with Screens.row. Changes made on a feed card are checked on the same item in the other tabs,
 * and the videos list receives them through SharedViewModel. After each test the server stops and
 * the application's view model store is cleared.
 */
package br.com.renrozo.phonecorp.view.feed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.Injection
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.SharedViewModel
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.data.domain.Feed
import br.com.renrozo.phonecorp.models.Section
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.view.Screens.comment
import br.com.renrozo.phonecorp.view.Screens.loads
import br.com.renrozo.phonecorp.view.Screens.row
import br.com.renrozo.phonecorp.view.Screens.text
import br.com.renrozo.phonecorp.view.feed.adapter.FeedAdapter
import br.com.renrozo.phonecorp.view.news.adapter.NewsViewHolder
import br.com.renrozo.phonecorp.view.polls.PollVoteActivity
import br.com.renrozo.phonecorp.view.polls.PollsFragment
import br.com.renrozo.phonecorp.view.polls.holder.PollViewHolder
import br.com.renrozo.phonecorp.view.videos.adapter.VideoItemListenerImpl
import br.com.renrozo.phonecorp.view.videos.adapter.VideosAdapter
import br.com.renrozo.phonecorp.view.videos.adapter.VideosViewHolder
import br.com.renrozo.phonecorp.viewmodel.videos.VideosViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileReader

/**
 * The feed tab in an activity, beside the polls tab, against the stand-in server (as Ana). Its data
 * has a news item without image (4) and a poll without exibir_resultados (2), as the server may
 * send them.
 */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * Properties initialise in order, so the server is up before the activity and the fragment
     * begin loading.
     */
    private val server = TestServer.start(dataFile = data())
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val cards = FeedAdapter()
    /**
     * The adapter is passed in so the test can read its snapshot directly.
     */
    private val feed = FeedFragment(cards)
    /**
     * This is a getter because the fragment's view exists only after add(feed) in init.
     */
    private val list get() = feed.requireView().findViewById<RecyclerView>(R.id.rv_feed_list)

    init {
        activity.setContentView(screen)
        add(feed)
        TestServer.await { cards().size == 13 }
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the application's store keeps view models held there from carrying into the
        // next test.
        PhonecorpApplication.getInstance().viewModelStore.clear()
    }

    private fun data(): String {
        // Copies the shared data file with two fields removed and writes it to a temp file whose
        // path the server is started with.
        val data = JsonParser.parseReader(FileReader(TestServer.DATA)).asJsonObject
        (data.getAsJsonArray("noticias")[3] as JsonObject).remove("imagem")
        (data.getAsJsonArray("enquetes")[1] as JsonObject).remove("exibir_resultados")
        return File.createTempFile("data", ".json").apply { writeText(data.toString()) }.path
    }

    private fun add(fragment: Fragment) {
        // Each fragment gets its own FrameLayout with a generated id, so several fragments can
        // share the screen.
        val box = FrameLayout(activity).apply { id = View.generateViewId() }
        screen.addView(box)
        activity.supportFragmentManager.beginTransaction().add(box.id, fragment).commitNow()
    }

    private fun cards(): List<Feed> = cards.snapshot().items

    /**
     * Module and id together identify a card, because modules reuse ids, as news 2, poll 2 and
     * video 2 show.
     */
    private fun card(module: String, id: Int): View = row(list, cards().indexOfFirst { it.modulo == module && it.id == id })

    private fun react(card: View, option: String) {
        card.findViewById<View>(R.id.btn_react).performClick()
        val options = card.findViewById<ViewGroup>(R.id.ll_reaction_options)
        (0 until options.childCount).map { options.getChildAt(it) }.first { text(it, R.id.tv_option) == option }.performClick()
    }

    @Test
    fun theFeedListsNewsVideoAndPollCardsInTheServersOrderEachByItsHolder() {
        val order = listOf("noticias" to 6, "noticias" to 5, "enquetes" to 2, "noticias" to 4, "noticias" to 3, "enquetes" to 1,
            "enquetes" to 3, "noticias" to 2, "noticias" to 1, "videos" to 2, "videos" to 1, "videos" to 4, "videos" to 3)
        assertEquals(order, cards().map { it.modulo to it.id })
        val holders = mapOf("noticias" to NewsViewHolder::class, "videos" to VideosViewHolder::class, "enquetes" to PollViewHolder::class)
        // Each position is laid out before its holder is read, since only laid-out rows have a
        // view holder.
        order.forEachIndexed { i, (module, _) ->
            row(list, i)
            assertEquals(holders[module], list.findViewHolderForAdapterPosition(i)!!::class)
        }
        assertEquals("Resultados do primeiro trimestre", text(card("noticias", 4), R.id.tv_title))
        // The poll sent without exibir_resultados gets a disabled results button.
        assertFalse(card("enquetes", 2).findViewById<View>(R.id.btn_results).isEnabled)
    }

    @Test
    fun aSectionFilterNarrowsTheFeed() {
        // Counts the active loads before the section filter, for the comparison at the end.
        val loads = loads(feed)
        feed.loadFeedBySection(Section(3))
        TestServer.await { cards().size == 5 }
        assertEquals(listOf("noticias" to 6, "enquetes" to 2, "noticias" to 3, "enquetes" to 1, "enquetes" to 3), cards().map { it.modulo to it.id })
        // The section's load takes the place of the previous one.
        assertEquals(loads, loads(feed))
    }

    @Test
    fun aReactionOrACommentOnAFeedCardUpdatesItAndTheSameItemInItsOwnTab() {
        val polls = PollsFragment().also { add(it) }
        TestServer.await { polls.adapter.snapshot().items.size == 3 }
        // The videos tab as VideosFragment runs it (it waits for MainActivity): its rows take the
        // feed's changes through the shared view model.
        val videos = VideosAdapter(VideoItemListenerImpl().apply { setActivity(activity) }, {}, { _, _, _, _ -> })
        val videoList = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = videos }
        screen.addView(videoList)
        // collectLatest hands each new PagingData to the adapter, as the videos tab would.
        activity.lifecycleScope.launch { VideosViewModel(activity.application).getVideos(null).collectLatest { videos.submitData(it) } }
        // Observing videoChangedInFeedModule is what carries the feed's video change into this
        // list.
        ViewModelProvider(PhonecorpApplication().viewModelStore, Injection.provideViewModelFactory(activity))[SharedViewModel::class.java]
            .videoChangedInFeedModule.observe(activity) { videos.updateItem(it) }
        TestServer.await { videos.snapshot().items.size == 4 }

        react(card("videos", 2), "Uau")
        // Row 1 of the videos list is expected to show the reaction made on the video 2 card, and
        // the wait ends once the shared change reaches it.
        TestServer.await { text(row(videoList, 1), R.id.tv_top_reactions) == "uau 1" }
        assertEquals("1", text(row(videoList, 1), R.id.tv_total_reactions))
        assertEquals("uau 1", text(card("videos", 2), R.id.tv_top_reactions))
        // News 2 and poll 2 share the video's id but keep their own reactions.
        assertEquals("", text(card("noticias", 2), R.id.tv_top_reactions))
        assertEquals("0", text(card("enquetes", 2), R.id.tv_total_reactions))

        val result = comment(activity, card("enquetes", 1), "Sexta, sem dúvida")
        // What the hosts do with a comment made from the feed (request 111, "comes_from_the feed").
        feed.feedOnActivityResult(result.getStringExtra("module_id")!!, result)
        TestServer.await { text(card("enquetes", 1), R.id.tv_comments) == "4 comentários" }
        // Row 0 of the polls tab is the same poll, and its count must change too.
        assertEquals("4 comentários", text(row(polls.requireView().findViewById(R.id.rv_polls), 0), R.id.tv_comments))
    }

    @Test
    fun aVoteInThePollsTabShowsOnTheFeedCard() {
        val polls = PollsFragment().also { add(it) }
        TestServer.await { polls.adapter.snapshot().items.size == 3 }
        // Row 2 of the polls tab holds poll 3, whose feed card is checked below.
        row(polls.requireView().findViewById(R.id.rv_polls), 2).findViewById<View>(R.id.btn_vote).performClick()
        val vote = Robolectric.buildActivity(PollVoteActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        (vote.findViewById<RadioGroup>(R.id.rg_answers).getChildAt(0) as RadioButton).isChecked = true
        vote.findViewById<View>(R.id.btn_vote).performClick()
        TestServer.await { vote.isFinishing }
        // Hands the vote's result intent to the polls tab by hand, in place of an activity result.
        polls.refresh(shadowOf(vote).resultIntent)
        TestServer.await { text(card("enquetes", 3), R.id.btn_vote) == "Votado" }
        assertFalse(card("enquetes", 3).findViewById<TextView>(R.id.btn_vote).isEnabled)
    }

    @Test
    fun theFeedsBadgeIsClearedWhenTheTabIsFirstSeen() {
        val badges = PreferenceHelper.getInstance(activity)
        badges.setBadgeByKey(PreferenceHelper.KEY_BADGE_FEED, 3)
        // Setting the visible hint is what must reset the feed badge to 0.
        feed.userVisibleHint = true
        assertEquals(0, badges.getValueBadgeByKey(PreferenceHelper.KEY_BADGE_FEED))
    }
}
