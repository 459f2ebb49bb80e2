/*
 * Signs in through SignInStandIn against a server started without a user, then checks that
 * UserSession restores that user's id, name and token.
 */
package br.com.renrozo.phonecorp.old.util

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.signin.SignInStandIn

@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    /**
     * No token is given here, so the only signed-in user is the one the test creates.
     */
    private val server = TestServer.start(token = null)

    @After
    fun stop() {
        server.stop()
        // The property is cleared so that later tests don't sign in with it.
        System.clearProperty(SignInStandIn.PROPERTY)
    }

    @Test
    fun restoreUserGivesTheSignedInUser() {
        System.setProperty(SignInStandIn.PROPERTY, "3:token-cecilia")
        SignInStandIn.signIn()

        val user = UserSession.getInstance(PhonecorpApplication.getInstance()).restoreUser()
        assertEquals(3, user.id)
        assertEquals("Cecília Martins", user.name)
        assertEquals("token-cecilia", user.token)
    }
}
