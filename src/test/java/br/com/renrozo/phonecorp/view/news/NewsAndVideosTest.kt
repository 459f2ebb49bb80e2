/*
 * Puts NewsAdapter and VideosAdapter, with their listeners, in one RecyclerView of a bare activity
 * and feeds them the paging flows of NewsViewModel and VideosViewModel, as the tabs do. show()
 * swaps in an adapter, restarts the collection job and waits until the adapter's snapshot holds an
 * exact number of items. Tests then check the laid-out rows, started intents, the
 * NewsDetailsActivity binding, Room rows read off the main thread and the YouTube player's WebView
 * bridge. CacheCalc is reset or marked for pull-to-refresh before a reload with other parameters.
 * After each test the server is stopped and the application's view model store is cleared.
 */
package br.com.renrozo.phonecorp.view.news

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.databinding.ActivityNewsDetailsBinding
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.util.CacheCalc
import br.com.renrozo.phonecorp.view.ModuleActivity
import br.com.renrozo.phonecorp.view.Screens.comment
import br.com.renrozo.phonecorp.view.Screens.row
import br.com.renrozo.phonecorp.view.Screens.text
import br.com.renrozo.phonecorp.view.news.adapter.NewsAdapter
import br.com.renrozo.phonecorp.view.news.adapter.NewsItemListenerImpl
import br.com.renrozo.phonecorp.view.videos.VideoPlayerActivity
import br.com.renrozo.phonecorp.view.videos.VideosFragment
import br.com.renrozo.phonecorp.view.videos.YoutubePlayerActivity
import br.com.renrozo.phonecorp.view.videos.adapter.VideoItemListenerImpl
import br.com.renrozo.phonecorp.view.videos.adapter.VideosAdapter
import br.com.renrozo.phonecorp.viewmodel.news.NewsViewModel
import br.com.renrozo.phonecorp.viewmodel.videos.VideosViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

