package app.encoding

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import app.album.events.NotificationBadgeEvent
/* library code that R8 merged into this class (imports of the library parts below); no app file calls it, so it stays out of the build
import calendar.repository.DateTagsRepository
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.io_2
*/
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteOrder
import java.util.concurrent.RejectedExecutionException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
/* library code that R8 merged into this class (imports of the library parts below); no app file calls it, so it stays out of the build
import app.cache.lc_2
*/
import org.apache.commons.imaging.common.BinaryConstant
import org.apache.commons.imaging.ImageReadException
/* library code that R8 merged into this class (imports of the library parts below); no app file calls it, so it stays out of the build
import app.encoding.cb_2
import app.encoding.hb_2
import r8.ad_2
*/

open class AppUtils {

    companion object{

        /* library code that R8 merged into this class (ML Kit's labeler cache, Firebase's google_app_id lookup and room-ktx's withTransaction internals); no app file calls it, so it stays out of the build
        @JvmStatic
        @Synchronized
        fun getLabeler(): hb_2{
            // Both required flags are always set, so the error branch is never taken.
            val b = 1 or 2
            if (b != 3) {
                val builder = StringBuilder()
                if (b and 1 == 0) {
                    builder.append(" enableFirelog")
                }
                if (b and 2 == 0) {
                    builder.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:".plus(builder.toString()))
            }else{
                val options = cb_2("play-services-mlkit-image-labeling", true, 1)
                lateinit var labeler : hb_2
                synchronized(AppUtils::class.java) {
                    // The shared cache is created lazily under the class lock, and lookups go
                    // through the same lock.
                    if (cache == null) cache = lc_2(1)
                    labeler = cache!!.d(options) as hb_2
                }
                return labeler
            }
        }

        @JvmField
        var cache : lc_2? = null

        @JvmStatic
        fun getGoogleAppId(context: Context?, string: String?): String? {
            v7.o_2.i(context)
            val resources = context!!.resources
            // A null or empty package name falls back to a9.e4_2.a(context). getIdentifier returns
            // 0 when the resource is absent.
            val identifier = resources.getIdentifier("google_app_id", "string", if (TextUtils.isEmpty(string)) a9.e4_2.a(context) else string)
            if (identifier != 0) {
                try {
                    return resources.getString(identifier)
                } catch (e: Resources.NotFoundException) {
                }
            }
            // Reached when the identifier is missing or getString throws NotFoundException.
            return null
        }

        /**
         * Runs [update] in a database transaction. The transaction context of an enclosing
         * transaction is reused if there is one.
         */
        @JvmStatic
        suspend fun runTransactionWithResult(db: WeldevikDataBase, update: DateTagsRepository.UpdateDateTagsStep): Any? {
            // Reuses the context stored under j2.a0_2.t when the caller is already inside a
            // transaction, so nested calls stay on the thread that owns it. Otherwise
            // runTransaction acquires a new executor thread.
            val transactionContext = coroutineContext[j2.a0_2.t]?.r ?: runTransaction(db)
            return withContext(transactionContext) {
                // setTransactionSuccessful is reached only if update returns normally. The finally
                // block always calls endTransaction, so an exception rolls the work back.
                db.beginTransaction()
                try {
                    val result = update()
                    db.setTransactionSuccessful()
                    result
                } finally {
                    db.endTransaction()
                }
            }
        }

        /**
         * Creates the coroutine context of a database transaction: a dispatcher bound to a thread
         * of the database's transaction executor, the transaction element and the transaction id.
         *
         * @param db The database to use when running the transaction.
         */
        @JvmStatic
        suspend fun runTransaction(db: WeldevikDataBase): CoroutineContext {
            val controlJob = Job()
            // Release the acquired thread once the calling coroutine completes.
            coroutineContext[Job]?.invokeOnCompletion {
                controlJob.cancel()
            }
            val backgroundDispatcher = db.transactionExecutor
            // Suspends until an executor thread has started and handed back its dispatcher. If the
            // executor rejects the task, this fails with IllegalStateException instead.
            val dispatcher = suspendCancellableCoroutine<ContinuationInterceptor> { continuation ->
                continuation.invokeOnCancellation {
                    // If the caller is cancelled while waiting, the control job ends, which frees
                    // any thread that has already been acquired.
                    controlJob.cancel()
                }
                try {
                    backgroundDispatcher.execute {
                        // Keeps the executor thread busy until the control job ends.
                        runBlocking {
                            // Resumes with runBlocking's own event-loop dispatcher, so code run in
                            // the transaction context executes on this executor thread.
                            continuation.resume(coroutineContext[ContinuationInterceptor]!!)
                            // Holds the thread until controlJob is cancelled, either when the
                            // caller's job completes or when the wait is cancelled.
                            controlJob.join()
                        }
                    }
                } catch (ex: RejectedExecutionException) {
                    continuation.resumeWithException(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.",
                            ex
                        )
                    )
                }
            }
            val transactionElement = j2.a0_2(controlJob, dispatcher)
            // The transaction id is the identity hash of controlJob, bound to the thread-local
            // while the context is active.
            val transactionId = db.suspendingTransactionId.asContextElement(System.identityHashCode(controlJob))
            return dispatcher + transactionElement + transactionId
        }
        */

