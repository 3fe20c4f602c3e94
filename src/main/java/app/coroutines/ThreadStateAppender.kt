/*
 * Fold step that applies each ThreadContextElement to the state's context and stores the element
 * and its returned old value at the next index, so restoreThreadContext can undo them in reverse.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadStateAppender : Function2<Any?, CoroutineContext.Element, Any?> {

    override operator fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        val state = acc as ThreadState
        var type = element
        if (type is ThreadContextElement<*>) {
            val threadElement = type as ThreadContextElement<Any?>
            val oldValue = threadElement.updateThreadContext(state.context)
            val index = state.index
            state.values[index] = oldValue
            state.index = index + 1
            state.elements[index] = threadElement
        }
        return state
    }
}
