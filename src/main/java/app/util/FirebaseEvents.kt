/*
 * Groups shared helpers on one class, and the file-level suppressions give it access to internal
 * kotlinx.coroutines members. FirebaseEvents itself answers config() with the current ConfigFlags
 * value and maps integers to themselves. Its companion holds stateless utilities: boxing primitive
 * classes, resuming a continuation from a dispatched task with thread-context save and restore,
 * rethrowing fatal errors, and copying collections into arrays even when size() disagrees with the
 * iterator. It also converts event names between two tables that run in parallel. The only shared
 * state is the companion's fixed arrays and its two instances, all created once when the companion
 * initializes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util

import app.config.ConfigFlags
import app.coroutines.noThreadElementsMarker
import app.coroutines.restoreThreadContext
import app.coroutines.updateThreadContext
import app.mapping.IntMapper
import app.measurement.FlagSet
import app.measurement.FlagSets
import app.measurement.ValueSource
import app.text.StringBuilderUtil
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

class FirebaseEvents : AnalyticsContract, ValueSource, IntMapper {

    /**
     * Reads ConfigFlags.instance afresh on each call, so the result follows later changes to that
     * holder rather than being fixed when the object is built.
     */
    override fun config(): Any? {
        val flagSet: FlagSet = FlagSets.DEFAULT
        return ConfigFlags.instance.get().value()
    }

    /**
     * Identity mapping: every input comes back unchanged, so 7 maps to 7 and negative values stay
     * negative.
     */
    override fun passThrough(i: Int): Int {
        return i
    }

    companion object {
        /**
         * instance and defaultInstance are two separately constructed objects, so comparing them
         * with === is false.
         */
        val instance = FirebaseEvents()
        /**
         * Shared zero-length result for empty collections; having no slots, it can go to every
         * caller without one caller's writes reaching another.
         */
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        val defaultInstance = FirebaseEvents()

        /**
         * Maps a KClass to a Java class whose values are objects. Reference classes come back
         * unchanged, and a primitive is swapped for its box by matching the JVM name, so the int
         * behind Int::class becomes java.lang.Integer. The cast throws ClassCastException for a
         * KClass that is not class-based.
         */
        fun javaObjectType(kClass: KClass<*>): Class<*> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) return jClass
            return when (jClass.name) {
                "boolean" -> Boolean::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.java
                else -> jClass
            }
        }

        fun isStatusOneOrTwo(i: Int): Boolean {
            return i == 1 || i == 2
        }

        /**
         * When there is an exception, the result is a failure Result built from it, otherwise
         * the success value from task.getSuccessfulResult. Without undispatched, the delegate is resumed directly with no
         * context handling.
         */
        fun dispatchResume(task: DispatchedTask<*>, delegate: Continuation<Any?>, undispatched: Boolean) {
            // takeState reads the task's stored state once, and both the exception check and the
            // success value come from that same snapshot.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult<Any?>(state))
            }
            if (!undispatched) {
                delegate.resumeWith(result)
                return
            }

            // On the undispatched path the delegate must be a DispatchedContinuation; otherwise
            // this cast throws ClassCastException before anything is resumed.
            val dispatched = delegate as DispatchedContinuation<Any?>
            val continuation = dispatched.continuation
            val countOrElement = dispatched.countOrElement
            val context = continuation.context
            // The value returned here is passed back to restoreThreadContext in the finally block, so the
            // restore also runs when resuming throws.
            val oldValue = updateThreadContext(context, countOrElement)
            // A completion is looked up only when updateThreadContext actually installed
            // thread-context elements. With the no-elements marker, completion stays null and the
            // finally block always restores.
            val completion = if (oldValue !== noThreadElementsMarker) continuation.updateUndispatchedCompletion(
                context,
                oldValue
            ) else null
            try {
                // Resumes the wrapped continuation rather than the DispatchedContinuation, so the
                // result runs on the current thread inside the context just installed instead of
                // going back through a dispatcher.
                dispatched.continuation.resumeWith(result)
            } finally {
                // The restore is skipped only when a completion exists and its clearThreadContext() returns false.
                if (completion === null || completion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        }

        /**
         * VirtualMachineError, ThreadDeath and LinkageError propagate unchanged; any other
         * throwable makes this return normally, leaving the caller to handle it.
         */
        fun rethrowIfFatal(e: Throwable) {
            when (e) {
                is VirtualMachineError -> throw e
                is ThreadDeath -> throw e
                is LinkageError -> throw e
            }
        }

        /**
         * Copies the elements in iteration order into a new Object array, trusting the iterator
         * over size() when they disagree. For example, with size 4 and five elements: after four
         * writes index is 4 and hasNext is true, so the array grows to (4*3+1)>>>1 = 6. The fifth
         * element goes to index 4, and copyOf trims the result to length 5.
         */
        fun toObjectArray(collection: Collection<*>): Array<Any?> {

            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }

            // A collection that reports a positive size but whose iterator is already exhausted
            // also yields the shared empty array.
            val i = collection.iterator()
            if (!i.hasNext()) {
                return EMPTY_ARRAY
            }

            var result = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                result[index++] = i.next()
                if (index >= result.size) {
                    // check if exact size (e.g. concurrent miscounting)
                    if (!i.hasNext()) {
                        return result
                    }

                    // grow array by 50%
                    var newSize = (index * 3 + 1).ushr(1)
                    // The new size fails to exceed index only once the product wraps past 2^32, as
                    // for index 1,500,000,000, which gives 102,516,352. The size is then capped at
                    // Int.MAX_VALUE - 2, and an array already at that cap cannot grow.
                    if (newSize <= index) {
                        // check if overflow
                        if (index >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)

                } else if (!i.hasNext()) {
                    return Arrays.copyOf(result, index)
                }
            }
        }

        /**
         * Fills os0 when the collection fits, otherwise a new array of os0's component type. When
         * os0 is used and has room left, the slot after the last element is set to null. For
         * example, with os0 of length 5 and three elements, os0[3] becomes null and os0 itself is
         * returned; with os0 of length 2 and three elements, a fresh length-3 array is made.
         */
        fun toTypedArray(collection: Collection<*>, os0: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                // An empty collection writes null into the first slot of a non-empty os0 and
                // returns os0 itself.
                if (os0.isNotEmpty()) {
                    os0[0] = null
                }
                return os0
            }

            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (os0.isNotEmpty()) {
                    os0[0] = null
                }
                return os0
            }

            var os = if (size <= os0.size) {
                os0
            } else {
                // Reflection keeps os0's runtime element type, so a String[] passed in yields a
                // String[] rather than an Object[].
                java.lang.reflect.Array.newInstance(os0.javaClass.componentType, size) as Array<Any?>
            }
            var index = 0
            while (true) {
                os[index++] = iterator.next()
                if (index >= os.size) {
                    // check if exact size (e.g. concurrent miscounting)
                    if (!iterator.hasNext()) {
                        // When the array fills exactly, it is returned with no null terminator
                        // because there is no slot left for one.
                        return os
                    }
                    // grow array by 50%
                    var newSize = (index * 3 + 1).ushr(1)
                    if (newSize <= index) {
                        // check if overflow
                        if (index >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        newSize = Int.MAX_VALUE - 2
                    }
                    os = Arrays.copyOf(os, newSize)
                } else if (!iterator.hasNext()) {
                    // Once the array has grown, os is a copy and no longer os0, so the result is
                    // trimmed to exactly index elements instead of being null-terminated.
                    return if (os === os0) {
                        os[index] = null // null-terminate
                        os
                    } else Arrays.copyOf(os, index) // shrunk
                }
            }
        }

        /**
         * eventNames and reservedEvents each hold 33 entries, so an index into one has a
         * counterpart at the same index in the other; the four app_store_ entries appear unchanged
         * in both.
         */
        val eventNames = arrayOf(
            "ad_activeview",
            "ad_click",
            "ad_exposure",
            "ad_query",
            "ad_reward",
            "adunit_exposure",
            "app_background",
            "app_clear_data",
            "app_exception",
            "app_remove",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "app_upgrade",
            "app_update",
            "ga_campaign",
            "error",
            "first_open",
            "first_visit",
            "in_app_purchase",
            "notification_dismiss",
            "notification_foreground",
            "notification_open",
            "notification_receive",
            "os_update",
            "session_start",
            "session_start_with_rollout",
            "user_engagement",
            "ad_impression",
            "screen_view",
            "ga_extra_parameter",
            "firebase_campaign"
        )
        val adImpressionNames = arrayOf("ad_impression")
        val reservedEvents = arrayOf(
            "_aa",
            "_ac",
            "_xa",
            "_aq",
            "_ar",
            "_xu",
            "_ab",
            "_cd",
            "_ae",
            "_ui",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "_ug",
            "_au",
            "_cmp",
            "_err",
            "_f",
            "_v",
            "_iap",
            "_nd",
            "_nf",
            "_no",
            "_nr",
            "_ou",
            "_s",
            "_ssr",
            "_e",
            "_ai",
            "_vs",
            "_ep",
            "_cmp"
        )
        val ecommerceEvents = arrayOf(
            "purchase",
            "refund",
            "add_payment_info",
            "add_shipping_info",
            "add_to_cart",
            "add_to_wishlist",
            "begin_checkout",
            "remove_from_cart",
            "select_item",
            "select_promotion",
            "view_cart",
            "view_item",
            "view_item_list",
            "view_promotion",
            "ecommerce_purchase",
            "purchase_refund",
            "set_checkout_option",
            "checkout_progress",
            "select_content",
            "view_search_results"
        )


        /**
         * decodeEventName and encodeEventName make the same StringBuilderUtil.lookup call with the
         * two tables swapped: decoding passes reservedEvents first, and encoding passes eventNames
         * first.
         */
        fun decodeEventName(name: String): String {
            return StringBuilderUtil.lookup(name, reservedEvents, eventNames)
        }

        fun encodeEventName(name: String): String {
            return StringBuilderUtil.lookup(name, eventNames, reservedEvents)
        }

    }
}
