package app.albumedit;

import app.preferences.AppPreferences;
import dh.Function1;
import eh.Lambda;
import sg.Unit;

/**
 * Dialog callback that stores the boolean it receives as the do-not-show-box-view-guide-line
 * preference.
 */
public final class AnimationFlagSetter2 extends Lambda implements Function1 {
    public final AppPreferences sharedState;

    public AnimationFlagSetter2(AppPreferences sharedState) {
        super(1);
        this.sharedState = sharedState;
    }

    @Override
    public final Object invoke(Object value) {
        // Throws ClassCastException if the argument is not a Boolean.
        boolean booleanValue = (Boolean) value;
        sharedState.setDoNotShowBoxViewGuideLine(booleanValue);
        return Unit.INSTANCE;
    }
}
