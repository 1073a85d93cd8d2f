package androidx.camera.core;

/** Stand-in for CameraX's ImageInfo (CameraX is not served): a frame's rotation. */
public interface ImageInfo {
    int getRotationDegrees();
}
