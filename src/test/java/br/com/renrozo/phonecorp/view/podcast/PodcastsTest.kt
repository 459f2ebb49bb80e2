/*
 * Drives the podcasts tab under Robolectric against a TestServer started for each test instance,
 * checking the list, the episode screen, playback through AudioService and the overlay bar.
 * openTab builds the screen. podcastList, shown and row wait on TestServer.await and force a
 * layout so that rows exist, and playNewestEpisode chains a list tap, an episode tap and the play
 * button. Before each test the MediaPlayer shadow gets a media info provider. After each test,
 * stop closes AudioService before stopping the server.
 */
package br.com.renrozo.phonecorp.view.podcast

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.view.components.PodcastOverlay
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileReader
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PodcastsTest {
    /**
     * A var because two tests stop this server and start another on changed data or another token;
     * stop then stops the replacement.
     */
    private var server = TestServer.start()
    /**
     * The Robolectric application, used to close AudioService, look up strings and read the
     * history of sent broadcasts.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every data source given to a shadow MediaPlayer reports a 2000 ms duration and a preparation
     * delay of 0, so preparing completes without real audio.
     */
    @Before
    fun audio() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }

    @After
    fun stop() {
        // AudioService.player is read without an instance, so it outlives the activity; closing it
        // here keeps the next test's waits from seeing this test's player.
        AudioService.close(app)
        server.stop()
    }

    /** The podcasts tab in an activity, with a podcast bar under it as the main screens have. */
    private fun openTab(intent: Intent = Intent()): AppCompatActivity {
        // setup() takes the activity through create, start and resume. The intent is passed on so
        // that extras reach the screen, which the push test depends on.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        // commitNow makes the fragment's view exist by the time this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PodcastsFragment()).commitNow()
        // The overlay gets R.id.podcast_overlay so the tests can find it by id; -1 and -2 are
        // MATCH_PARENT width and WRAP_CONTENT height.
        activity.addContentView(PodcastOverlay(activity, null).apply { id = R.id.podcast_overlay }, android.view.ViewGroup.LayoutParams(-1, -2))
        return activity
    }

    /**
     * Waits until the podcasts container holds a fragment of type T, then returns that fragment's
     * view; reified T lets the is-check run at runtime.
     */
    private inline fun <reified T : Fragment> AppCompatActivity.shown(): View {
        val fm = supportFragmentManager
        TestServer.await { fm.findFragmentById(R.id.podcasts_container_fragment) is T }
        return fm.findFragmentById(R.id.podcasts_container_fragment)!!.requireView()
    }

    /**
     * measure(0, 0) is UNSPECIFIED in both directions. The fixed 1000x2000 layout then makes the
     * RecyclerView bind its visible rows; without it findViewHolderForAdapterPosition returns null
     * and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Throws NullPointerException if no view with that id is under this one.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun podcastList(activity: AppCompatActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rv_podcasts)!!
        // Checks the adapter type before reading itemCount, so the wait ends only when the list
        // has its real adapter with at least one podcast.
        TestServer.await { list.adapter is PodcastAdapter && list.adapter!!.itemCount > 0 }
        return list
    }

    /** Opens the first podcast, its newest episode and plays it. */
    private fun playNewestEpisode(activity: AppCompatActivity): View {
        podcastList(activity).row(0).performClick()
        val episodes = activity.shown<PodcastDetailsFragment>().findViewById<RecyclerView>(R.id.rv_episodes)!!
        // Episodes arrive from the server after the details screen shows, so row 0 can be read
        // only once the count is positive.
        TestServer.await { episodes.adapter!!.itemCount > 0 }
        episodes.row(0).performClick()
        val player = activity.shown<PodcastPlayerFragment>()
        // Waits for the enabled state instead of using a fixed delay.
        TestServer.await { player.findViewById<View>(R.id.btn_play_pause)!!.isEnabled }
        player.findViewById<View>(R.id.btn_play_pause)!!.performClick()
        // Success is checked on the shared AudioService player, whose MediaPlayer the callers
        // inspect afterwards.
        TestServer.await { AudioService.player?.mediaPlayer?.isPlaying == true }
        return player
    }

    /**
     * Reads extra_play from the latest podcast_overlay_action broadcast, defaulting to false; last
     * throws if none was ever sent.
     */
    private fun lastOverlayBroadcast() =
        shadowOf(app).broadcastIntents.last { it.action == "podcast_overlay_action" }.getBooleanExtra("extra_play", false)

    @Test
    fun theTabListsThePodcasts() {
        val list = podcastList(openTab())
        // The data file holds two podcasts, in this order.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Phonecorp em Pauta", list.row(0).text(R.id.tv_podcast_title))
        assertEquals("Conversas de RH", list.row(1).text(R.id.tv_podcast_title))
    }

    @Test
    fun openingAPodcastShowsItsEpisodesNewestFirst() {
        val activity = openTab()
        podcastList(activity).row(0).performClick()
        val details = activity.shown<PodcastDetailsFragment>()
        val episodes = details.findViewById<RecyclerView>(R.id.rv_episodes)!!
        // Waits for exactly two episodes so that row 1 exists before it is read.
        TestServer.await { episodes.adapter!!.itemCount == 2 }
        assertEquals("Phonecorp em Pauta", details.text(R.id.tv_podcast_title))
        assertEquals("Resultados do trimestre", episodes.row(0).text(R.id.tv_episode_title))
        assertEquals("O escritório de Lisboa", episodes.row(1).text(R.id.tv_episode_title))
    }

    @Test
    fun playingAnEpisodePlaysItsAudioAndShowsTheBar() {
        val activity = openTab()
        val player = playNewestEpisode(activity)
        // The file URL comes from the API base by replacing its /api/ segment: a base ending in
        // /api/ becomes the same host with /files/episodio-2.mp3. Episode 2 is the first podcast's
        // newest episode.
        val url = server.baseUrl().replace("/api/", "/files/episodio-2.mp3")
        // DataSource.toDataSource builds the key the shadow stores for a URL string, so equality
        // means the player got exactly that URL.
        assertEquals(DataSource.toDataSource(url), shadowOf(AudioService.player!!.mediaPlayer).dataSource)
        // A real connection to the server confirms the file is served as audio/mpeg.
        assertEquals("audio/mpeg", (URL(url).openConnection() as HttpURLConnection).contentType)
        assertEquals("Resultados do trimestre", player.text(R.id.tv_episode_title))
        // true means the last overlay broadcast told the bar to show itself as playing.
        assertTrue(lastOverlayBroadcast())
        val bar = activity.findViewById<PodcastOverlay>(R.id.podcast_overlay)!!
        assertEquals("Resultados do trimestre", bar.text(R.id.overlay_episode_title))
    }

    @Test
    fun theBarPausesAndClosesTheSamePlayer() {
        val activity = openTab()
        val player = playNewestEpisode(activity)
        // Kept so the later checks can show that pause and close acted on this same MediaPlayer.
        val media = AudioService.player!!.mediaPlayer
        val bar = activity.findViewById<PodcastOverlay>(R.id.podcast_overlay)!!
        val told = mutableListOf<String>()
        // A recording listener, so that told holds, in order, what the bar reports on each tap.
        bar.setOverlayListener(object : PodcastOverlay.OverlayListener {
            override fun onCLickOverlay(podcastId: Long, episodeId: Long) { told.add("open $podcastId/$episodeId") }
            override fun onCLickClose() { told.add("close") }
        })

        bar.findViewById<View>(R.id.overlay_play_pause)!!.performClick()
        assertFalse(media.isPlaying)
        assertSame(media, AudioService.player!!.mediaPlayer)
        // The player screen's button takes the play label as its contentDescription, so the
        // fragment follows a pause made from the bar.
        assertEquals(app.getString(R.string.podcast_play), player.findViewById<View>(R.id.btn_play_pause)!!.contentDescription)

        // Tapping the bar's first child reports podcast 1 and episode 2, giving the "open 1/2"
        // entry.
        bar.getChildAt(0).performClick()
        bar.findViewById<View>(R.id.overlay_close)!!.performClick()
        assertEquals(listOf("open 1/2", "close"), told)
        // Close releases the player: AudioService drops it, the shadow reaches END and the last
        // broadcast turns extra_play off.
        assertNull(AudioService.player)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).state)
        assertFalse(lastOverlayBroadcast())
    }

    @Test
    fun aPushWithAnEpisodeOpensItsPlayer() {
        // The extras for podcast 1 and episode 1 open the player screen directly instead of the
        // list.
        val activity = openTab(Intent().putExtra("extra_podcast", 1L).putExtra("extra_episode", 1L))
        val player = activity.shown<PodcastPlayerFragment>()
        // The title fills in after the episode loads, so the test waits for non-empty text before
        // comparing.
        TestServer.await { player.text(R.id.tv_episode_title).isNotEmpty() }
        assertEquals("O escritório de Lisboa", player.text(R.id.tv_episode_title))
        assertEquals("Phonecorp em Pauta", player.text(R.id.tv_podcast_title))
    }

    @Test
    fun withNoPodcastsTheTabSaysSo() {
        server.stop()
        // Copies the default data with its podcasts array replaced by an empty one and restarts
        // the server on a temporary file holding that copy.
        val data = JsonParser.parseReader(FileReader(TestServer.DATA)).asJsonObject.apply { add("podcasts", JsonArray()) }
        server = TestServer.start(dataFile = File.createTempFile("data", ".json").apply { writeText(data.toString()) }.path)
        val activity = openTab()
        val message = activity.findViewById<TextView>(R.id.tv_center_message)!!
        // The centre message becomes visible once the empty answer is handled.
        TestServer.await { message.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.no_podcasts_yet), message.text.toString())
    }

    @Test
    fun aRefusedSessionSignsOut() {
        server.stop()
        // A server started with another token refuses the session; the test passes when the
        // activity finishes.
        server = TestServer.start(token = "token-vencido")
        val activity = openTab()
        TestServer.await { activity.isFinishing }
    }
}
