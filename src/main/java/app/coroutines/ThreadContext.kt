/*
 * Applies and undoes every ThreadContextElement in a coroutine context. updateThreadContext takes
 * a CountThreadElements fold result, or null to fold one, and returns a token: the marker for
 * none, the single element's old value for one, or a ThreadState filled by ThreadStateAppender for
 * several. restoreThreadContext must get that token with the same context to undo the changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

internal val noThreadElementsMarker = Symbol("NO_THREAD_ELEMENTS")

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var type = oldState
    if (type == null) {
        type = context.fold<Any?>(0, CountThreadElements)!!
    }
    return when {
        type === 0 -> noThreadElementsMarker
        type is Int -> context.fold<Any?>(ThreadState(context, type), ThreadStateAppender)
        else -> (type as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === noThreadElementsMarker -> return
        oldState is ThreadState -> {
            // Restore in reverse order of the update
            for (i in oldState.elements.size - 1 downTo 0) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> (context.fold<Any?>(null, FindThreadElement) as ThreadContextElement<Any?>)
            .restoreThreadContext(context, oldState)
    }
}
