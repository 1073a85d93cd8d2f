// Part of the CameraX stand-in (CameraX is not served, and there is no camera here): the frames of
// Preview, ImageCapture and ImageAnalysis come from an image file, named by the system property
// "camera.frame" or, failing that, the environment variable CAMERA_FRAME. No file, no frame.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;

public final class FrameSource {
    public static final String PROPERTY = "camera.frame";

    private FrameSource() {
    }

    public static File file() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) path = System.getenv("CAMERA_FRAME");
        if (path == null || path.isEmpty()) return null;
        File f = new File(path);
        return f.isFile() ? f : null;
    }

    /** The current frame, or null when no readable image file is named. */
    public static Bitmap bitmap() {
        File f = file();
        if (f == null) return null;
        try (java.io.InputStream in = new java.io.BufferedInputStream(new java.io.FileInputStream(f))) {
            return BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** A still capture: one plane holding the frame as JPEG bytes, as ImageCapture delivers it. */
    static ImageProxy jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        byte[] bytes = out.toByteArray();
        return new Frame(bitmap.getWidth(), bitmap.getHeight(), ImageFormat.JPEG,
                new Frame.Plane[]{new Frame.Plane(ByteBuffer.wrap(bytes), 0, 1)});
    }

    /** An analysis frame: YUV_420_888 planes (Y, U, V; each chroma plane a quarter size, BT.601). */
    static ImageProxy yuv(Bitmap bitmap) {
        int w = bitmap.getWidth() & ~1, h = bitmap.getHeight() & ~1;
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        byte[] y = new byte[w * h], u = new byte[w * h / 4], v = new byte[w * h / 4];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = px[j * w + i], r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                y[j * w + i] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((j & 1) == 0 && (i & 1) == 0) {
                    int k = (j / 2) * (w / 2) + i / 2;
                    u[k] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    v[k] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return new Frame(w, h, ImageFormat.YUV_420_888, new Frame.Plane[]{
                new Frame.Plane(ByteBuffer.wrap(y), w, 1),
                new Frame.Plane(ByteBuffer.wrap(u), w / 2, 1),
                new Frame.Plane(ByteBuffer.wrap(v), w / 2, 1)});
    }

    private static int clamp(int x) {
        return x < 0 ? 0 : Math.min(255, x);
    }

    static final class Frame implements ImageProxy, ImageInfo {
        final int width, height, format;
        final Plane[] planes;
        /**
         * Stamped with System.nanoTime when the Frame is built, whereas CameraX's ImageInfo
         * carries the capture's sensor timestamp.
         */
        final long timestamp = System.nanoTime();
        boolean closed;

        Frame(int width, int height, int format, Plane[] planes) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.planes = planes;
        }

        /**
         * Closing only sets the flag that ImageAnalysis's feeder polls, and the planes stay
         * readable, whereas a closed android.media.Image throws IllegalStateException when
         * accessed.
         */
        @Override public synchronized void close() { closed = true; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public int getFormat() { return format; }
        @Override public PlaneProxy[] getPlanes() { return planes; }
        @Override public ImageInfo getImageInfo() { return this; }
        private MediaImage image;

        /** The frame as an android.media.Image, as CameraX's getImage gives it (same planes). */
        @Override public synchronized android.media.Image getImage() {
            if (image == null) image = new MediaImage(this);
            return image;
        }
        // The file is taken as upright, as a camera's frame after its sensor rotation.
        @Override public int getRotationDegrees() { return 0; }
        @Override public long getTimestamp() { return timestamp; }

        static final class MediaImage extends android.media.Image {
            private final Frame frame;
            private final android.media.Image.Plane[] planes;

            MediaImage(Frame frame) {
                this.frame = frame;
                planes = new android.media.Image.Plane[frame.planes.length];
                for (int i = 0; i < planes.length; i++) {
                    final Frame.Plane p = frame.planes[i];
                    planes[i] = new android.media.Image.Plane() {
                        @Override public int getRowStride() { return p.rowStride; }
                        @Override public int getPixelStride() { return p.pixelStride; }
                        @Override public ByteBuffer getBuffer() { return p.buffer; }
                    };
                }
            }

            @Override public int getFormat() { return frame.format; }
            @Override public int getWidth() { return frame.width; }
            @Override public int getHeight() { return frame.height; }
            @Override public long getTimestamp() { return frame.timestamp; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public android.media.Image.Plane[] getPlanes() { return planes; }
            @Override public void close() { frame.close(); }
        }

        static final class Plane implements PlaneProxy {
            final ByteBuffer buffer;
            final int rowStride, pixelStride;

            Plane(ByteBuffer buffer, int rowStride, int pixelStride) {
                this.buffer = buffer;
                this.rowStride = rowStride;
                this.pixelStride = pixelStride;
            }

            @Override public ByteBuffer getBuffer() { return buffer; }
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
        }
    }
}
