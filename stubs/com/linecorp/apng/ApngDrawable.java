/*
 * Stand-in for com.linecorp.apng.ApngDrawable (not served; its decoder is native). It shows the
 * file's default image, reads the loop count and the frame delays from the APNG chunks, and
 * reports the start and the end of the animation to its callbacks as the real drawable does.
 */
package com.linecorp.apng;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.linecorp.apng.decoder.ApngException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ApngDrawable extends Drawable implements Animatable2Compat {
    private final Bitmap bitmap;
    private final long durationMillis;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationCallback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loopCount;
    private int density = DisplayMetrics.DENSITY_DEFAULT;
    private boolean running;

    private ApngDrawable(Bitmap bitmap, int loopCount, long durationMillis) {
        this.bitmap = bitmap;
        this.loopCount = loopCount;
        this.durationMillis = durationMillis;
    }

    public static ApngDrawable decode(Resources resources, int id) throws ApngException {
        byte[] data;
        try (InputStream in = resources.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            throw new ApngException(e.getMessage());
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new ApngException("not a PNG image");
        }
        int loops = 0;
        long duration = 0;
        // Walk the PNG chunks: acTL holds the number of plays, each fcTL a frame delay.
        for (int pos = 8; pos + 8 <= data.length; ) {
            int length = readInt(data, pos);
            String type = new String(data, pos + 4, 4);
            if (type.equals("acTL") && length >= 8) {
                loops = readInt(data, pos + 12);
            } else if (type.equals("fcTL") && length >= 26) {
                int num = ((data[pos + 28] & 0xff) << 8) | (data[pos + 29] & 0xff);
                int den = ((data[pos + 30] & 0xff) << 8) | (data[pos + 31] & 0xff);
                duration += num * 1000L / (den == 0 ? 100 : den);
            }
            pos += 12 + length;
        }
        return new ApngDrawable(bitmap, loops, duration);
    }

    private static int readInt(byte[] b, int p) {
        return ((b[p] & 0xff) << 24) | ((b[p + 1] & 0xff) << 16) | ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setTargetDensity(DisplayMetrics metrics) {
        density = metrics.densityDpi;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getScaledWidth(density);
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getScaledHeight(density);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        for (AnimationCallback callback : new ArrayList<>(callbacks)) {
            callback.onAnimationStart(this);
        }
        // A loop count of 0 plays for ever, so the end is never reported.
        if (loopCount > 0) {
            handler.postDelayed(this::finish, Math.max(durationMillis, 1L) * loopCount);
        }
    }

    private void finish() {
        if (!running) {
            return;
        }
        running = false;
        for (AnimationCallback callback : new ArrayList<>(callbacks)) {
            callback.onAnimationEnd(this);
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void registerAnimationCallback(AnimationCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public boolean unregisterAnimationCallback(AnimationCallback callback) {
        return callbacks.remove(callback);
    }

    @Override
    public void clearAnimationCallbacks() {
        callbacks.clear();
    }
}
