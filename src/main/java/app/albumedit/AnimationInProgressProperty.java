package app.albumedit;

/**
 * Property reference that reads and writes the fragment's animationInProgress field. The value set
 * must be a Boolean.
 */
public final class AnimationInProgressProperty extends eh.l_2 {
    public AnimationInProgressProperty(Object receiver) {
        super(receiver, BoxViewFragment.class, "isAnimationInProgress", "isAnimationInProgress()Z");
    }

    @Override
    public final Object get() {
        return ((BoxViewFragment) r).animationInProgress;
    }

    @Override
    public final void set(Object value) {
        ((BoxViewFragment) r).animationInProgress = (Boolean) value;
    }
}
