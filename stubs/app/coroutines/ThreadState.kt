// Stands in for kotlinx-coroutines' ThreadState (private there): the thread-context elements that
// updateThreadContext set up, with the old value each returned, paired by index for the restore.
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Lacks kotlinx-coroutines' append and restore.
 */
internal class ThreadState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}
