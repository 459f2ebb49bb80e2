/*
 * Hosts PollsFragment in a bare activity, waits for the polls from TestServer, and drives voting
 * and results through PollVoteActivity and PollResultsActivity, built from the intents the
 * fragment starts. Fields initialise in declaration order and the init block commits the fragment,
 * so each test starts with a loaded list. stop clears the application's viewModelStore so that
 * view models kept there are not reused by the next test.
 */
package br.com.renrozo.phonecorp.view.polls

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.view.Screens.row
import br.com.renrozo.phonecorp.view.Screens.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The polls tab in an activity, its vote and results screens, against the stand-in server (as Ana,
 * who voted in poll 1 only).
 */
@RunWith(RobolectricTestRunner::class)
class PollsTest {
    /**
     * Started before the activity and fragment, so the fragment's first request has a server to
     * reach.
     */
    private val server = TestServer.start()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val polls = PollsFragment()
    private val list: RecyclerView

    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, polls).commitNow()
        list = polls.requireView().findViewById(R.id.rv_polls)
        // Waits on the adapter's snapshot, not on RecyclerView rows, which exist only after
        // layout; the data holds three polls.
        TestServer.await { polls.adapter.snapshot().items.size == 3 }
    }

    @After
    fun stop() {
        server.stop()
        PhonecorpApplication.getInstance().viewModelStore.clear()
    }

    @Test
    fun thePollsTabListsTheServersPolls() {
        assertEquals(listOf("Qual o melhor dia para a confraternização?", "Você aprova o horário flexível?", "Qual café deve ter na copa?"),
            (0..2).map { text(row(list, it), R.id.tv_question) })
        // Poll 1 was already voted on by the signed-in user, so its vote button shows the voted
        // label and is disabled.
        assertEquals("Votado", text(row(list, 0), R.id.btn_vote))
        assertFalse(row(list, 0).findViewById<View>(R.id.btn_vote).isEnabled)
    }

    @Test
    fun aVoteIsRecordedTheRowShowsItVotedAndTheResultsShowTheNewCounts() {
        row(list, 2).findViewById<View>(R.id.btn_vote).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // 247 is the request code the fragment uses to start voting; the result for that code goes
        // back through refresh.
        assertEquals(247, started.requestCode)
        val vote = Robolectric.buildActivity(PollVoteActivity::class.java, started.intent).setup().get()
        val answers = vote.findViewById<RadioGroup>(R.id.rg_answers)
        // The third poll offers four answers, and the test checks the second.
        assertEquals(4, answers.childCount)
        (answers.getChildAt(1) as RadioButton).isChecked = true
        vote.findViewById<View>(R.id.btn_vote).performClick()
        TestServer.await { vote.isFinishing }
        val result = shadowOf(vote).resultIntent
        assertEquals(AppCompatActivity.RESULT_OK, shadowOf(vote).resultCode)

        // What the hosts do with request 247.
        polls.refresh(result)
        // After refresh the row for poll 3 shows the voted label and disables voting, like poll 1.
        assertEquals("Votado", text(row(list, 2), R.id.btn_vote))
        assertFalse(row(list, 2).findViewById<View>(R.id.btn_vote).isEnabled)

        row(list, 2).findViewById<View>(R.id.btn_results).performClick()
        val results = Robolectric.buildActivity(PollResultsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val rows = results.findViewById<LinearLayout>(R.id.ll_results)
        // Result rows are added once the server answers. With the new vote, four votes split 2 and
        // 2 across the first two answers, giving 50.0% each and 0.0% for the rest.
        TestServer.await { rows.childCount == 4 }
        assertEquals(listOf("2 votos (50.0%)", "2 votos (50.0%)", "0 votos (0.0%)", "0 votos (0.0%)"),
            (0..3).map { text(rows.getChildAt(it), R.id.tv_share) })
    }

    @Test
    fun aPollWithItsResultsHiddenOffersNoResultsButton() {
        // Poll 2's data hides its results, so its results button is disabled while poll 3's is
        // enabled.
        assertFalse(row(list, 1).findViewById<View>(R.id.btn_results).isEnabled)
        assertTrue(row(list, 2).findViewById<View>(R.id.btn_results).isEnabled)
    }
}
