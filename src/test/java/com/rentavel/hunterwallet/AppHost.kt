package com.rentavel.hunterwallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.rentavel.hunterwallet.utils.PrefsUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Starts the app as Android does (launcher intent from the manifest) and follows the screens it opens. */
object AppHost {
    private val controllers = mutableListOf<ActivityController<*>>()

    fun launch(): Activity = start(
        RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
    )

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        settle()
        return controller.get()
    }

    /** Whether a coroutine of the app still works in the background, as a request on its way does. */
    private fun requestsRun() = Thread.getAllStackTraces().keys.any {
        it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE
    }

    /** The screen turned, as a rotation does: its state saved, then the screen built again from it. */
    fun recreate(activity: Activity): Activity {
        val controller = controllers.first { it.get() === activity }
        controller.recreate()
        settle()
        return controller.get()
    }

    /** A new user's stored session (as a login leaves it), then the app started from its launcher. */
    fun launchSignedIn(mobile: String = newMobile(), password: String = "Passw0rd1"): Activity {
        StandInServer.ensureStarted()
        PrefsUtil(RuntimeEnvironment.getApplication()).saveUserToken(StandInServer.session(mobile, password))
        return follow(launch())
    }

    /** A mobile number as the app sends it, "number(area code)", not used before in this run. */
    fun newMobile(): String = "9" + (1000000..9999999).random() + "(852)"

    /** Lets the main looper and the app's background work run for the given time, and on while a request of the app is on its way. */
    fun settle(millis: Long = 200) {
        val end = System.currentTimeMillis() + millis
        val limit = end + 10_000
        var quiet = 0 // checks in a row with no request on its way; a reply may start the next request
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            quiet = if (requestsRun()) 0 else quiet + 1
        } while (System.currentTimeMillis() < end || (quiet < 3 && System.currentTimeMillis() < limit))
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Waits up to 5 s for the app's background work (such as image loads) to make the condition true. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) settle(100)
    }

    /** Follows the screens opened from the given one until none is opened, returning the last. */
    fun follow(from: Activity): Activity {
        var current = from
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return current
            // An intent for another app (a browser, a mail app) leaves the app where it is.
            if (next.component == null) println("intent for another app: $next") else current = start(next)
        }
    }

    /** The texts and controls that the screen shows, one line each. */
    fun describe(activity: Activity): String {
        val lines = mutableListOf("screen: " + activity.javaClass.name)
        fun walk(v: View) {
            if (!v.isShown) return
            when (v) {
                is Button -> lines.add("button: " + v.text)
                is CheckBox -> lines.add("checkbox: " + v.text + (if (v.isChecked) " [x]" else " [ ]"))
                is EditText -> lines.add("field: " + (v.text.ifEmpty { v.hint ?: "" }))
                is TextView -> if (v.text.isNotBlank()) lines.add("text: " + v.text)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return lines.joinToString("\n")
    }
}
