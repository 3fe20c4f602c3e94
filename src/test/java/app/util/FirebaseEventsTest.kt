/*
 * Exercises FirebaseEvents helpers: event-name mapping and config lookups, collection-to-array
 * copying that trusts the iterator over the declared size, and resuming a dispatched coroutine
 * continuation. The file-level suppression lets the test reach kotlinx.coroutines internals such
 * as DispatchedContinuation. Miscounted feeds the array tests a size that disagrees with its
 * iterator, and Held never runs what it is given, so a resumed continuation keeps its pending
 * state until dispatchResume hands it on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import app.config.ConfigFlags
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.internal.DispatchedContinuation
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FirebaseEventsTest {
    // A collection whose declared size differs from what its iterator gives.
    private class Miscounted(override val size: Int, private val items: List<Any?>) : AbstractCollection<Any?>() {
        override fun iterator() = items.iterator()
    }

    // Keeps what it is given to dispatch, so a resumed continuation holds its state until the test resumes it.
    private object Held : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {}
    }

    @Test
    fun eventNamesConfigAndHelpers() {
        assertEquals("_f", FirebaseEvents.encodeEventName("first_open"))
        assertEquals("error", FirebaseEvents.decodeEventName("_err"))
        assertEquals("level_up", FirebaseEvents.encodeEventName("level_up"))
        // The two name tables must keep equal sizes.
        assertEquals(FirebaseEvents.eventNames.size, FirebaseEvents.reservedEvents.size)
        // config reads whatever ConfigFlags.instance holds, so setting it first fixes the expected
        // string.
        ConfigFlags.instance.set(ConfigFlags("flags"))
        assertEquals("flags", FirebaseEvents.instance.config())
        assertEquals(7, FirebaseEvents.instance.passThrough(7))
        assertSame(Integer::class.java, FirebaseEvents.javaObjectType(Int::class))
        assertSame(String::class.java, FirebaseEvents.javaObjectType(String::class))
        assertTrue(FirebaseEvents.isStatusOneOrTwo(2))
        assertFalse(FirebaseEvents.isStatusOneOrTwo(3))
        // An ordinary exception returns normally, while a StackOverflowError is thrown again.
        FirebaseEvents.rethrowIfFatal(IllegalStateException())
        assertThrows(StackOverflowError::class.java) { FirebaseEvents.rethrowIfFatal(StackOverflowError()) }
    }

    @Test
    fun toObjectArrayGrowsOrTrimsToWhatTheIteratorGives() {
        // A size of 2 against five items forces the array to grow, a size of 5 against two items
        // trims it, and an empty iterator returns the shared EMPTY_ARRAY whatever the size says.
        assertArrayEquals(arrayOf(1, 2, 3, 4, 5), FirebaseEvents.toObjectArray(Miscounted(2, listOf(1, 2, 3, 4, 5))))
        assertArrayEquals(arrayOf(1, 2), FirebaseEvents.toObjectArray(Miscounted(5, listOf(1, 2))))
        assertSame(FirebaseEvents.EMPTY_ARRAY, FirebaseEvents.toObjectArray(Miscounted(3, emptyList())))
        assertSame(FirebaseEvents.EMPTY_ARRAY, FirebaseEvents.toObjectArray(emptyList<Any>()))
    }

    @Test
    fun toTypedArrayFillsInPlaceOrAllocatesTheSameType() {
        val roomy = arrayOf<Any?>("x", "x", "x", "x")
        // With room to spare the given array is filled and returned, and the slot after the last
        // element is set to null while later slots keep their values.
        assertSame(roomy, FirebaseEvents.toTypedArray(listOf("a", "b"), roomy))
        assertArrayEquals(arrayOf("a", "b", null, "x"), roomy)

        @Suppress("UNCHECKED_CAST")
        val grown = FirebaseEvents.toTypedArray(Miscounted(1, listOf("a", "b", "c")), arrayOfNulls<String>(0) as Array<Any?>)
        assertArrayEquals(arrayOf("a", "b", "c"), grown)
        assertSame(String::class.java, grown.javaClass.componentType)

        @Suppress("UNCHECKED_CAST")
        val trimmed = FirebaseEvents.toTypedArray(Miscounted(4, listOf("a")), arrayOfNulls<String>(2) as Array<Any?>)
        assertArrayEquals(arrayOf("a"), trimmed)

        val empty = arrayOf<Any?>("x", "x")
        // An empty source still nulls the first slot of the given array.
        assertSame(empty, FirebaseEvents.toTypedArray(emptyList<Any>(), empty))
        assertNull(empty[0])
    }

    @Test
    fun dispatchResumeHandsTheStateOnWithTheThreadContextSetAroundIt() {
        val local = ThreadLocal<String>()
        local.set("outer")
        var resumed: Result<Any?>? = null
        var during: String? = null
        // The context element sets the thread-local to inner while the continuation runs, so
        // during records what its body sees.
        val continuation = Continuation<Any?>(local.asContextElement("inner")) {
            resumed = it
            during = local.get()
        }
        val dispatched = DispatchedContinuation(Held, continuation)
        // Held drops the dispatch, so the result 7 stays in the dispatched continuation's state.
        dispatched.resumeWith(Result.success(7))

        FirebaseEvents.dispatchResume(dispatched, dispatched, true)

        assertEquals(Result.success<Any?>(7), resumed)
        assertEquals("inner", during)
        // After resuming, the thread-local is back to outer, so the context was restored.
        assertEquals("outer", local.get())

        val failure = IllegalStateException("failed")
        dispatched.resumeWith(Result.failure(failure))
        // A failure result is delivered as the same exception, and the thread-local is again
        // restored.
        FirebaseEvents.dispatchResume(dispatched, continuation, false)
        assertSame(failure, resumed!!.exceptionOrNull())
        assertEquals("outer", local.get())
    }
}
