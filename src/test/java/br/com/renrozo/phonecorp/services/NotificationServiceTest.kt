/*
 * Starts NotificationService under Robolectric with a push-like intent, then checks through the
 * shadow NotificationManager that exactly one notification is posted. It also checks that the
 * notification's content intent opens MainActivity with the routing extras converted from the
 * push's strings. Each test instance starts its own test server, which is stopped after the test.
 */
package br.com.renrozo.phonecorp.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhonecorpServer

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val server: PhonecorpServer = TestServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aPushShowsANotificationThatOpensTheHomeWithTheRoutingKeys() {
        // All extras are strings. The assertions below expect the service to turn "7.0" into the
        // long 7 and "3" into the int 3, under new keys.
        val push = Intent().putExtra("mensagem", "Nova vacina").putExtra("modulo", "evento")
            .putExtra("id", "7.0").putExtra("alertas_id", "3")
        Robolectric.buildService(NotificationService::class.java, push).create().startCommand(0, 1)

        val app = PhonecorpApplication.getInstance()
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, shown.size)
        val opened = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals("br.com.renrozo.phonecorp.view.main.MainActivity", opened.component!!.className)
        assertEquals("evento", opened.getStringExtra("notificationType"))
        assertEquals(7L, opened.getLongExtra("eventId", 0))
        assertEquals(3, opened.getIntExtra("notificationId", 0))
    }
}
