/*
 * Three film formats, each with a frame size, an image size and an image offset. At that offset
 * the image area fits inside the frame: MINI places 602x802 at (49, 100) in a 697x1110 frame.
 */
package app.backup2;

import android.graphics.PointF;
import android.util.Size;

public enum FilmFormat {
    MINI(new Size(697, 1110), new Size(602, 802), new PointF(49.0f, 100.0f)),
    SQUARE(new Size(929, 1110), new Size(808, 808), new PointF(62.0f, 97.0f)),
    WIDE(new Size(1394, 1110), new Size(1270, 805), new PointF(64.0f, 95.0f));

    public static final Companion Companion = new Companion();

    public final Size frameSize;

    public final Size imageSize;

    public final PointF imageOffset;

    public static final class Companion {
    }

    FilmFormat(Size size, Size size2, PointF pointF) {
        this.frameSize = size;
        this.imageSize = size2;
        this.imageOffset = pointF;
    }
}
