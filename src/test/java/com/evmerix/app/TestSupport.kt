package com.evmerix.app

import android.widget.TextView
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Runs the main looper until [done] or 20 s of real time; the app's background work runs meanwhile. */
fun idleUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** The text of the latest toast: the app's toasts (ApiHelper.showToast) carry a custom view with toast_text. */
fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
