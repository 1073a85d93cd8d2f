package app.support.util

/* library code that R8 merged into this class (imports of the library parts below); no app file calls it, so it stays out of the build
import a9.r2_2
import a9.t2_2
*/

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewParent

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/* library code that R8 merged into this class (imports of the library parts below); no app file calls it, so it stays out of the build
import b0.o0_2
*/

/* library code that R8 merged into this class (imports of the library parts below); no app file calls it, so it stays out of the build
import com.google.android.gms.internal.measurement.y9_2
import com.google.common.base.VerifyException
*/

import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/* library code that R8 merged into this class (imports of the library parts below); no app file calls it, so it stays out of the build
import app.encoding.lb_2

import r8.a3_2
*/

open class CommonUtils {

    constructor()

    constructor(value: Any?)

    constructor(imageName: String, tag: String?) {
        // These are companion fields, so every instance shares them and the most recent
        // constructor call wins.
        CommonUtils.imageName = imageName
        imageTag = tag
    }

    companion object{
        @JvmField
        val firstInstance=CommonUtils()
        @JvmField
        val secondInstance=CommonUtils()
        @JvmField
        val thirdInstance=CommonUtils()
        @JvmField
        val fourthInstance=CommonUtils()
        /* ScanTipsCancelListener is in no file of the tree and nothing reads this field, so it stays out of the build
        @JvmField
        var helper:ScanTipsCancelListener?=null
        */
        @JvmField
        var imageName:String =""
        @JvmField
        var imageTag:String? =""
        /* library code that R8 merged into this class (kotlinx.coroutines' internal Symbol); no app file calls it, so it stays out of the build
        @JvmField
        val NO_DECISION = o0_2(10, "NO_DECISION")
        */

        /* library code that R8 merged into this class (Material's elevation overlay and Guava's Iterables internals); no app file calls it, so it stays out of the build
        @JvmStatic
        fun accumulateParentOffset(view_: View, render0: da.f_2) {
            val provider = render0.q.b
            if (provider != null && provider.a) {
                // Sums the elevation of every View ancestor and stops at the first parent that is
                // not a View. Parents with elevations 2 and 4 give 6.
                var node: ViewParent? = view_.parent
                var offset = 0f
                while (node is View) {
                    offset += ViewCompat.getElevation(node)
                    node = node.getParent()
                }
                val state = render0.q
                // Calls n() only when the sum changed, so repeated layout passes with the same
                // result do nothing.
                if (state.m != offset) {
                    state.m = offset
                    render0.n()
                }
            }
        }

        // Removes the matching elements above toIndex, then every element from fromIndex up to toIndex.
        @JvmStatic
        fun removeIfInRange(list: MutableList<*>, predicate: na.h_2, fromIndex: Int, toIndex: Int) {
            // Indices go downward so each removal shifts only elements that were already visited.
            // For size 10, fromIndex 2 and toIndex 5, this tests indices 9 to 6, then removes 4, 3
            // and 2. Index toIndex itself is neither tested nor removed.
            for (i in list.size - 1 downTo toIndex + 1) {
                if (predicate.apply(list.get(i))) {
                    list.removeAt(i)
                }
            }

            for (i in toIndex - 1 downTo fromIndex) {
                list.removeAt(i)
            }

        }
        */

        // Reads a long system property; an unset property yields defaultValue, a malformed or out-of-range one throws.
        @JvmStatic
        fun getLongProperty(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            var prop: String? = null

            try {
                prop = System.getProperty(propertyName)
            } catch (e: SecurityException) {
            }

            if (prop == null) {
                return defaultValue
            } else {
                val result: Long = prop.toLongOrNull()
                        ?: throw IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + prop + '\'').toString())
                // Both bounds are inclusive.
                return if (minValue <= result && result <= maxValue) result else throw IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + result + '\'').toString())
            }
        }

        @JvmStatic
        fun getIntProperty(propertyName: String, defaultValue: Int, minValue: Int=1, maxValue: Int=2147483647): Int {
            return getLongProperty(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        /* library code that R8 merged into this class (Guava's Verify.verify); no app file calls it, so it stays out of the build
        @JvmStatic
        fun verifyCondition(reference: Any?, message: String, condition: Boolean) {
            if (!condition) {
                throw VerifyException(lb_2.h(message, reference))
            }
        }
        */

        @JvmStatic
        fun safeEquals(a: String?, b: Any?): Boolean {
            // The identity check covers the case where both are null.
            return a === b || a != null && a.equals(b)
        }

        // Maps 0..13 to 1..14, anything else to 0.
        @JvmStatic
        fun plusOne(elementSize: Int): Int {
            // For example 13 gives 14, while 14 and -1 both give 0.
            return if (elementSize in 0..13) elementSize + 1 else 0
        }

        // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            return b.toInt() > -65
        }

        /* library code that R8 merged into this class (ML Kit's rotated bounding box corners); no app file calls it, so it stays out of the build
        // Corners of a box of width s and height t, rotated by u degrees around its first corner (q, r).
        @JvmStatic
        fun computeRotatedCorners(obj: a3_2): List<Point?> {
            val points = arrayOfNulls<Point>(4)
            val sinAngle = sin(Math.toRadians(obj.u.toDouble()))
            val cosAngle = cos(Math.toRadians(obj.u.toDouble()))
            points[0] = Point(obj.q, obj.r)
            val i2 = (obj.s * cosAngle + obj.q).toInt()
            val i3 = (obj.s * sinAngle + obj.r).toInt()
            points[1] = Point(i2, i3)
            points[2] = Point((points[1]!!.x - obj.t * sinAngle).toInt(), (obj.t * cosAngle + points[1]!!.y).toInt())
            // The fourth corner is p0 + p2 - p1, which closes the parallelogram. With q=0, r=0,
            // s=10, t=5 and u=90, the corners are (0,0), (0,10), (-5,10) and (-5,0); toInt()
            // truncates toward zero.
            points[3] = Point((points[0]!!.x + points[2]!!.x) - points[1]!!.x, (points[0]!!.y + points[2]!!.y) - points[1]!!.y)
            return points.asList()
        }
        */

        @JvmStatic
        fun boundingRect(corners: MutableList<Point?>): Rect {
            // The seeds are the extremes, so the first point replaces all four. An empty list
            // gives an inverted Rect, and a null element throws.
            var xMax = Int.MIN_VALUE
            var xMin = Int.MAX_VALUE
            var yMax = Int.MIN_VALUE
            var yMin = Int.MAX_VALUE
            val iterator = corners.iterator()

            while (iterator.hasNext()) {
                val it = iterator.next()
                xMin = min(xMin, it!!.x)
                xMax = max(xMax, it!!.x)
                yMin = min(yMin, it!!.y)
                yMax = max(yMax, it!!.y)
            }

            return Rect(xMin, yMin, xMax, yMax)
        }

        @JvmStatic
        fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
            // The result is a mutable ArrayList that is independent of the vararg array.
            return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
        }

        @JvmStatic
        fun <T> buffer(d_: Flow<T>, size: Int): Flow<T> {
            return d_.buffer(size)
        }

        /* library code that R8 merged into this class (Material's corner treatment choice); no app file calls it, so it stays out of the build
        @JvmStatic
        fun createStrategy(style:Int):cf.s_2{
            // Every style other than 1 uses the same strategy as 0.
            val strategy:cf.s_2=when(style){
                0-> da.h_2()
                1-> da.d_2()
                else->da.h_2()
            }
            return strategy
        }
        */

        @JvmStatic
        suspend fun <T> collectBuffered(flow: Flow<T>, action: suspend (T) -> Unit) {
            // collectLatest cancels the running action when a newer value arrives, so slow actions
            // may never finish for intermediate values.
            flow.collectLatest(action)
        }

        @JvmStatic
        fun <T> asProducer(channel: ReceiveChannel<T>): Flow<T> {
            // The returned flow can be collected only once, and it consumes the channel.
            return channel.consumeAsFlow()
        }

        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int): Long {
            // bufferSize must be positive, because a zero-length read returns 0 rather than -1.
            // Neither stream is closed here.
            val buffer = ByteArray(bufferSize)
            var bytesRead = input.read(buffer)

            var totalRead = 0L
            while (bytesRead >= 0) {
                output.write(buffer, 0, bytesRead)
                totalRead += bytesRead.toLong()
                bytesRead = input.read(buffer)
            }

            return totalRead
        }

        @JvmStatic
        suspend fun <T> firstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T {
            // This throws NoSuchElementException when no element matches.
            return flow.first(predicate)
        }

        @JvmStatic
        suspend fun <T> firstOrNull(flow: Flow<T>): T? {
            return flow.firstOrNull()
        }

        @JvmStatic
        suspend fun <T> transformFirst(flow: Flow<T>, action: suspend (T) -> Boolean): T? {
            return flow.firstOrNull(action)
        }

        @JvmStatic
        fun formatDateUtc(date: Date, outputFormat: String): String {
            val sdf = SimpleDateFormat(outputFormat, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val calendar = Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("UTC")
                time = date
            }
            return sdf.format(calendar.time)
        }

        /** The name the date screens call formatDateUtc by. */
        @JvmStatic
        fun formatDate(date: Date, outputFormat: String): String = formatDateUtc(date, outputFormat)

        @JvmStatic
        fun daysBetween(date1: String, date2: String): Long {

            var dateFormat: DateFormat? = null
            // The result is date1 minus date2 in milliseconds, with '-' accepted as a separator.
            // Two dates one day apart give 86400000 when the default zone has no clock change
            // between them.
            dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)

            val _date1: Date? = dateFormat.parse(date1.replace("-", "/"))
            val _date2: Date? = dateFormat.parse(date2.replace("-", "/"))

            val difference: Long = (_date1?.time ?: 0L) - (_date2?.time ?: 0L)

            return difference
        }

        @JvmStatic
        fun firstOrDefault(collection: Collection<*>, default: String): Any? {

            val iterator = collection.iterator()
            return if (iterator.hasNext()) {
                iterator.next()
            } else default

        }

        @JvmStatic
        fun lastElement(iterable: Iterable<*>): Any? {
            // Lists are read by index without iterating. In both branches an empty input throws
            // NoSuchElementException.
            if (iterable is List<*>) {
                if (iterable.isEmpty()) {
                    throw NoSuchElementException()
                }
                return iterable.get(iterable.size - 1)
            } else {
                val iterator = iterable.iterator()
                var last: Any?
                do {
                    last = iterator.next()
                } while (iterator.hasNext())
                return last
            }
        }

        @JvmStatic
        fun lastOrNullList(list: List<*>): Any? {
            return if (list.isEmpty()) null else list.get(list.size - 1)
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            return list.size - 1
        }

        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope {
            return viewModel.viewModelScope
        }

        @JvmStatic
        fun getScreenLocation(view: View): Point {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            return Point(location[0], location[1])
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun listOfVarargs(vararg elements: Any?): List<Any?> {
            // asList() wraps the vararg array without copying it.
            return if (elements.isNotEmpty()) elements.asList() else emptyList()
        }

        @JvmStatic
        fun toSingleOrEmpty(arg: List<Any?>): List<Any?> {
            return when (arg.size) {
                0 -> emptyList()
                // A single element is rewrapped as an immutable singleton, while longer lists are
                // returned as the same instance.
                1 -> singletonListOf(arg.get(0))
                else -> {
                    arg
                }
            }
        }

        @JvmStatic
        fun hasRequestBody(method: String): Boolean {
            // The check is case-sensitive, so only exact "GET" and "HEAD" are treated as having no
            // body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun readText(reader: Reader): String {
            val writer = StringWriter()

            val buffer = CharArray(8192)
            var read = reader.read(buffer)

            // read() returns -1 only at end of input. The reader is left open.
            while(read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }

            var sw = writer.toString()
            return sw
        }
    }

    /* library code that R8 merged into this class (overrides of Firebase, Crashlytics, Play services measurement, ML Kit, OkHttp and Guava internal interfaces); no app file calls it, so it stays out of the build
    override fun a(url: vh.r_2, list: List<Any?>?) {
    }

    override fun apply(it: Any): Any {
        // Any argument that is not an s6.a_2 throws ClassCastException.
        return it as s6.a_2
    }

    override fun b(url: vh.r_2) {
    }

    override fun h(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun i(container: db.t_2): Any {
        return ee.d_2(container.b(zd.g_2::class.java))
    }

    override fun test(it: Any): Boolean {
        return it is s6.d_2
    }

    override fun zza(): Any? {
        val list = t2_2.a_5
        return y9_2.r.zza().zza()
    }

    */
}
