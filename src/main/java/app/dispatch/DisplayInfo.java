/*
 * Picks a display through one shared DisplayInfo and derives a landscape target size from its real
 * resolution. getTargetSize runs computeTargetSize once, which asks getLargestDisplay for the
 * display, and keeps the result in cachedSize for later calls.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

public final class DisplayInfo {
    public static final Size maxSize;
    public static volatile DisplayInfo instance;
    public final DisplayManager displayManager;
    public volatile Size cachedSize = null;
    public final x.h_2 sizeOverrides = new x.h_2();
    public static final Object lock;

    public DisplayInfo(Context context) {
        displayManager = (DisplayManager) context.getSystemService("display");
    }

    /**
     * Uses double-checked locking on the volatile instance, so only the first caller's context is
     * used and any later context is ignored.
     */
    public static DisplayInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DisplayInfo(context);
                }
            }
        }
        return instance;
    }

    public final Size computeTargetSize() {
        // The longer side becomes the width, so a 1080x2400 display gives 2400x1080.
        Point point = new Point();
        getLargestDisplay().getRealSize(point);
        Size size;
        // landscape size
        if (point.x > point.y) {
            size = new Size(point.x, point.y);
        } else {
            size = new Size(point.y, point.x);
        }
        // Cap to maxSize
        if (size.getWidth() * size.getHeight() > maxSize.getWidth() * maxSize.getHeight()) {
            // The cap compares areas and replaces the size rather than scaling it: 2400x1080 is
            // 2,592,000 pixels, above 2,073,600, so the result becomes exactly 1920x1080.
            size = maxSize;
        }
        // Prefer the alternative size when it is larger
        if (sizeOverrides.a != null) {
            Size overrideSize = w.m_2.a(1);
            if (overrideSize != null &&
                    overrideSize.getWidth() * overrideSize.getHeight() > size.getWidth() * size.getHeight()) {
                size = overrideSize;
            }
        }
        return size;
    }

    public final Display getLargestDisplay() {
        Display[] displays = displayManager.getDisplays();
        // A lone display is returned even if it is off. With several displays, off ones are
        // skipped, the first of equal areas wins, and if none is left the method throws.
        if (displays.length == 1) {
            return displays[0];
        }
        Display largestDisplay = null;
        int maxArea = -1;
        for (Display display : displays) {
            if (display.getState() != Display.STATE_OFF) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                int area = realSize.x * realSize.y;
                if (area > maxArea) {
                    largestDisplay = display;
                    maxArea = area;
                }
            }
        }
        if (largestDisplay == null) {
            throw new IllegalArgumentException("No display can be found from the input display manager!");
        }
        return largestDisplay;
    }

    public final Size getTargetSize() {
        // Once set, the cached size is never recomputed, so later display changes are not seen.
        if (cachedSize != null) {
            return cachedSize;
        }
        cachedSize = computeTargetSize();
        return cachedSize;
    }

    static {
        Size size = new Size(1920, 1080);
        maxSize = size;
        lock = new Object();
    }
}
