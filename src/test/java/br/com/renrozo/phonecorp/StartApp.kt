package br.com.renrozo.phonecorp

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.services.NotificationService
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.PhonecorpServer
import stubs.signin.SignInStandIn
import java.io.File
import java.time.Duration

/**
 * Runs the app from the command line: starts the stand-in server, signs a user in through the
 * sign-in stand-in, starts the app's launcher activity as the manifest declares it, and plays the
 * person's part through the steps of -Dsteps (separated by ";"):
 *   tap:<view id or text>   longtap:<view id or text>   type:<view id or hint>=<text>   back
 *   push:<key>=<value>,<key>=<value>...
 * (a push is delivered to the app's NotificationService and its notification tapped). A view below
 * the fold is scrolled into view first; a screen started for a result hands it to its starter when
 * it closes; the clock runs while a step settles. After each step it prints the screen (each visible
 * view's id and text) and writes a screenshot PNG to target/start/. -Dphonecorp.signin=<id>:<token>
 * picks the user (default 1:token-ana). Without steps it is the test that the home opens with its
 * module tabs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "pt-rBR-w360dp-h640dp-xhdpi")
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val shots = File(System.getProperty("shots", "target/start")).apply { mkdirs() }
    private val screens = ArrayList<ActivityController<out Activity>>()
    private val forResult = HashMap<Activity, Intent>()
    private var shot = 0

    @Test
    fun run() {
        org.robolectric.shadows.ShadowLog.setLoggable("Paging", android.util.Log.WARN)
        val server = PhonecorpServer.start(0, TestServer.DATA)
        try {
            PreferenceHelper.getInstance(app).environment = server.baseUrl()
            if (System.getProperty(SignInStandIn.PROPERTY).isNullOrEmpty()) System.setProperty(SignInStandIn.PROPERTY, "1:token-ana")
            var failure: Throwable? = null
            Thread { try { SignInStandIn.signIn() } catch (e: Throwable) { failure = e } }.apply { start(); join() }
            failure?.let { throw it }

            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
            @Suppress("UNCHECKED_CAST")
            open(launch.setClassName(app, launcher), Class.forName(launcher) as Class<Activity>)
            show("start")

            val steps = System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }
            for (step in steps) {
                perform(step)
                show(step)
            }
            if (steps.isEmpty()) assertTrue("the home shows its module tabs", screen().contains("tab_tv_title") || screen().contains("tv_tab_title"))
        } finally {
            server.stop()
        }
    }

    private val current get() = screens.last().get()

    private fun open(intent: Intent, type: Class<Activity>) {
        screens.add(Robolectric.buildActivity(type, intent).setup())
    }

    private fun perform(step: String) {
        val action = step.substringBefore(":")
        val arg = step.substringAfter(":", "")
        when (action) {
            "tap" -> tap(find(arg) ?: error("Nothing to tap: $arg"))
            "longtap" -> (find(arg) ?: error("Nothing to tap: $arg")).let { v ->
                (generateSequence(v) { it.parent as? View }.firstOrNull { it.isLongClickable } ?: v).performLongClick() }
            "type" -> (find(arg.substringBefore("=")) as? EditText ?: error("No field: $arg")).setText(arg.substringAfter("="))
            "back" -> backPressed()
            "push" -> push(arg.split(",").associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() })
            else -> error("Unknown step: $step")
        }
    }

    /** The views of the top screen's open dialogs (the latest first), then the screen's. */
    private fun roots(): List<View> = ShadowDialog.getShownDialogs().reversed().distinct()
        .filter { d -> d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === current } }
        .mapNotNull { it.window?.decorView } + current.window.decorView

    /**
     * A view by id name, or else by its text, or else a field by its hint (or its TextInputLayout's).
     * One below the fold is scrolled into view, scrolling the lists down until it shows.
     */
    private fun find(name: String): View? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        fun hint(v: EditText) = v.hint?.toString() == name ||
            (generateSequence(v.parent) { it.parent }.firstOrNull { it is TextInputLayout } as? TextInputLayout)?.hint?.toString() == name
        repeat(30) {
            val views = roots().flatMap { visible(it, true) }
            val found = views.filter { id != 0 && it.id == id }.ifEmpty { views.filter { it is TextView && it.text.toString() == name } }
                .ifEmpty { views.filter { it is EditText && hint(it) } }
            for (v in found.sortedBy { !onScreen(it) }) {
                if (onScreen(v)) return v
                v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
                shadowOf(Looper.getMainLooper()).idle()
                if (onScreen(v)) return v
            }
            val list = views.firstOrNull { onScreen(it) && it.canScrollVertically(1) } ?: return null
            list.scrollBy(0, list.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return null
    }

    private fun onScreen(v: View) = v.getGlobalVisibleRect(Rect())

    /** A tap on the view, or on the nearest parent that takes taps (a list's row, a tab). */
    private fun tap(view: View) {
        var v: View? = view
        while (v != null) {
            val parent = v.parent
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(v)
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position))
                return
            }
            if (v.isClickable && v.hasOnClickListeners()) { v.performClick(); return }
            if (v.javaClass.name.endsWith("TabLayout\$TabView")) { v.performClick(); return }
            v = parent as? View
        }
        view.performClick()
    }

    private fun backPressed() {
        val top = current
        @Suppress("DEPRECATION") top.onBackPressed()
        // Robolectric's Activity.onBackPressed only marks the screen finished; Android calls its finish().
        if (top.isFinishing) top.finish()
    }

    private fun push(data: Map<String, String>) {
        val payload = Intent().apply { data.forEach { (k, v) -> putExtra(k, v) } }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val before = shadowOf(manager).allNotifications
        Robolectric.buildService(NotificationService::class.java, payload).create().startCommand(0, 1)
        val notification = shadowOf(manager).allNotifications.lastOrNull { n -> before.none { it === n } } ?: error("No notification shown")
        println("notification: " + shadowOf(notification).contentText)
        // Tapping it: the intent goes to the launcher activity (singleTop) when it is on top.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        val top = screens.last()
        if (top.get().javaClass.name == tapped.component?.className) (top as ActivityController<Activity>).newIntent(tapped)
        else @Suppress("UNCHECKED_CAST") open(tapped, Class.forName(tapped.component!!.className) as Class<Activity>)
    }

    /** Lets the app work (network, database, animations; the clock runs) until its screen stops changing. */
    private fun settle() {
        val end = System.currentTimeMillis() + 10_000
        var last = ""
        var stableSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            followActivities()
            val now = screen()
            if (now != last) { last = now; stableSince = System.currentTimeMillis() }
            else if (System.currentTimeMillis() - stableSince > 1_000) return
            Thread.sleep(50)
        }
    }

    /** The screens the app opened or closed; a closed one started for a result hands it to its starter. */
    private fun followActivities() {
        val started = shadowOf(current).nextStartedActivityForResult
        if (started?.intent?.component != null) {
            @Suppress("UNCHECKED_CAST")
            open(started.intent, Class.forName(started.intent.component!!.className) as Class<Activity>)
            if (started.requestCode >= 0) forResult[current] = started.intent
        }
        while (screens.size > 1 && current.isFinishing) {
            val done = screens.removeAt(screens.size - 1).pause().stop().destroy().get()
            forResult.remove(done)?.let { shadowOf(current).receiveResult(it, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
            screens.last().resume()
        }
    }

    private fun show(step: String) {
        settle()
        val file = File(shots, String.format("%02d.png", shot++))
        val base = current.window.decorView
        if (base.width > 0 && base.height > 0) {
            val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The screen, then the open dialog over it.
            roots().reversed().forEach { it.draw(canvas) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("\n== $step -> ${current.javaClass.simpleName} (screenshot ${file.path})")
        println(screen())
    }

    /** Each visible view with a text, and each field or tappable view: "id: text". */
    private fun screen(): String = buildString {
        for (root in roots()) for (v in visible(root)) {
            val text = (v as? TextView)?.text?.toString().orEmpty()
            if (text.isEmpty() && v !is EditText && !(v.isClickable && v.id != View.NO_ID && v !is ViewGroup)) continue
            val id = if (v.id != View.NO_ID) try { app.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
            append("  ").append(id.ifEmpty { "-" })
            if (text.isNotEmpty()) append(": \"").append(text.replace("\n", " ")).append('"')
            else (v as? EditText)?.hint?.let { append(" (").append(it).append(')') }
            append('\n')
        }
    }

    /** The shown views on screen (with all, also those scrolled or laid out out of sight). */
    private fun visible(root: View, all: Boolean = false): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (!all && !onScreen(v)) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
