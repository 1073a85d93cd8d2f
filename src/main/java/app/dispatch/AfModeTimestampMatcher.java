/*
 * Checks each capture result against an expected autofocus mode and timestamp. On the first match
 * it completes the void completer held in the focus control's field h and clears that field, so
 * later matches return true without signalling again.
 */
package app.dispatch;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.dispatch.m_2;
import app.dispatch.p1_2;

public final class AfModeTimestampMatcher implements m_2.c_2 {

    public final p1_2 focusControl;

    public final int afMode;

    public final long timestamp;

    public AfModeTimestampMatcher(p1_2 focusControl, int afMode, long timestamp) {
        this.focusControl = focusControl;
        this.afMode = afMode;
        this.timestamp = timestamp;
    }

    // Completes the pending request once a result carries the expected AF mode and timestamp.
    @Override
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        p1_2 control = this.focusControl;
        control.getClass();
        boolean matched;
        // The mode is read from the result's CONTROL_AF_MODE entry, and the timestamp test is
        // handed to m_2.p. A result with the right mode but another timestamp returns false and
        // leaves h as it is.
        if (totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE).intValue() == this.afMode && m_2.p(totalCaptureResult, this.timestamp)) {
            q0.b_2.a_2<Void> completer = control.h;
            if (completer != null) {
                completer.a(null);
                // Nulling h after completing it means the completer is signalled at most once.
                control.h = null;
            }
            matched = true;
        } else {
            matched = false;
        }
        return matched;
    }
}
