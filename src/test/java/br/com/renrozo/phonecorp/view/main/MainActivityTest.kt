/*
 * Launches MainActivity under Robolectric with the terms already accepted, against a TestServer
 * whose data file can be rewritten to choose which channels exist and in what order. The tabs are
 * built from server data asynchronously, so home() waits until the TabLayout has tabs. Tests that
 * need other channels stop the default server and start one over the file from channels() before
 * launching. Tests drive the app by selecting tabs, sending the SYNC_BADGE, POST_CHANGE and
 * DEFINE_LANGUAGE broadcasts, delivering NotificationService pushes and tapping their
 * notifications. The main looper is idled after each UI step, then the title, tab views, lists and
 * started intents are checked.
 */
package br.com.renrozo.phonecorp.view.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.services.BadgeManager
import br.com.renrozo.phonecorp.services.LanguageManager
import br.com.renrozo.phonecorp.services.NotificationService
import br.com.renrozo.phonecorp.services.Preferences
import br.com.renrozo.phonecorp.view.ModuleActivity
import br.com.renrozo.phonecorp.view.Screens.row
import br.com.renrozo.phonecorp.view.Screens.text
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileReader

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The application singleton, shared by all tests; badge counts and preferences written through
     * it are process-wide.
     */
    private val app = PhonecorpApplication.getInstance()
    /**
     * A var so a test can replace it with a server over another data file; stop() shuts down
     * whichever one is current.
     */
    private var server = TestServer.start()

    @After
    fun stop() = server.stop()

    /** The server's data with its channels in this order. */
    private fun channels(vararg types: String): String {
        val data = JsonParser.parseReader(FileReader(TestServer.DATA)).asJsonObject
        // Indexes config.canais by each channel's "tipo"; if two channels share a tipo, the later
        // one wins.
        val all = data.getAsJsonObject("config").getAsJsonArray("canais").associateBy { it.asJsonObject["tipo"].asString }
        // Rebuilds canais with only the requested types, in argument order; getValue throws for an
        // unknown type, and no arguments yields an empty array.
        data.getAsJsonObject("config").add("canais", com.google.gson.JsonArray().apply { types.forEach { add(all.getValue(it)) } })
        // The edited JSON goes to a temp file whose path is handed to TestServer.start(dataFile =
        // ...).
        return File.createTempFile("data", ".json").apply { writeText(data.toString()) }.path
    }

    /** The home as the launcher starts it, with the terms accepted. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<MainActivity> {
        // Set before the activity is built so the home sees the terms accepted from its first
        // lifecycle step.
        PreferenceHelper.getInstance(app).setUserAcceptedTerms(true)
        // setClassName points the launcher-style ACTION_MAIN intent at MainActivity; setup() runs
        // create, start and resume.
        return Robolectric.buildActivity(MainActivity::class.java, intent.setClassName(app, MainActivity::class.java.name)).setup()
    }

    /** The home as the launcher starts it, once its tabs are built. */
    private fun home(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<MainActivity> {
        val controller = launch(intent)
        // A nonzero tab count means the channels have arrived and the tabs are built.
        TestServer.await { tabs(controller.get()).tabCount > 0 }
        return controller
    }

    private fun tabs(activity: MainActivity) = activity.findViewById<TabLayout>(R.id.tab_modules)!!
    private fun title(activity: MainActivity) = activity.findViewById<TextView>(R.id.tv_title)!!.text.toString()
    /**
     * Each tab's custom view holds a title and a badge TextView; an index beyond tabCount fails on
     * the !!.
     */
    private fun tabTitle(activity: MainActivity, i: Int) = tabs(activity).getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_tab_title)!!.text.toString()
    private fun tabBadge(activity: MainActivity, i: Int) = tabs(activity).getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_tab_badge)!!

    @Test
    fun theHomeShowsOneTabPerChannelAndMoreAsTheFifth() {
        val activity = home().get()
        // The default data has four channels, each with a tab, and "Mais" comes fifth; the title
        // follows the first tab.
        assertEquals(listOf("Notícias", "Vídeos", "Enquetes", "Colaboração", "Mais"), (0 until tabs(activity).tabCount).map { tabTitle(activity, it) })
        assertEquals("Notícias", title(activity))
    }

    @Test
    fun theFirstTabShowsTheServersRowsWithoutBeingSelected() {
        val activity = home().get()
        val news = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_news)!!
        // The first tab's list fills without being selected; the wait covers both the adapter swap
        // and the page load.
        TestServer.await { news.adapter is br.com.renrozo.phonecorp.view.news.adapter.NewsAdapter && news.adapter!!.itemCount > 0 }
        assertEquals("Phonecorp inaugura escritório em Lisboa", text(row(news, 0), R.id.tv_title))
    }

    @Test
    fun switchingTabsChangesTheTitleAndClearsTheLeftTabsBadge() {
        val activity = home().get()
        // Waits for the home's own startup SYNC_BADGE before a count is set and another sync is
        // sent.
        TestServer.await { shadowOf(app).broadcastIntents.any { it.action == "SYNC_BADGE" } }
        // Two unread items for "noticias", made visible on tab 0 by the broadcast below.
        BadgeManager.addCount("noticias", 2, app)
        app.sendBroadcast(Intent("SYNC_BADGE"))
        TestServer.await { tabBadge(activity, 0).visibility == android.view.View.VISIBLE }
        // Leaving tab 0 hides its badge and resets the stored count for "noticias" to 0.
        tabs(activity).getTabAt(1)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Vídeos", title(activity))
        assertEquals(android.view.View.GONE, tabBadge(activity, 0).visibility)
        assertEquals(0, BadgeManager.getCount("noticias", app))
    }

    @Test
    fun theFilterSheetListsTheSectionsAndChoosingOneNarrowsTheTab() {
        server.stop()
        // Starting with the library channel puts the library on the first tab, which shows the
        // filter button.
        server = TestServer.start(dataFile = channels("biblioteca", "colaboracao", "contatos", "calendario"))
        val activity = home().get()
        TestServer.await { activity.findViewById<android.view.View>(R.id.iv_main_filter)!!.visibility == android.view.View.VISIBLE }
        activity.findViewById<android.view.View>(R.id.iv_main_filter)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The sheet is a DialogPlus list searched through the window's decor view.
        val list = activity.window.decorView.rootView.findViewById<ListView>(com.orhanobut.dialogplus.R.id.dialogplus_list)!!
        // The list wraps the section adapter to add headers, so rows are read from the wrapped
        // adapter.
        val sections = (list.adapter as android.widget.HeaderViewListAdapter).wrappedAdapter
        val rows = (0 until sections.count).map { (sections.getView(it, null, list) as android.view.ViewGroup).findViewById<TextView>(R.id.tv_section_name)!!.text.toString() }
        assertEquals(listOf("Toda a biblioteca", "Documentos", "Manuais"), rows)
        // Item clicks count header views, so headerViewsCount + 2 picks the third section,
        // "Manuais", and the title follows it.
        list.performItemClick(list, list.headerViewsCount + 2, 2)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Manuais", title(activity))
    }

    @Test
    fun aModuleOpenedFromMoreShowsInTheModuleScreenWithItsTitle() {
        val activity = home().get()
        // Tab 4 is "Mais"; row 1 of its list is the Contatos module, which opens in
        // ModuleActivity.
        tabs(activity).getTabAt(4)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val more = activity.findViewById<ListView>(R.id.list_more)!!
        more.performItemClick(more, 1, 1)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ModuleActivity::class.java.name, opened.component!!.className)
        val module = Robolectric.buildActivity(ModuleActivity::class.java, opened).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Contatos", module.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }

    @Test
    fun aModuleTheAppHasNoScreenForOpensAnEmptyModuleScreen() {
        // "galeria" has no screen; ModuleActivity still shows the given name and stays open once
        // the "editorias" request has gone out.
        val module = Robolectric.buildActivity(ModuleActivity::class.java,
            Intent().putExtra("module_id", "galeria").putExtra("module_name", "Galeria")).setup().get()
        TestServer.await { "editorias" in server.requests() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Galeria", module.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertFalse(module.isFinishing)
    }

    @Test
    fun aPostReactionWhileAnotherTabIsShownLeavesThatTab() {
        val activity = home().get()
        // Limited to the app's package; a reaction change while the first tab is shown keeps that
        // tab and its title.
        app.sendBroadcast(Intent("POST_CHANGE").putExtra("POST_CHANGE", "reacted").setPackage(app.packageName))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Notícias", title(activity))
    }

    /** Delivers a push and taps its notification; returns the screen the home opens for it. */
    private fun push(vararg data: Pair<String, String>, home: ActivityController<MainActivity>? = null): Intent {
        // An explicitly passed controller skips this wait, as the no-tabs test does.
        val controller = home ?: home().also {
            // The badge sync clears the app's notifications (BadgeManager.removeShortcutBadges): it goes first.
            TestServer.await { shadowOf(app).broadcastIntents.any { it.action == "SYNC_BADGE" } }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Each pair becomes a string extra on the intent passed to the service's onStartCommand.
        val payload = Intent().apply { data.forEach { putExtra(it.first, it.second) } }
        Robolectric.buildService(NotificationService::class.java, payload).create().startCommand(0, 1)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Taps the newest notification by taking the Intent saved in its content PendingIntent.
        val tapped = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        // Delivered through newIntent, as when the running home is brought forward by the tap.
        controller.newIntent(tapped)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(controller.get()).nextStartedActivity
    }

    @Test
    fun aNewsPushOpensItsDetails() {
        val opened = push("mensagem" to "Nova notícia", "modulo" to "noticia", "id" to "3")
        assertEquals("br.com.renrozo.phonecorp.view.news.NewsDetailsActivity", opened.component!!.className)
        assertEquals(3, opened.getIntExtra("id", 0))
    }

    @Test
    fun aPollPushOpensTheVoteScreen() {
        val opened = push("mensagem" to "Vote", "modulo" to "enquete", "id" to "1")
        assertEquals("br.com.renrozo.phonecorp.view.polls.PollVoteActivity", opened.component!!.className)
        assertEquals(1, opened.getIntExtra("id", 0))
    }

    @Test
    fun aYoutubePushOpensThePlayer() {
        val opened = push("mensagem" to "Assista", "modulo" to "video", "id" to "2", "url" to "https://www.youtube.com/watch?v=abc")
        assertEquals("br.com.renrozo.phonecorp.view.videos.YoutubePlayerActivity", opened.component!!.className)
        assertEquals("https://www.youtube.com/watch?v=abc", opened.getStringExtra("video_url"))
    }

    @Test
    fun anEventPushOpensItInTheCalendar() {
        val opened = push("mensagem" to "Evento", "modulo" to "evento", "id" to "6")
        assertEquals(ModuleActivity::class.java.name, opened.component!!.className)
        assertEquals("calendario", opened.getStringExtra("module_id"))
        // An event push opens the calendar module with the event id as a long extra.
        assertEquals(6L, opened.getLongExtra("extra_event", 0))
    }

    @Test
    fun aPushTappedWhileTheHomeHasNoTabsOpensItInTheModuleScreen() {
        server.stop()
        // No channels, so the home builds no tabs.
        server = TestServer.start(dataFile = channels())
        val controller = launch()
        // Waits until the channels request has been made, so the push arrives after the empty
        // channel list.
        TestServer.await { "canais" in server.requests() }
        val video = push("mensagem" to "Assista", "modulo" to "video", "id" to "2", "url" to "https://www.youtube.com/watch?v=abc", home = controller)
        // With no videos tab, the video push opens the videos module in ModuleActivity instead of
        // the player.
        assertEquals(ModuleActivity::class.java.name, video.component!!.className)
        assertEquals("videos", video.getStringExtra("module_id"))
    }

    @Test
    fun aLanguageChangeRebuildsTheScreenOnTheSameTabInThatLanguage() {
        val controller = home()
        tabs(controller.get()).getTabAt(2)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val before = controller.get()
        Preferences.setString(LanguageManager.KEY_LANGUAGE, "en")
        app.sendBroadcast(Intent("DEFINE_LANGUAGE").setPackage(app.packageName))
        // The DEFINE_LANGUAGE broadcast recreates the activity, so the controller now returns a
        // new instance.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val after = controller.get()
        assertTrue(after !== before)
        TestServer.await { tabs(after).tabCount > 0 && tabs(after).selectedTabPosition == 2 }
        // The tab title comes from server data and stays "Enquetes", while the fixed "Mais" tab is
        // shown in English as "More".
        assertEquals("Enquetes", title(after))
        assertEquals("More", tabTitle(after, 4))
    }
}
