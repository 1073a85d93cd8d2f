/*
 * Only holds the root, close button, checkbox and video player view passed to its public
 * constructor. It performs no lookup and no null check, so the code that builds it decides which
 * views it gets and whether any of them is null.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/** View binding of layout/layout_calendar_guidance.xml (the calendar's guidance video dialog). */
public final class LayoutCalendarGuidanceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnClose;
    public final CheckBox checkBox;
    public final PlayerView videoView;

    /**
     * Stores the arguments as given; getRoot later returns rootView.
     */
    public LayoutCalendarGuidanceBinding(ConstraintLayout rootView, Button btnClose, CheckBox checkBox, PlayerView videoView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.checkBox = checkBox;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
