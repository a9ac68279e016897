package com.evmerix.app

import org.robolectric.shadows.ShadowLooper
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
