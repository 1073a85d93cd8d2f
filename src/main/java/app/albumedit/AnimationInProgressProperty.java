/*
 * Kotlin property reference bound to a BoxViewFragment: get reads and set writes its
 * animationInProgress field directly, and set throws when given null because the value is unboxed.
 */
package app.albumedit;

public final class AnimationInProgressProperty extends kotlin.jvm.internal.MutablePropertyReference0Impl {
    public AnimationInProgressProperty(Object receiver) {
        super(receiver, BoxViewFragment.class, "isAnimationInProgress", "isAnimationInProgress()Z", 0);
    }

    @Override
    public final Object get() {
        return ((BoxViewFragment) receiver).animationInProgress;
    }

    @Override
    public final void set(Object value) {
        ((BoxViewFragment) receiver).animationInProgress = (Boolean) value;
    }
}
