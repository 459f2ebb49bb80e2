package br.com.renrozo.phonecorp

import android.os.Looper
import br.com.renrozo.phonecorp.models.user.User
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.services.UserService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import stubs.server.PhonecorpServer
import java.io.File
import java.io.FileReader

/**
 * The stand-in server for a test: started on a free port, with the app pointed at it through
 * PreferenceHelper's environment and signed in with one of its users' tokens.
 */
object TestServer {
    const val DATA = "stubs/server/data.json"

    fun start(token: String? = "token-ana", dataFile: String = DATA): PhonecorpServer {
        val server = PhonecorpServer.start(0, dataFile)
        PreferenceHelper.getInstance(PhonecorpApplication.getInstance()).environment = server.baseUrl()
        UserService().setUser(token?.let { User().apply { this.token = it } })
        return server
    }

    /** The server's data with each named list grown to `size` items by copying its first one. */
    fun dataWith(vararg lists: Pair<String, Int>): String {
        val data = JsonParser.parseReader(FileReader(DATA)).asJsonObject
        for ((name, size) in lists) {
            val items: JsonArray = data.getAsJsonArray(name)
            for (n in items.size() + 1..size) {
                items.add((items[0].deepCopy() as JsonObject).apply {
                    addProperty("id", 100 + n)
                    if (has("ordem")) addProperty("ordem", 100 + n)
                })
            }
        }
        return File.createTempFile("data", ".json").apply { writeText(data.toString()) }.path
    }

    /** Runs the main looper until the condition holds (Retrofit 1 answers on the main thread). */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
