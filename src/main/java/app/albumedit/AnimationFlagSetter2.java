/*
 * Stores a received Boolean into the AppPreferences do-not-show-box-view-guide-line setting, the
 * same write AnimationFlagSetter makes; passing null throws while unboxing.
 */
package app.albumedit;

import app.preferences.AppPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AnimationFlagSetter2 extends Lambda implements Function1 {
    public final AppPreferences sharedState;

    public AnimationFlagSetter2(AppPreferences sharedState) {
        super(1);
        this.sharedState = sharedState;
    }

    @Override
    public final Object invoke(Object value) {
        boolean booleanValue = (Boolean) value;
        sharedState.setDoNotShowBoxViewGuideLine(booleanValue);
        return Unit.INSTANCE;
    }
}
