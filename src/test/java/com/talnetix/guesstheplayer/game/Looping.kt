/*
 * Helpers that drive Robolectric's main looper; idleUntil sleeps 10 ms and then runs 100 ms of
 * looper time per round, failing with an IllegalStateException after ten seconds of wall time.
 */
package com.talnetix.guesstheplayer.game

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's clock on by [ms]. */
fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper until [done] holds, letting the app's background threads work in between. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        idle()
    }
}
