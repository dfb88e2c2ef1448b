// The start: runs the app under Robolectric (the Android host here) against the backend stand-in,
// as a phone would, and prints what each screen shows. Not part of the app; run it with
// `mvn -B test -Dtest=StartApp` (README).
package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        System.setProperty("boringproject.baseUrl", Backend.start())
        System.setProperty("boringproject.imageUrl", Backend.imageBaseUrl())
        System.setProperty("boringproject.shopImageUrl", Backend.imageBaseUrl())
        Host.online()
        println("Backend stand-in at ${Backend.start()}")

        // The launcher intent from the manifest, as the phone's home screen sends it.
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            intent = null
            val end = System.currentTimeMillis() + 5000
            while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            println("== ${cls.simpleName}")
            show(activity.window.decorView)
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun show(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) println("  [${v.javaClass.simpleName}] ${v.text}")
        else if (v is TextView && !v.hint.isNullOrBlank()) println("  [${v.javaClass.simpleName}] (${v.hint})")
        if (v is ViewGroup) for (i in 0 until v.childCount) show(v.getChildAt(i))
    }
}
