/*
 * Adapts seek bar events to callbacks. Every progress change is passed on with its value and the
 * from-user flag, the end of a drag runs an optional stop callback, and the start of a drag is
 * ignored.
 */
package bgchange;

import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Function2<Integer, Boolean, Unit> onProgressCallback;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * May be null; then the end of a drag does nothing.
     */
    public final Function0<Unit> onStopCallback;

    public SeekBarListener(ProgressChangedHandler progressChangedHandler, StopTrackingHandler stopTrackingHandler) {
        this.onProgressCallback = progressChangedHandler;
        this.onStopCallback = stopTrackingHandler;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Values are boxed for the generic function.
        this.onProgressCallback.invoke(Integer.valueOf(progress), Boolean.valueOf(fromUser));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        Function0<Unit> onStop = this.onStopCallback;
        if (onStop != null) {
            onStop.invoke();
        }
    }
}
