package com.example.boringproject

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.example.boringproject.data.model.LoginResult
import com.example.boringproject.utils.SharedPrefManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the backend stand-in once, points the app's URL settings at it, and puts the phone online. */
object TestServer {
    fun start() {
        val base = Backend.start()
        System.setProperty("boringproject.baseUrl", base)
        System.setProperty("boringproject.imageUrl", Backend.imageBaseUrl())
        System.setProperty("boringproject.shopImageUrl", Backend.imageBaseUrl())
        Backend.reset()
        start.Host.online()
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Stores a seeded user as the logged-in one, as LoginActivity does. */
    fun logIn(userId: String, level: String, name: String) =
        SharedPrefManager.getInstance(context).saveLoginDetails(LoginResult(userId, level, name))

    /** Runs the main looper until [done] holds (network calls finish on other threads). */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            Thread.sleep(10)
        }
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
