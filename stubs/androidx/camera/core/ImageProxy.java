// Stand-in for CameraX's androidx.camera.core.ImageProxy (CameraX is not served): a frame handed
// to ImageCapture and ImageAnalysis callers, made from the image file that FrameSource names.
package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    int getFormat();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    /** The frame as an android.media.Image (its planes, size and format). */
    Image getImage();

    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
