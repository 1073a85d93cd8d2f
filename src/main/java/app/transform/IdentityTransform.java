/*
 * Image transform that leaves every resource as it is, so one shared instance serves for any type
 * and any output size.
 */
package app.transform;

import app.engine.ImageResource;
import app.imageload.Transform;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

public final class IdentityTransform<T> implements Transform<T> {

    public static final IdentityTransform INSTANCE = new IdentityTransform<>();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The resource is returned unchanged, so nothing adds to the digest.
    }

    @Override
    public ImageResource transform(g_2 glide, ImageResource resource, int outWidth, int outHeight) {
        // The output size is ignored, and the same resource object is returned.
        return resource;
    }
}
