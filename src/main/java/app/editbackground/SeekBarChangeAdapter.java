/*
 * Adapts the platform SeekBar listener to Kotlin function objects. Every progress change is
 * forwarded to onProgress with the boxed progress and the fromUser flag. The end of a touch
 * gesture runs onStopTracking when one was supplied. The progress listeners in this package use
 * that flag to ignore changes made from code.
 */
package app.editbackground;

import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {
    public final Function2<Integer, Boolean, Unit> onProgress;
    public final Function0<Unit> onStopTracking;

    @SuppressWarnings("unchecked")
    public SeekBarChangeAdapter(Function2<? super Integer, ? super Boolean, Unit> onProgress, Function0<Unit> onStopTracking) {
        // The unchecked cast only narrows the wildcard type; the same object is stored.
        this.onProgress = (Function2<Integer, Boolean, Unit>) onProgress;
        this.onStopTracking = onStopTracking;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.onProgress.invoke(Integer.valueOf(progress), Boolean.valueOf(fromUser));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Function0<Unit> onStopTracking = this.onStopTracking;
        // onStopTracking may be null, in which case the end of a drag does nothing.
        if (onStopTracking != null) {
            onStopTracking.invoke();
        }
    }
}
