/*
 * Hosts CalendarFragment in a bare AppCompatActivity and drives it through the test server: event
 * order, month navigation, the details of a tapped event and opening an event by an id on the host
 * intent. The helpers read only the rows the RecyclerView has laid out, and the details views
 * inside calendar_container_fragment. The last test skips the UI and calls CalendarRemoteMediator
 * directly against the application database with a larger data file, then checks the remote key
 * stored for a later page.
 */
package br.com.renrozo.phonecorp.view.calendar

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.data.database.DatabaseCalendarEvent
import br.com.renrozo.phonecorp.repository.calendar.CalendarRemoteMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PhonecorpServer
import java.util.Calendar

/**
 * The calendar module hosted in a plain activity, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    private var server: PhonecorpServer = TestServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Extras meant for the fragment go on this host intent, as the push test does with
     * extra_event. commitNow attaches the fragment synchronously, so its views can be looked up
     * right after.
     */
    private fun host(intent: Intent = Intent()): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CalendarFragment()).commitNow()
        return activity
    }

    /**
     * children yields only laid-out rows, not every adapter item, and the !! makes a missing list
     * or title view fail the test.
     */
    private fun AppCompatActivity.titles(): List<String> = findViewById<RecyclerView>(R.id.rv_events)!!.children
        .map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() }.toList()

    /** A text of the event details, shown over the list. */
    private fun AppCompatActivity.text(id: Int) =
        findViewById<android.view.View>(R.id.calendar_container_fragment)!!.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun showsTheMonthsEventsInDateOrderAndTheNextMonths() {
        val activity = host()
        TestServer.await { activity.titles().isNotEmpty() }
        assertEquals(listOf("Treinamento de segurança", "Aniversariantes do mês", "Semana da saúde"), activity.titles())

        activity.findViewById<android.view.View>(R.id.btn_next_month)!!.performClick()
        TestServer.await { "Workshop de inovação" in activity.titles() }
        // The health week may run into the next month; the month's own events follow it.
        assertEquals(listOf("Workshop de inovação", "Confraternização"), activity.titles() - "Semana da saúde")
    }

    @Test
    fun anEventOpensWithItsTitleDatePlaceAndDescription() {
        val activity = host()
        TestServer.await { activity.titles().isNotEmpty() }
        activity.findViewById<RecyclerView>(R.id.rv_events)!!.getChildAt(1).performClick()
        // Taps the second row in date order. Waiting on the description shows the details have
        // loaded before the title, place and date are read.
        TestServer.await { activity.text(R.id.tv_description) == "Bolo na copa" }
        assertEquals("Aniversariantes do mês", activity.text(R.id.tv_title))
        assertEquals("Copa do 2º andar", activity.text(R.id.tv_place))
        val month = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1, so month index 2 gives "20/03/" followed by
        // the current year. The expected event sits on day 20 of whatever month the test runs in.
        val day = String.format("20/%02d/%d", month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR))
        assertEquals("$day 16:00 a $day 17:00", activity.text(R.id.tv_date))
    }

    @Test
    fun anEventIdFromAPushOpensThatEvent() {
        // extra_event must be a Long, and event 6 opens directly without tapping any row.
        val activity = host(Intent().putExtra("extra_event", 6L))
        TestServer.await { activity.text(R.id.tv_description) == "Jantar de equipa" }
        assertEquals("Confraternização", activity.text(R.id.tv_title))
        assertEquals("Restaurante Tasca", activity.text(R.id.tv_place))
    }

    /** A page after the first stores the previous page's start, so PREPEND asks for that page. */
    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun theSecondPageKeyPointsBackToTheFirst() = runBlocking(Dispatchers.IO) {
        server.stop()
        server = TestServer.start(dataFile = TestServer.dataWith("eventos" to 50))
        val db = PhonecorpApplication.getDatabase()
        // The copies of the first event fall in the previous month: 44 events, ids 1 and 108 to 150.
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        // Arguments are evaluated left to right on one mutated Calendar: first the 1-based month
        // and the year, then the first day of that month, then the first day of the next month.
        val mediator = CalendarRemoteMediator(month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR),
            month.apply { set(Calendar.DAY_OF_MONTH, 1) }.time, month.apply { add(Calendar.MONTH, 1) }.time, db)
        val config = PagingConfig(pageSize = 40)
        // REFRESH runs first with no loaded pages, so the APPEND below has stored data and keys to
        // continue from.
        mediator.load(LoadType.REFRESH, PagingState<Int, DatabaseCalendarEvent>(emptyList(), null, config, 0))
        // A page holding only id 146 stands as the last loaded item. APPEND then fetches the
        // following page, whose event 150 must store prevKey 0.
        val first = PagingSource.LoadResult.Page<Int, DatabaseCalendarEvent>(listOf(DatabaseCalendarEvent(id = 146)), null, null)
        mediator.load(LoadType.APPEND, PagingState(listOf(first), null, config, 0))
        assertEquals(0, db.calendarEventRemoteKeysDao().remoteKeysEventId(150)!!.prevKey)
    }
}
