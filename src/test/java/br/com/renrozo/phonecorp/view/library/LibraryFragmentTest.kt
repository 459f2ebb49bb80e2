/*
 * Drives LibraryFragment under Robolectric against the TestServer and reads what it shows by
 * laying out its RecyclerViews and collecting rows by their text. show() adds a fresh fragment to
 * a bare AppCompatActivity. Loading is asynchronous, so every test first waits with
 * TestServer.await until the top rows appear. Tests then navigate by clicking rows and crumbs, by
 * using the back dispatcher, or by calling loadFilesBySection, updatePath and refresh directly.
 * They check rows, crumbs, started intents, dialogs and the stored library, and the server started
 * for each instance is stopped after each test.
 */
package br.com.renrozo.phonecorp.view.library

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.models.Section
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.PhonecorpServer

/**
 * The library tab against the stand-in server, hosted in a plain activity until the main screen
 * lands. Top level: Manuais, Políticas (folders), Logotipo (file); Políticas holds Recursos Humanos
 * (folder 3, with Política de férias, file 5) and Código de conduta. Section 6 (Documentos) holds
 * Políticas and Logotipo.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
    /**
     * Started when the test instance is built; JUnit 4 builds a new instance per test method, so
     * each test gets its own server, which stop() shuts down.
     */
    private val server: PhonecorpServer = TestServer.start()
    /**
     * Expected top-level names in display order; comparisons are list equality, so order matters.
     */
    private val top = listOf("Manuais", "Políticas", "Logotipo")

    @After
    fun stop() = server.stop()

    /**
     * commitNow attaches the fragment synchronously so requireView works on return, but its data
     * still arrives later, hence the awaits in every caller.
     */
    private fun show(): Pair<AppCompatActivity, LibraryFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = LibraryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * The !! makes a missing id fail at once instead of returning null.
     */
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

    /** The rows of a list of the fragment, laid out as on a phone screen, by the names they show (rows animating out left out). */
    private fun shown(fragment: Fragment, list: Int, text: Int): Map<String, View> {
        val rv = fragment.find<RecyclerView>(list)
        // An invisible list counts as empty, so waiting for rows(...) == top also waits for the
        // list to become visible.
        if (rv.visibility != View.VISIBLE) return emptyMap()
        // Forces a layout pass at a fixed 1080x1920 size so the layout manager's children reflect
        // the adapter's current data before they are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // Children come from the layout manager, so only rows that fit on that screen are
        // returned, and rows without the text view are dropped.
        val shown = rv.layoutManager!!
        // toMap keeps insertion order, so keys come back in screen order; two rows with the same
        // name collapse into one entry, the later one winning.
        return (0 until shown.childCount).map { shown.getChildAt(it)!! }
            .mapNotNull { row -> row.findViewById<TextView>(text)?.let { it.text.toString() to row } }.toMap()
    }

    private fun rows(fragment: Fragment) = shown(fragment, R.id.rv_library, R.id.tv_name).keys.toList()
    private fun crumbs(fragment: Fragment) = shown(fragment, R.id.rv_breadcrumb, R.id.tv_crumb).keys.toList()
    /**
     * Throws if the named row is not currently laid out, so callers await the expected rows first.
     */
    private fun open(fragment: Fragment, name: String) = shown(fragment, R.id.rv_library, R.id.tv_name)[name]!!.performClick()

    @Test
    fun theTabShowsTheTopFoldersAndTheDescription() {
        val (_, fragment) = show()
        TestServer.await { rows(fragment) == top }
        val description = fragment.find<TextView>(R.id.tv_library_description)
        assertEquals("Documentos, políticas e manuais da Phonecorp.", description.text.toString())
        assertEquals(View.VISIBLE, description.visibility)
        // At the top level the breadcrumb bar holds nothing, not even the "." root crumb.
        assertEquals(emptyList<String>(), crumbs(fragment))
    }

    @Test
    fun aFolderOpensWithACrumbAndBackOrACrumbGoesUp() {
        val (activity, fragment) = show()
        TestServer.await { rows(fragment) == top }
        open(fragment, "Políticas")
        TestServer.await { rows(fragment) == listOf("Recursos Humanos", "Código de conduta") }
        open(fragment, "Recursos Humanos")
        TestServer.await { rows(fragment) == listOf("Política de férias") }
        // Inside a folder the crumbs start with "." for the root, then one crumb per opened
        // folder.
        assertEquals(listOf(".", "Políticas", "Recursos Humanos"), crumbs(fragment))

        // Back moves up one folder instead of finishing the activity, which the isFinishing check
        // at the end confirms.
        activity.onBackPressedDispatcher.onBackPressed()
        TestServer.await { rows(fragment) == listOf("Recursos Humanos", "Código de conduta") }
        assertEquals(listOf(".", "Políticas"), crumbs(fragment))

        // Tapping the root crumb jumps straight to the top level and empties the crumb bar.
        shown(fragment, R.id.rv_breadcrumb, R.id.tv_crumb)["."]!!.performClick()
        TestServer.await { rows(fragment) == top }
        assertEquals(emptyList<String>(), crumbs(fragment))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSectionListsItsItemsAndSectionZeroTheRoot() {
        val (_, fragment) = show()
        TestServer.await { rows(fragment) == top }
        open(fragment, "Políticas")
        TestServer.await { rows(fragment) == listOf("Recursos Humanos", "Código de conduta") }
        // Section 6 lists its items flat, with no crumbs, replacing the folder view opened just
        // before.
        fragment.loadFilesBySection(Section(sectionId = 6))
        TestServer.await { rows(fragment) == listOf("Políticas", "Logotipo") }
        assertEquals(emptyList<String>(), crumbs(fragment))
        // The stored library stays whole for the next start.
        val stored = java.util.concurrent.CompletableFuture.supplyAsync { PhonecorpApplication.getDatabase().libraryDAO().getByParent(0) }.get()
        assertEquals(top, stored.map { it.getNome() })
        // Section() with its default arguments brings back the root list.
        fragment.loadFilesBySection(Section())
        TestServer.await { rows(fragment) == top }
    }

    @Test
    fun aFileOpensTheFileScreen() {
        val (activity, fragment) = show()
        TestServer.await { rows(fragment) == top }
        open(fragment, "Logotipo")
        // Tapping a file row does not navigate inside the fragment; it starts FileActivity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FileActivity::class.java.name, intent.component?.className)

        val file = Robolectric.buildActivity(FileActivity::class.java, intent).setup().get()
        val name = file.findViewById<TextView>(R.id.tv_file_name)!!
        // The file's details load asynchronously, so the name is awaited before the description is
        // checked.
        TestServer.await { name.text == "Logotipo" }
        assertEquals("Logotipo em PNG", file.findViewById<TextView>(R.id.tv_file_description)!!.text.toString())
        file.findViewById<View>(R.id.btn_open_file)!!.performClick()
        val open = shadowOf(file).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertTrue(open.dataString!!.endsWith("/files/pixel.png"))
    }

    @Test
    fun aPathOpensItsFolderAndFile() {
        val (activity, fragment) = show()
        TestServer.await { rows(fragment) == top }
        // The path jumps to folder 3 directly, so the crumbs show "." and "Recursos Humanos"
        // without Políticas, and file 5 is opened through EXTRA_FILE.
        fragment.updatePath("pasta/3/arquivo/5")
        TestServer.await { rows(fragment) == listOf("Política de férias") }
        assertEquals(listOf(".", "Recursos Humanos"), crumbs(fragment))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FileActivity::class.java.name, intent.component?.className)
        assertEquals(5, intent.getIntExtra(LibraryFragment.EXTRA_FILE, 0))
    }

    @Test
    fun aPathToAMissingFolderShowsNotFound() {
        val (_, fragment) = show()
        TestServer.await { rows(fragment) == top }
        fragment.updatePath("pasta/99")
        // Folder 99 is unknown to the server: a dialog with the not-found message appears and the
        // list stays at the top level.
        TestServer.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(fragment.getString(R.string.error_file_or_folder_not_found), message.text.toString())
        assertEquals(top, rows(fragment))
    }

    @Test
    fun withTheServerStoppedTheCachedTreeIsShown() {
        val (_, first) = show()
        TestServer.await { rows(first) == top }
        // With the server stopped and no active network, the second fragment can only show what
        // the first one stored.
        server.stop()
        val connectivity = first.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val (_, fragment) = show()
        TestServer.await { rows(fragment) == top }
        open(fragment, "Políticas")
        TestServer.await { rows(fragment) == listOf("Recursos Humanos", "Código de conduta") }
    }

    @Test
    fun backOnAnotherTabLeavesTheLibraryAlone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val library = LibraryFragment()
        // The pager needs a view id for FragmentPagerAdapter to attach its page fragments.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        @Suppress("DEPRECATION")
        pager.adapter = object : FragmentPagerAdapter(activity.supportFragmentManager) {
            override fun getCount() = 2
            override fun getItem(position: Int) = if (position == 0) library else Fragment()
        }
        // ViewPager creates its pages while it measures, so this gives the library fragment a view
        // before refresh() starts loading.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        library.refresh()
        TestServer.await { rows(library) == top }
        open(library, "Políticas")
        TestServer.await { rows(library) == listOf("Recursos Humanos", "Código de conduta") }

        // Back is pressed while page 1 is shown: the activity finishes and the library keeps its
        // crumbs at Políticas.
        pager.currentItem = 1
        activity.onBackPressedDispatcher.onBackPressed()
        // Runs the main looper's posted work so the back press has fully taken effect before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(".", "Políticas"), crumbs(library))
        assertTrue(activity.isFinishing)
    }
}
