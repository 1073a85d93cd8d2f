package app.support2

import app.support2.r2_2
import app.support2.t2_2
import android.util.Log
import com.google.android.gms.internal.measurement.y9_2
import com.google.gson.internal.ObjectConstructor
import com.google.mlkit.vision.common.internal.MobileVisionBase
import java.io.InputStream
import java.util.concurrent.ConcurrentSkipListMap
import app.encoding.lb_2

/**
 * Shared callback implementations; most of them do nothing.
 */
class NoOpCallbacks : r2_2, f9.f_2, ObjectConstructor<Any>,
    df.s_2, f9.c_2, qf.c_2, db.g_2 {
    /**
     * Always reports not ready.
     */
    override fun isReady(): Boolean = false
    override fun k(n: h.n_2) {
        n.a("noop")
    }

    override fun l() {}
    override fun m(stream: InputStream) {}
    override fun o() {}
    /**
     * Failures are only logged; nothing is rethrown.
     */
    override fun onFailure(e: Exception) {
        MobileVisionBase.u.a("MobileVisionBase", "Error preloading model resource", e)
    }

    override fun p(value: cf.k0_2){}
    override fun b(value: Int) {}

    override fun d(value: Int) {}
    override fun e(value: Int) {}
    override fun f(p: cf.p_2) {}
    override fun flush() {}
    override fun g(n: cf.n_2){}

    override fun zza(): Any {
        val list: List<*> = t2_2.a_5
        return y9_2.r.zza().g()
    }

    override fun then(task: f9.j_2): Any? {
        // Only failed tasks are logged; the result is always null, success or not.
        if (!task.o()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.j())
        }
        return null
    }

    override fun a(i: cf.i) {}
    override fun apply(it: Any): Any = it as s6.d_2
    override fun j(s: String) {}

    /**
     * A new sorted concurrent map on every call. It rejects null keys and values.
     */
    override fun construct(): Any = ConcurrentSkipListMap<Any?, Any?>()

    override fun q(z: Boolean){}
    override fun h(t: df.t_2){}

    override fun i(t: db.t_2): Any {
        val phantomCleaner = zd.a_2()
        val referenceQueue = phantomCleaner.a
        val innerCleanerList = phantomCleaner.b
        innerCleanerList.add(zd.n_2(phantomCleaner, referenceQueue, innerCleanerList))
        val cleanerThread = Thread(r7.o_2(9, referenceQueue, innerCleanerList), "MlKitCleaner")
        // Daemon, so this thread never keeps the process alive on its own.
        cleanerThread.isDaemon = true
        cleanerThread.start()
        return phantomCleaner
    }

    companion object {
        /**
         * Shared instances of common NoOpCallbacks.
         */
        @JvmField val INSTANCE_1 = NoOpCallbacks()
        @JvmField val INSTANCE_2 = NoOpCallbacks()
        @JvmField val INSTANCE_3 = NoOpCallbacks()
        @JvmField val INSTANCE_4 = NoOpCallbacks()

        /**
         * Shared utility instances.
         */
        @JvmField val HEX_DIGITS = "0123456789abcdef".toCharArray()
        /**
         * Same first argument as STATE_PENDING; the two differ only by label.
         */
        @JvmField val STATE_NONE = b0.o0_2(10, "NONE")
        @JvmField val STATE_PENDING = b0.o0_2(10, "PENDING")
        @JvmField val INSTANCE_5 = NoOpCallbacks()

        /**
         * Wraps the value, substituting a placeholder for null.
         */
        @JvmStatic
        fun wrapValue(value: Any?): ph.s0_2<Any> {
            // Null is replaced by lb_2.y, so the wrapper never holds null.
            return ph.s0_2(value ?: lb_2.y)
        }

        /**
         * Parses a hexadecimal character into its integer value.
         *
         * @param c Hex digit as a [Char] ('0'-'9', 'a'-'f', 'A'-'F')
         * @return Int value of the hex digit
         */
        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // Case-insensitive, e.g. '7' -> 7, 'c' -> 12, 'F' -> 15. Any other char throws.
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }

        /**
         * Runs [action] for [collector]. If it throws, [t] is added to the thrown
         * exception as a suppressed one before the exception is rethrown.
         *
         * @param collector The receiver passed to [action].
         * @param action The suspending block to execute.
         * @param t Optional earlier exception.
         */
        @JvmStatic
        suspend fun runSuspending(collector: ph.w0_2, action: dh.q, t: Throwable?) {
            try {
                action.d(collector, t)
            } catch (e: Throwable) {
                // addSuppressed throws when an exception suppresses itself, so the same instance
                // is skipped. A null t adds nothing.
                if (t != null && t !== e) {
                    e.addSuppressed(t)
                }
                throw e
            }
        }
    }
}
