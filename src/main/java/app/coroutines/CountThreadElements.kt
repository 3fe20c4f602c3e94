/*
 * Fold step yielding 0 for no ThreadContextElement, the element itself for exactly one, and their
 * count for more.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object CountThreadElements : Function2<Any?, CoroutineContext.Element, Any?> {

    override operator fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        var type = acc
        var type2 = element
        if (type2 is ThreadContextElement<*>) {
            type = type as? Int
            // An element accumulator counts as one, so a second yields 2.
            if (type == null) {
                type = 1
            }
            type = if (type as Int == 0) type2 else Integer.valueOf(type + 1)
        }
        return type
    }
}
