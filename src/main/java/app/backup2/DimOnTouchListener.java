/*
 * Dims a view to 30% opacity while a finger is down or moving on it, and restores full opacity on
 * any other action, such as up or cancel.
 */
package app.backup2;

import android.view.MotionEvent;
import android.view.View;

public final class DimOnTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
            view.setAlpha(1.0F);
        } else {
            view.setAlpha(0.3f);
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        return false;
    }
}
