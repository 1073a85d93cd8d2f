/*
 * Collects small helpers. The class itself implements several single-method callbacks: one builds
 * an empty TreeSet, one ignores its task and yields null, one filters bundles into finished
 * futures, and one supplies a value through a chained call. Its companion looks up Room
 * dispatchers that are created once per database and kept in that database's backingFieldMap. It
 * also compares values with null-safe equality, looks up sessions in a shared static cache that is
 * created on first use, and resumes a continuation with the outcome of a dispatched task.
 */
package app.cache

import android.os.Bundle
import app.continuation.ResumableContinuation
import app.coroutines.DispatchedTask
import app.coroutines.TaskDispatcher
import app.coroutines.UndispatchedHelper
import app.dispatch.DispatchedContinuation
import app.dispatch.emptyThreadElements
import app.dispatch.restoreThreadContext
import app.dispatch.updateThreadContext
import app.room.RoomDatabase
import app.tasks.Continuation
import app.tasks.ListenableFuture
import app.tasks.SuccessContinuation
import app.tasks.Tasks
import app.util.ValueSupplier
import app.util.asDispatcher
import com.google.gson.internal.ObjectConstructor
import java.util.TreeSet

class QueryHelpers() : ValueSupplier, ObjectConstructor<Any>, Continuation<Any?, Any?>,
    SuccessContinuation<Bundle?, Bundle?> {

    /**
     * Each call returns a new, separate set; TreeSet uses natural ordering, so any element added
     * later must be Comparable.
     */
    override fun construct(): Any {
        return TreeSet<Any?>()
    }

    /**
     * The task is never read, so the result is null whatever the task did.
     */
    override fun then(task: ListenableFuture<Any?>): Any? {
        return null
    }

    override fun get(): Any? {
        return com.google.android.gms.internal.measurement.y9_2.r.zza().o()
    }

    // A bundle that carries a messenger is answered with an empty result.
    override fun then(bundle: Bundle?): ListenableFuture<Bundle?> {
        // A null bundle goes to the else branch, so it also yields a completed future holding
        // null.
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            Tasks.forResult<Bundle?>(null)
        } else {
            Tasks.forResult(bundle)
        }
    }

    companion object {

        /**
         * This is shared by every caller and stays null until the first getOrCreateSession call
         * creates it.
         */
        @JvmField
        var cache: SessionCache? = null

        @JvmField
        val INSTANCE = QueryHelpers()

        @JvmField
        val ALT_INSTANCE = QueryHelpers()

        @JvmStatic
        fun getTransactionDispatcher(database: RoomDatabase): TaskDispatcher {
            // The dispatcher is created only on the first call for a given database; later calls
            // get the same instance from the map.
            val backingFieldMap = database.backingFieldMap
            var dispatcher = backingFieldMap["TransactionDispatcher"]
            if (dispatcher == null) {
                val executor = database.transactionExecutor
                dispatcher = executor.asDispatcher()
                backingFieldMap["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as TaskDispatcher
        }

        @JvmStatic
        fun getQueryDispatcher(database: RoomDatabase): TaskDispatcher {
            val backingFieldMap = database.backingFieldMap
            // getOrPut stores the new dispatcher under the key only when none is present, so the
            // queryExecutor is wrapped at most once per map.
            return backingFieldMap.getOrPut(
                "QueryDispatcher",
                {
                    database.queryExecutor.asDispatcher()
                }) as TaskDispatcher
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            // Kotlin's == calls equals after a null check, so two nulls compare equal and a null
            // never equals a non-null value.
            return first == second
        }

        @JvmStatic
        fun areEqualAlt(first: Any?, second: Any?): Boolean {
            return first == second
        }

        @JvmStatic
        @Synchronized
        fun getOrCreateSession(id: String): Session? {
            // Both required properties, enableFirelog and firelogEventType, are always set.
            val setProperties = (1 or 2).toByte()
            // Bit 1 stands for enableFirelog and bit 2 for firelogEventType; the value 1 or 2 is
            // 3, which passes this check.
            if (setProperties.toInt() == 3) {
                val key = SessionKey(id, true, 1)
                // This locks on the class object in addition to the companion lock taken by
                // @Synchronized, so the cache is created and read under both locks.
                return synchronized(QueryHelpers::class.java) {
                    if (cache == null) {
                        cache = SessionCache(0)
                    }
                    cache!!.get(key) as Session?
                }
            }
            val builder = StringBuilder()
            // Each bit that is clear adds the name of its property to the error message.
            if ((setProperties.toInt() and 1) == 0) {
                builder.append(" enableFirelog")
            }
            if ((setProperties.toInt() and 2) == 0) {
                builder.append(" firelogEventType")
            }
            throw IllegalStateException("Missing required properties:" + builder.toString())
        }

        /**
         * Resumes [continuation] with the result of [task]; when [undispatched] is set, the delegate of the
         * dispatched continuation is resumed directly inside its thread context.
         */
        @JvmStatic
        fun resumeWithResult(
            task: DispatchedTask<Any?>, continuation: ResumableContinuation<Any?>, undispatched: Boolean
        ) {
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            // An exceptional state takes precedence; the success value is read only when
            // getExceptionalResult returns null.
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult(state))
            }
            if (undispatched) {
                val dispatched = continuation as DispatchedContinuation<Any?>
                val delegate = dispatched.continuation
                val context = delegate.context
                // The value returned here must be handed back to restoreThreadContext, so it is
                // kept as oldValue.
                val oldValue = updateThreadContext(context, dispatched.countOrElement)
                val undispatchedCompletion =
                    if (oldValue !== emptyThreadElements) UndispatchedHelper.createUndispatched(
                        delegate,
                        context,
                        oldValue
                    ) else null
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    // The context is restored here only when no undispatched completion was made
                    // or that completion reports itself transparent; otherwise it is left as
                    // updated above.
                    if (undispatchedCompletion == null || undispatchedCompletion.isTransparent()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

    }

}
