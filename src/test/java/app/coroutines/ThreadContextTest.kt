/*
 * Checks the thread-context helpers used when a coroutine runs on a thread. updateThreadContext
 * calls every ThreadContextElement in the context in order and returns state that
 * restoreThreadContext later uses to undo them in reverse. Contexts with no such element get a
 * shared marker, and a single element is handled directly. CountThreadElements and
 * FindThreadElement are fold operations that count the elements or find one.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThreadContextTest {
    private val log = mutableListOf<String>()

    private inner class Recorder(private val name: String) : ThreadContextElement<String> {
        // Each Recorder gets its own key, so several recorders can sit in one context instead of
        // replacing each other under a shared key.
        override val key = object : CoroutineContext.Key<Recorder> {}

        override fun updateThreadContext(context: CoroutineContext): String {
            log += "update $name"
            // The returned string is what restore later receives as oldState.
            return "old $name"
        }

        override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
            log += "restore $name with $oldState"
        }
    }

    @Test
    fun elementsAreUpdatedAndRestoredInReverseOrder() {
        // CoroutineName is not a ThreadContextElement, so it is skipped and appears nowhere in the
        // log.
        val context = Recorder("a") + CoroutineName("not a thread element") + Recorder("b") + Recorder("c")

        restoreThreadContext(context, updateThreadContext(context, null))

        assertEquals(
            listOf("update a", "update b", "update c", "restore c with old c", "restore b with old b", "restore a with old a"),
            log
        )
    }

    @Test
    fun noneAndOneElementTakeTheirShortPaths() {
        val none = CoroutineName("plain")
        val state = updateThreadContext(none, null)
        restoreThreadContext(none, state)
        // With no thread elements the update returns noThreadElementsMarker, and restoring with it
        // does nothing.
        assertSame(noThreadElementsMarker, state)

        val local = ThreadLocal<String>()
        local.set("outer")
        val one = CoroutineName("plain") + local.asContextElement("inner")
        val oldState = updateThreadContext(one, null)
        assertEquals("inner", local.get())
        // A ThreadLocal element sets "inner" on update, and restore puts back the "outer" value
        // that was there before.
        restoreThreadContext(one, oldState)
        assertEquals("outer", local.get())
    }

    @Test
    fun foldCountsZeroTheSingleElementThenIntegers() {
        val a = Recorder("a")
        assertEquals(0, CoroutineName("plain").fold<Any?>(0, CountThreadElements))
        // For exactly one thread element the fold returns that element itself instead of a count.
        assertSame(a, (a + CoroutineName("plain")).fold<Any?>(0, CountThreadElements))
        assertEquals(2, (a + Recorder("b")).fold<Any?>(0, CountThreadElements))
        assertEquals(3, (a + Recorder("b") + Recorder("c")).fold<Any?>(0, CountThreadElements))
        // The search returns a, the first thread element met, and skips CoroutineName.
        assertSame(a, (CoroutineName("plain") + a + Recorder("b")).fold<Any?>(null, FindThreadElement))
        assertEquals(null, EmptyCoroutineContext.fold<Any?>(null, FindThreadElement))
    }
}
