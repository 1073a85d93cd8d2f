package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's ImageProxy (CameraX is not served): a camera frame, here made from an
 * image file. Only the members the app calls.
 */
public interface ImageProxy extends AutoCloseable {

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    Image getImage();

    @Override
    void close();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