        @JvmField
        val LAZY_INSTANCE = AppUtils()
        @JvmField
        val DEFAULT_INSTANCE = AppUtils()
        @JvmField
        val ALTERNATE_INSTANCE = AppUtils()
        @JvmField
        val SHARED_INSTANCE = AppUtils()

         /* library code that R8 merged into this class (kotlinx.coroutines' internal Symbol constants); no app file calls it, so it stays out of the build
         @JvmField
         val CLOSED_EMPTY_ERROR    = b0.o0_2(10, "CLOSED_EMPTY")
         @JvmField
         val CONDITION_FALSE_ERROR = b0.o0_2(10, "CONDITION_FALSE")
         @JvmField
         val NULL_ERROR            = b0.o0_2(10, "NULL")
         @JvmField
         val REMOVED_TASK_ERROR    = b0.o0_2(10, "REMOVED_TASK")
         */


        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // Zero or a negative value throws IllegalArgumentException.
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }

        @JvmStatic
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
            @Suppress("UNCHECKED_CAST")
            when {
                // Identical references, including two nulls, compare equal. A null sorts before
                // any non-null value.
                a === b -> return 0
                a == null -> return -1
                b == null -> return 1
                else -> return (a as Comparable<Any>).compareTo(b)
            }
        }

        @JvmField
        val RESERVED_EVENT_NAMES =
            arrayOf(
                "firebase_last_notification",
                "first_open_time",
                "first_visit_time",
                "last_deep_link_referrer",
                "user_id",
                "last_advertising_id_reset",
                "first_open_after_install",
                "lifetime_user_engagement",
                "session_user_engagement",
                "non_personalized_ads",
                "ga_session_number",
                "ga_session_id",
                "last_gclid",
                "session_number",
                "session_id",
            )

        @JvmField
        val RESERVED_PARAM_PREFIXES = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid",
        )

         @JvmStatic
         fun rotationToOrientation(maxAngle: Float): Int {
            var orientation = 1
            // Exact float matching, so only -90, -180 and -270 map to 3, 2 and 4. Every other
            // angle, including positive ones, yields 1.
            when (maxAngle) {
                -90.0f -> orientation = 3

                -180.0f -> orientation = 2

                -270.0f -> orientation = 4

                else -> {}
            }
            return orientation
        }

         @JvmStatic
         fun lenientFormat(
            template: String?,
            vararg args: Any?
        ): String {
            var template = template
            // A null template becomes the text "null".
            template = template.toString()

            // replace each argument by its string form, falling back when toString() throws
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // Arguments are replaced in the vararg array itself. For example, lenientFormat("%s +
            // %s", 1, 2, 3) gives "1 + 2 [3]". Leftover placeholders stay as a literal "%s".
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            // Reserves roughly 16 characters per argument beyond the template length.
            var builder = StringBuilder(template!!.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

         @JvmStatic
         fun randomInt(random: Random.Default, range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            // range.last + 1 would overflow at Int.MAX_VALUE, so that range is shifted down by one
            // and the result shifted back. For example, 5..MAX_VALUE uses nextInt(4, MAX_VALUE) +
            // 1. The full Int range uses nextInt().
            return if (range.last < Int.MAX_VALUE) random.nextInt(range.first, range.last + 1) else
                if (range.start > Int.MIN_VALUE) random.nextInt(range.first - 1, range.last) + 1
                else random.nextInt()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readUnsignedShort(
            byteArrayInputStream: ByteArrayInputStream,
            byteOrder: ByteOrder
        ): Int {
            val i1 = byteArrayInputStream.read()
            val i2 = byteArrayInputStream.read()
            // read() returns -1 at end of stream and 0..255 otherwise, so the OR is negative only
            // when a byte is missing. For bytes 0x12, 0x34 the result is 0x1234 big-endian and
            // 0x3412 little-endian.
            if (i1 or i2 < 0) throw IOException("Not a Valid JPEG File")
            return if (byteOrder == ByteOrder.BIG_ENDIAN) (i1 shl 8) or i2 else (i2 shl 8) or i1
        }

        @JvmStatic
        @Throws(ImageReadException::class, IOException::class)
        fun expectMagicBytes(
            `is`: InputStream,
            magicBytes: BinaryConstant, exceptionMessage: String?
        ) {
            for (i in 0 until magicBytes.size()) {
                val read = `is`.read()
                val b: Byte = (read and 0xff).toByte()
                // A -1 from read() has already been turned into byte 0xFF above, so EOF must be
                // rejected before the comparison.
                if (read < 0) throw ImageReadException("Unexpected EOF.")
                if (b != magicBytes.get(i)) {
                    throw ImageReadException(exceptionMessage)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readByte(`is`: InputStream, msg: String?): Byte {
            val result = `is`.read()
            if (result < 0) throw IOException(msg)
            return (result and 0xff).toByte()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(`is`: InputStream, i: Int, msg: String?): ByteArray {
            val result = ByteArray(i)
            var readTotal = 0
            while (readTotal < result.size) {
                // read may return fewer bytes than asked for, so it loops until the array is full.
                // A length of 0 returns an empty array without reading.
                val count = `is`.read(result, readTotal, result.size - readTotal)
                if (count < 0) {
                    throw IOException(msg + " count: " + count + " read: " + readTotal + " length: " + i)
                }
                readTotal += count
            }
            return result
        }

        @JvmStatic
        fun startsWithMagicBytes(bytes: ByteArray?, magicBytes: BinaryConstant): Boolean {
            var hasMagicBytes = true

            // Input shorter than the magic sequence can never match. An empty magic sequence
            // always matches.
            if (bytes!!.size < magicBytes.size()) {
                hasMagicBytes = false
            } else {
                for (i in 0 until magicBytes.size()) {
                    if (bytes.get(i) != magicBytes.get(i)) {
                        hasMagicBytes = false
                        break
                    }
                }
            }
            return hasMagicBytes
        }

         /* library code that R8 merged into this class (ML Kit's protobuf text-format escaper); no app file calls it, so it stays out of the build
         @JvmStatic
         fun escapeBytes(bytes: io_2): String {
            val builder = StringBuilder(bytes.g())
            for (i in 0 until bytes.g()) {
                val b = bytes.d(i)
                when (b.toInt()) {
                    0x07 -> builder.append("\\a")
                    '\b'.code -> builder.append("\\b")
                    '\t'.code -> builder.append("\\t")
                    '\n'.code -> builder.append("\\n")
                    0x0b -> builder.append("\\v")
                    '\u000c'.code -> builder.append("\\f")
                    '\r'.code -> builder.append("\\r")
                    '\\'.code -> builder.append("\\\\")
                    '\''.code -> builder.append("\\\'")
                    '"'.code -> builder.append("\\\"")
                    else -> if (b >= 32 && b <= 126) {
                        builder.append(b.toInt().toChar())
                    } else {
                        // octal escape
                        builder.append('\\')
                        builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                        builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                        builder.append(((b.toInt() and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }
         */

         @JvmStatic
         fun lookupMapped(
            key: String?, map: Array<String?>, mapped: Array<String?>
        ): String? {
            // Only the prefix both arrays share is searched, and the first match wins. A null key
            // matches a null entry.
            val minLength = Math.min(map.size, mapped.size)
            for (i in 0 until minLength) {
                val x = map[i]
                if (key == null && x == null || key != null && key == x) {
                    return mapped[i]
                }
            }
            return null
        }
    }

    /* library code that R8 merged into this class (overrides of Firebase, Play services measurement, Guava and Glide internal interfaces); no app file calls it, so it stays out of the build
    override fun i(container: db.t_2): Any= zd.d_2(
        container.c(
            zd.h_2::class.java
        )
    )

    /**
     * The size is clamped to 4096..1048576. For example, 100 becomes 4096 and 2,000,000 becomes
     * 1048576.
     */
    override fun b(i: Int): ef.n_2 = ef.n_2(
        hi.e_2(),
        min(
            1048576,
            max(4096, i)
        )
    )

    override fun zza(): Any? {
        // The list is read but not used.
        a9.t2_2.a_5
        return com.google.android.gms.internal.measurement.y9_2.r.zza().a()
    }

    /**
     * A null field becomes the empty string.
     */
    override fun zza(obj: Any?): Any = (obj as ie.a_2.e_2).a ?: ""

    override fun test(it: Any?): Boolean = it is NotificationBadgeEvent

    override fun a(key: c3.e_2?): File? = null

    override fun c(key: c3.e_2?, writer: e3.g_2? ) = Unit
    */
}
