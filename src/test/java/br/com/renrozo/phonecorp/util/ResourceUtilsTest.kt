/*
 * Loads an image from the test server's files path into an ImageView through
 * ResourceUtils.setImageFeed and checks the width of the bitmap that ends up in the view.
 */
package br.com.renrozo.phonecorp.util

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceUtilsTest {
    private val server = TestServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun setImageFeedShowsTheServersImage() {
        val view = ImageView(PhonecorpApplication.getInstance())
        ResourceUtils.setImageFeed(Uri.parse("http://127.0.0.1:${server.port()}/files/pixel.png"), view)
        // The load finishes asynchronously, so the test polls until a drawable is set instead of
        // asserting at once.
        TestServer.await { view.drawable != null }
        assertEquals(8, (view.drawable as BitmapDrawable).bitmap.width)
    }
}
