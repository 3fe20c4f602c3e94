/*
 * Fold step that returns the first ThreadContextElement in a context, passing null until one
 * appears and then keeping it.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object FindThreadElement : Function2<Any?, CoroutineContext.Element, Any?> {

    override operator fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        var type = element
        return if (acc == null) (type as? ThreadContextElement<*>)
        else acc as ThreadContextElement<*>
    }
}
