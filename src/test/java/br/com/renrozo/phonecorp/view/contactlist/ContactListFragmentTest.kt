/*
 * Hosts ContactListFragment in an activity built for each test instance and checks the directory
 * against the test server: name order, paging, search, the initial filter and opening a profile.
 * Names come from the paging adapter's snapshot rather than from laid-out rows. bind and tap
 * create and bind a view holder by hand, so a row can be clicked, or its binding can trigger a
 * page load, without any layout. Every check waits with TestServer.await because loads are
 * asynchronous.
 */
package br.com.renrozo.phonecorp.view.contactlist

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.view.Screens.loads
import br.com.renrozo.phonecorp.view.contactlist.adapter.InitialAdapter
import br.com.renrozo.phonecorp.view.publicprofile.PublicProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The contacts tab hosted in an activity, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ContactListFragmentTest {
    /**
     * This is a var so the paging test can restart the server with a larger data file.
     */
    private var server = TestServer.start()
    /**
     * The activity and the attached fragment are fields, so each test starts with the first load
     * already under way.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragment = ContactListFragment().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }
    private val everyone = listOf("Ana Beatriz Souza", "Bruno Carvalho", "Cecília Martins", "Élio Fernandes",
        "João Pedro Almeida", "Mariana Gonçalves", "Otávio Ribeiro", "Renata Lopes")

    @After
    fun stop() = server.stop()

    /**
     * The !! fails the test at the lookup when a view is missing, and T is inferred from the call
     * site.
     */
    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)!!

    private fun names() = fragment.contactAdapter.snapshot().items.map { it.name }

    private fun awaitNames(expected: List<String>) = TestServer.await { names() == expected }

    /** Binds the row at the position as the list does when it comes into view. */
    private fun bind(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val adapter = list.adapter!!
        // Binds outside layout. Binding the last loaded position is what makes the paging adapter
        // ask for its next page.
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
    }

    private fun tap(list: RecyclerView, position: Int) = bind(list, position).itemView.performClick()

    private fun initials() = (view<RecyclerView>(R.id.initials_list).adapter as InitialAdapter).currentList

    private fun tapInitial(letter: String) {
        TestServer.await { initials().isNotEmpty() }
        // Waits for the initials before looking up the letter's position.
        tap(view(R.id.initials_list), initials().indexOfFirst { it.letter == letter })
    }

    @Test
    fun listsPeopleInNameOrder() {
        awaitNames(everyone)
    }

    @Test
    fun aLongDirectoryLoadsItsNextPageAtItsEnd() {
        server.stop()
        server = TestServer.start(dataFile = TestServer.dataWith("usuarios" to 70))
        // The first load went to the old server, so the contacts are reloaded from the new one.
        fragment.reloadContacts()
        // Only 60 of the 70 users arrive first. Binding row 59, the last loaded one, brings in the
        // other 10, and the distinct-id count shows no row was loaded twice.
        TestServer.await { names().size == 60 }
        bind(view(R.id.contact_list), 59)
        TestServer.await { names().size == 70 }
        assertEquals(70, fragment.contactAdapter.snapshot().items.map { it.id }.distinct().size)
    }

    @Test
    fun typingANameNarrowsTheListAndNoMatchShowsTheEmptyResult() {
        awaitNames(everyone)
        // Counts the active coroutines before the search, for the comparison after it.
        val loads = loads(fragment)
        view<EditText>(R.id.et_search).setText("ma")
        awaitNames(listOf("Cecília Martins", "Mariana Gonçalves"))
        // The new query's load takes the place of the previous one.
        assertEquals(loads, loads(fragment))

        view<EditText>(R.id.et_search).setText("zzz")
        TestServer.await { view<View>(R.id.tv_error).visibility == View.VISIBLE }
        assertEquals("Nenhum contato encontrado", view<TextView>(R.id.tv_error).text.toString())
        assertEquals(View.GONE, view<View>(R.id.l_recycler).visibility)
    }

    @Test
    fun aSearchAfterOneWithNoMatchShowsTheListAgain() {
        awaitNames(everyone)
        view<EditText>(R.id.et_search).setText("zzz")
        TestServer.await { view<View>(R.id.tv_error).visibility == View.VISIBLE }

        // Clearing the query must bring back the full list and show the recycler again with the
        // error hidden.
        view<EditText>(R.id.et_search).setText("")
        awaitNames(everyone)
        TestServer.await { view<View>(R.id.l_recycler).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.tv_error).visibility)
    }

    @Test
    fun tappingAnInitialListsThePeopleWhoseNamesStartWithIt() {
        awaitNames(everyone)
        tapInitial("E")
        awaitNames(listOf("Élio Fernandes"))
        // After the tap, only E is marked selected.
        TestServer.await { initials().filter { it.selected }.map { it.letter } == listOf("E") }

        // A tap on the chosen initial again lists everyone.
        tapInitial("E")
        awaitNames(everyone)
    }

    @Test
    fun tappingAPersonOpensTheirPublicProfile() {
        awaitNames(everyone)
        tap(view(R.id.contact_list), everyone.indexOf("Bruno Carvalho"))
        // The profile opens asynchronously, so the test waits until an activity start is recorded
        // before taking it.
        TestServer.await { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PublicProfileActivity::class.java.name, intent.component!!.className)

        val profile = Robolectric.buildActivity(PublicProfileActivity::class.java, intent).setup().get()
        TestServer.await { profile.findViewById<TextView>(R.id.tv_name)!!.text.toString() == "Bruno Carvalho" }
        assertEquals("bruno.carvalho@phonecorp.example", profile.findViewById<TextView>(R.id.tv_email)!!.text.toString())
        assertEquals("7802", profile.findViewById<TextView>(R.id.tv_extension)!!.text.toString())
        assertEquals("Suporte e infraestrutura.", profile.findViewById<TextView>(R.id.tv_description)!!.text.toString())
    }
}
