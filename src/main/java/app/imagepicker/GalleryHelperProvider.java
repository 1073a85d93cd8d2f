/*
 * Supplies GalleryHelper.InstanceHolder.instance as the initializer of GalleryHelper.lazyInstance,
 * so the shared helper is first built when getInstance is first called.
 */
package app.imagepicker;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class GalleryHelperProvider extends Lambda implements Function0 {
    public static final GalleryHelperProvider INSTANCE = new GalleryHelperProvider();

    public GalleryHelperProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return GalleryHelper.InstanceHolder.instance;
    }
}
