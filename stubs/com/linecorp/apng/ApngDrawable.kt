// Stand-in for LINE's APNG library class com.linecorp.apng.ApngDrawable (the library is not
// served): decodes an animated PNG (acTL/fcTL/fdAT chunks) into composed frames, each frame's PNG
// rebuilt from its chunks and read by BitmapFactory, and plays them loopCount times (0: forever),
// telling its Animatable2Compat callbacks when it starts and ends.
package com.linecorp.apng

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.linecorp.apng.decoder.ApngException
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32

class ApngDrawable private constructor(
    private val frames: List<Bitmap>,
    private val delays: IntArray,
    /** The loop count stored in the file (0: forever). */
    val fileLoopCount: Int
) : Drawable(), Animatable2Compat {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val handler = Handler(Looper.getMainLooper())
    private val callbacks = ArrayList<Animatable2Compat.AnimationCallback>()
    private var frameIndex = 0
    private var loopsDone = 0
    private var running = false
    private var density = DisplayMetrics.DENSITY_DEFAULT

    /** How often the animation plays; 0 plays forever. Starts as the file says. */
    var loopCount: Int = fileLoopCount

    val frameCount: Int get() = frames.size
    val durationMillis: Int get() = delays.sum()

    private val advance = object : Runnable {
        override fun run() {
            if (!running) return
            if (frameIndex == frames.size - 1) {
                loopsDone++
                if (loopCount in 1..loopsDone) {
                    running = false
                    callbacks.toList().forEach { it.onAnimationEnd(this@ApngDrawable) }
                    return
                }
                frameIndex = 0
            } else {
                frameIndex++
            }
            invalidateSelf()
            handler.postAtTime(this, this@ApngDrawable, SystemClock.uptimeMillis() + delays[frameIndex])
        }
    }

    fun setTargetDensity(metrics: DisplayMetrics) {
        density = metrics.densityDpi
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int = frames[0].getScaledWidth(density)
    override fun getIntrinsicHeight(): Int = frames[0].getScaledHeight(density)

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(frames[frameIndex], null, bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        if (running) return
        running = true
        frameIndex = 0
        loopsDone = 0
        invalidateSelf()
        callbacks.toList().forEach { it.onAnimationStart(this) }
        handler.postAtTime(advance, this, SystemClock.uptimeMillis() + delays[0])
    }

    override fun stop() {
        running = false
        handler.removeCallbacksAndMessages(this)
    }

    override fun isRunning(): Boolean = running

    override fun registerAnimationCallback(callback: Animatable2Compat.AnimationCallback) {
        callbacks.add(callback)
    }

    override fun unregisterAnimationCallback(callback: Animatable2Compat.AnimationCallback): Boolean =
        callbacks.remove(callback)

    override fun clearAnimationCallbacks() {
        callbacks.clear()
    }

    companion object {
        private val SIGNATURE = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)

        @JvmStatic
        @Throws(ApngException::class)
        fun decode(res: Resources, id: Int): ApngDrawable = res.openRawResource(id).use { decode(it) }

        @JvmStatic
        @Throws(ApngException::class)
        fun decode(stream: InputStream): ApngDrawable {
            try {
                return read(DataInputStream(stream))
            } catch (e: ApngException) {
                throw e
            } catch (e: Exception) {
                throw ApngException("Broken APNG: ${e.message}", e)
            }
        }

        private class Frame(val w: Int, val h: Int, val x: Int, val y: Int, val delay: Int, val dispose: Int, val blend: Int) {
            val data = ByteArrayOutputStream()
        }

        private fun read(input: DataInputStream): ApngDrawable {
            val sig = ByteArray(8)
            input.readFully(sig)
            if (!sig.contentEquals(SIGNATURE)) throw ApngException("Not a PNG")
            var ihdr: ByteArray? = null
            var plays = -1
            val shared = ArrayList<Pair<String, ByteArray>>()
            val frames = ArrayList<Frame>()
            var current: Frame? = null
            var seenData = false
            loop@ while (true) {
                val length = input.readInt()
                val typeBytes = ByteArray(4)
                input.readFully(typeBytes)
                val data = ByteArray(length)
                input.readFully(data)
                input.readInt() // CRC
                when (val type = String(typeBytes, Charsets.US_ASCII)) {
                    "IHDR" -> ihdr = data
                    "acTL" -> plays = ByteBuffer.wrap(data, 4, 4).int
                    "fcTL" -> {
                        val b = ByteBuffer.wrap(data)
                        b.int // sequence number
                        val w = b.int
                        val h = b.int
                        val x = b.int
                        val y = b.int
                        val num = b.short.toInt() and 0xffff
                        val den = (b.short.toInt() and 0xffff).let { if (it == 0) 100 else it }
                        current = Frame(w, h, x, y, maxOf(1, num * 1000 / den), data[24].toInt(), data[25].toInt())
                        frames.add(current)
                    }
                    "IDAT" -> {
                        seenData = true
                        current?.data?.write(data)
                    }
                    "fdAT" -> current?.data?.write(data, 4, data.size - 4)
                    "IEND" -> break@loop
                    else -> if (!seenData && type != "acTL") shared.add(type to data)
                }
            }
            val header = ihdr ?: throw ApngException("No IHDR chunk")
            if (plays < 0 || frames.isEmpty()) throw ApngException("Not an animated PNG")
            val width = ByteBuffer.wrap(header, 0, 4).int
            val height = ByteBuffer.wrap(header, 4, 4).int
            val canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(canvasBitmap)
            val clear = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            val composed = ArrayList<Bitmap>()
            for (f in frames) {
                val png = framePng(header, shared, f)
                val bmp = BitmapFactory.decodeByteArray(png, 0, png.size) ?: throw ApngException("Frame could not be decoded")
                val area = Rect(f.x, f.y, f.x + f.w, f.y + f.h)
                val previous = if (f.dispose == 2) canvasBitmap.copy(Bitmap.Config.ARGB_8888, false) else null
                if (f.blend == 0) canvas.drawRect(area, clear)
                canvas.drawBitmap(bmp, null, area, null)
                composed.add(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false))
                when (f.dispose) {
                    1 -> canvas.drawRect(area, clear)
                    2 -> {
                        canvas.drawRect(area, clear)
                        canvas.drawBitmap(previous!!, 0f, 0f, null)
                    }
                }
            }
            return ApngDrawable(composed, frames.map { it.delay }.toIntArray(), plays)
        }

        /** One frame as a plain PNG: the header sized to the frame, the shared chunks, its data. */
        private fun framePng(header: ByteArray, shared: List<Pair<String, ByteArray>>, f: Frame): ByteArray {
            val out = ByteArrayOutputStream()
            out.write(SIGNATURE)
            val h = header.copyOf()
            ByteBuffer.wrap(h).putInt(0, f.w).putInt(4, f.h)
            chunk(out, "IHDR", h)
            for ((type, data) in shared) chunk(out, type, data)
            chunk(out, "IDAT", f.data.toByteArray())
            chunk(out, "IEND", ByteArray(0))
            return out.toByteArray()
        }

        private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
            val t = type.toByteArray(Charsets.US_ASCII)
            out.write(ByteBuffer.allocate(4).putInt(data.size).array())
            out.write(t)
            out.write(data)
            val crc = CRC32()
            crc.update(t)
            crc.update(data)
            out.write(ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
        }
    }
}