/**
 * The news and videos lists through their adapters, holders and listeners, fed by their view
 * models as NewsFragment and VideosFragment feed them (those wait for MainActivity), against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class NewsAndVideosTest {
    /**
     * A var so a test can restart the server over other data.
     */
    private var server = TestServer.start()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Set as the activity's content in init, so rows are laid out and can be read by position.
     */
    private val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
    /**
     * The collection of the current load; kept so the next show() can cancel it.
     */
    private var loading: Job? = null

    init {
        activity.setContentView(list)
    }

    @After
    fun stop() {
        server.stop()
        PhonecorpApplication.getInstance().viewModelStore.clear()
    }

    private fun <T : Any> show(adapter: PagingDataAdapter<T, *>, items: Flow<PagingData<T>>, count: Int) {
        list.adapter = adapter
        // Cancelling the previous collection stops an old flow from submitting into an adapter
        // that is being reused.
        loading?.cancel()
        // collectLatest drops a submit still in progress when newer PagingData arrives.
        loading = activity.lifecycleScope.launch { items.collectLatest { adapter.submitData(it) } }
        // Waits for an exact item count: with the six server news, show(adapter, getNews(null), 6)
        // returns once all six are loaded.
        TestServer.await { adapter.snapshot().items.size == count }
    }

    /**
     * The listener is bound to the activity so row clicks start screens from it; the other two
     * callbacks do nothing.
     */
    private fun newsAdapter() = NewsAdapter(NewsItemListenerImpl().apply { setActivity(activity) }, {}, { _, _, _, _ -> })

    @Test
    fun theNewsTabListsTheServersNewsHighlightedFirstAndASectionNarrowsIt() {
        val adapter = newsAdapter()
        val news = NewsViewModel(activity.application)
        show(adapter, news.getNews(null), 6)
        assertEquals(listOf(1, 2, 3, 4, 5, 6), adapter.snapshot().items.map { it.id })
        // The first three rows are the highlight layout, marked when the news is highlighted.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), (0..2).map { row(list, it).findViewById<View>(R.id.tv_highlighted).visibility })
        assertEquals(null, row(list, 3).findViewById<View>(R.id.tv_highlighted))
        assertEquals("Phonecorp inaugura escritório em Lisboa", text(row(list, 0), R.id.tv_title))

        // Reset before loading section 3, which yields only news 3 and 6.
        CacheCalc.resetCache("news")
        show(adapter, news.getNews(3), 2)
        assertEquals(listOf(3, 6), adapter.snapshot().items.map { it.id })
    }

    @Test
    fun tappingANewsRowOpensItsDetailsFromTheCacheThenTheServer() {
        val adapter = newsAdapter()
        show(adapter, NewsViewModel(activity.application).getNews(null), 6)
        row(list, 1).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // Row 1 opens NewsDetailsActivity for a result with request code 40.
        assertEquals(40, started.requestCode)
        val details = details(started.intent)
        assertEquals("Campanha de vacinação contra a gripe", details.tvNewsTitle.text.toString())
        assertEquals("14/03/2025 10:30", details.tvNewsDate.text.toString())
        assertEquals("Vacina", details.tvNewsCaption.text.toString())
        assertTrue(shadowOf(details.textBody).lastLoadDataWithBaseURL.data.contains("Vacinação gratuita no ambulatório"))
        // Only the list load has hit "noticias": the details of news 2 came from the cache.
        assertEquals(listOf("noticias"), server.requests().filter { it == "noticias" })

        // A news item the cache lacks comes from the server.
        CacheCalc.resetCache("news")
        show(adapter, NewsViewModel(activity.application).getNews(2), 2)
        val fetched = details(started.intent.putExtra("id", 4))
        assertEquals("Resultados do primeiro trimestre", fetched.tvNewsTitle.text.toString())
        // Three "noticias" requests: the first list, the section 2 list and the fetch of news 4,
        // which neither list held.
        assertEquals(3, server.requests().count { it == "noticias" })

        // A news item handed over without an image shows without the photo.
        val plain = details(android.content.Intent(activity, NewsDetailsActivity::class.java)
            .putExtra("extra_news", News(id = 9, title = "Sem foto", body = "<p>corpo</p>", date = java.util.Date())))
        assertEquals("Sem foto", plain.tvNewsTitle.text.toString())
        assertEquals(View.GONE, plain.containerImage.visibility)
    }

    private fun details(intent: android.content.Intent): ActivityNewsDetailsBinding {
        val screen = Robolectric.buildActivity(NewsDetailsActivity::class.java, intent).setup().get()
        // The binding is taken from the content view's first child; await until the title and the
        // body HTML are both loaded.
        val binding = DataBindingUtil.getBinding<ActivityNewsDetailsBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        TestServer.await { binding.tvNewsTitle.text.isNotEmpty() && shadowOf(binding.textBody).lastLoadDataWithBaseURL != null }
        return binding
    }

    @Test
    fun addingACommentRaisesTheRowsCommentCount() {
        val adapter = newsAdapter()
        show(adapter, NewsViewModel(activity.application).getNews(null), 6)
        assertEquals("4 comentários", text(row(list, 0), R.id.tv_comments))
        val result = comment(activity, row(list, 0), "Parabéns à equipe de Lisboa!")
        // The comments screen returns qty 1, and updateItem applies it, so "4 comentários" becomes
        // "5 comentários".
        assertEquals(1, result.getIntExtra("qty", 0))
        // What the news tab does with the comments screen's result (NewsFragment.newsOpened).
        adapter.updateItem(result)
        assertEquals("5 comentários", text(row(list, 0), R.id.tv_comments))
    }

    @Test
    fun aReactionFromTheFeedIsKeptAndShownOnTheNewsAndVideoRows() {
        val news = newsAdapter()
        show(news, NewsViewModel(activity.application).getNews(null), 6)
        // A clone is edited so the adapter's current item stays unchanged until updateItem swaps
        // it in.
        val likedNews = news.snapshot().items[1].clone().apply { liked = true; userReacted = Reaction(1, "curtir", "Curtir"); totalReactions += 1 }
        // What the news tab does with a change from the feed (NewsFragment.updateUI).
        news.updateItem(Intent().putExtra("extra_news", likedNews))
        assertEquals(listOf("Curtir", "${likedNews.totalReactions}"), listOf(text(row(list, 1), R.id.btn_react), text(row(list, 1), R.id.tv_total_reactions)))
        // The reaction is also stored; the Room lookup runs through io() so it stays off the main
        // thread.
        TestServer.await { io { PhonecorpApplication.getDatabase().newsDAO().findById(likedNews.id) }?.liked == true }

        val videos = videosAdapter()
        show(videos, VideosViewModel(activity.application).getVideos(null), 4)
        val likedVideo = videos.snapshot().items[1].clone().apply { liked = true; userReacted = Reaction(1, "curtir", "Curtir"); totalReactions += 1 }
        // Videos are handed over under the "video" extra, news under "extra_news".
        videos.updateItem(Intent().putExtra("video", likedVideo))
        assertEquals(listOf("Curtir", "${likedVideo.totalReactions}"), listOf(text(row(list, 1), R.id.btn_react), text(row(list, 1), R.id.tv_total_reactions)))
        TestServer.await { io { PhonecorpApplication.getDatabase().videosDAO().findById(likedVideo.id) }?.liked == true }
    }

    /**
     * Blocks the caller until block has run on the IO dispatcher, and returns its result.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun videosAdapter() = VideosAdapter(VideoItemListenerImpl().apply { setActivity(activity) }, {}, { _, _, _, _ -> })

    @Test
    fun theVideosTabListsVideosAndPullToRefreshReloadsThem() {
        val adapter = videosAdapter()
        show(adapter, VideosViewModel(activity.application).getVideos(null), 4)
        assertEquals("Boas-vindas aos novos colaboradores", text(row(list, 0), R.id.tv_title))
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.iv_play).visibility)

        server.stop()
        // The new data file holds six videos, so a real reload shows six rows instead of four.
        server = TestServer.start(dataFile = TestServer.dataWith("videos" to 6))
        // What the videos tab's pull-to-refresh does (VideosFragment).
        CacheCalc.onPulledToRefresh("videos")
        // Marks the refresh before loading and clears the mark on each emission, as the tab does.
        show(adapter, VideosViewModel(activity.application).getVideos(null).onEach { CacheCalc.afterPulledToRefresh("videos") }, 6)
    }

    @Test
    fun anErrorWithoutAMessageInTheVideosTabIsShownAsAWarning() {
        val module = Robolectric.buildActivity(ModuleActivity::class.java,
            Intent().putExtra("module_id", "videos").putExtra("module_name", "Vídeos")).setup().get()
        // single() fails unless ModuleActivity hosts exactly one VideosFragment for the videos
        // module.
        val videos = module.supportFragmentManager.fragments.filterIsInstance<VideosFragment>().single()
        // ViewModelProvider(videos) returns the fragment's own view model, so the error reaches
        // the fragment's observer.
        ViewModelProvider(videos)[VideosViewModel::class.java].error.value = PhonecorpException(0, null)
        shadowOf(Looper.getMainLooper()).idle()
        // An error with code 0 and no message is shown in a dialog titled "Atenção".
        assertEquals("Atenção", ShadowDialog.getLatestDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString())
    }

    @Test
    fun aYouTubeLinkPlaysInTheYouTubePlayerWithItsIdAndAnyOtherInThePlatformsPlayer() {
        val adapter = videosAdapter()
        show(adapter, VideosViewModel(activity.application).getVideos(null), 4)
        val expected = listOf("Xk3pQ7rT2aB", "Lm9nOp4qRsT", "Zy8xWv6uTs5")
        for (i in 0..2) {
            row(list, i).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(YoutubePlayerActivity::class.java.name, intent.component!!.className)
            // Row i opens the YouTube player with video_id i + 1.
            assertEquals(i + 1, intent.getIntExtra("video_id", 0))
            val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
            // Remembered so only the callbacks the player registers are told about a network.
            val before = network.networkCallbacks.toSet()
            val player = Robolectric.buildActivity(YoutubePlayerActivity::class.java, intent).setup().get()
            // The player starts once the device reports a network.
            (network.networkCallbacks - before).forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            shadowOf(Looper.getMainLooper()).idle()
            val web = webView(player.findViewById(R.id.playerView))!!
            val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
            // The bridge calls stand in for the page's ready events, after which the player loads
            // the video.
            bridge.sendYouTubeIFrameAPIReady()
            bridge.sendReady()
            TestServer.await { shadowOf(web).lastLoadedUrl?.startsWith("javascript:loadVideo") == true }
            // The player loads the video id taken from the link, starting at second 0.0.
            assertEquals("javascript:loadVideo('${expected[i]}',0.0)", shadowOf(web).lastLoadedUrl)
        }
        row(list, 3).performClick()
        val other = shadowOf(activity).nextStartedActivity
        // A link not on YouTube opens VideoPlayerActivity with the file URL.
        assertEquals(VideoPlayerActivity::class.java.name, other.component!!.className)
        assertTrue(other.getStringExtra("video_url")!!.endsWith("/files/mensagem.mp4"))
    }

    /**
     * Depth-first search of the view tree for the first WebView, or null if there is none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
