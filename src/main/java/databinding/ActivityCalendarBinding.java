/*
 * Holds the calendar screen's views in final fields, each set once by the public constructor from
 * views the caller has already found. Nothing here inflates a layout or looks a view up, so there
 * is no check for missing views at this point. getRoot returns the rootView argument, which is
 * kept apart from the public root field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.ToolbarBinding;

/** View binding of layout/activity_calendar.xml; CalendarActivity looks the views up itself. */
public final class ActivityCalendarBinding implements ViewBinding {
    /**
     * Reached only through getRoot. Unlike root, it is private, so outside code gets the top view
     * through the ViewBinding contract.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout bgChangeContainer;
    public final ImageView bgImage;
    public final FrameLayout bgPlaceholder;
    public final View dragOverlay;
    public final View mainEnd;
    public final View mainStart;
    /**
     * Set from its own constructor argument, so it need not be the same view as rootView; the
     * constructor never compares them.
     */
    public final ConstraintLayout root;
    public final View popUpMenuOverlay;
    /**
     * A nested binding for the included toolbar, handed in already bound.
     */
    public final ToolbarBinding toolbarLayout;
    public final View toolbarOverlay;
    public final TextView tvMonthAndYear;
    public final ViewPager2 viewPager;

    public ActivityCalendarBinding(ConstraintLayout rootView, FrameLayout bgChangeContainer, ImageView bgImage,
            FrameLayout bgPlaceholder, View dragOverlay, View mainEnd, View mainStart, ConstraintLayout root,
            View popUpMenuOverlay, ToolbarBinding toolbarLayout, View toolbarOverlay, TextView tvMonthAndYear,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bgChangeContainer = bgChangeContainer;
        this.bgImage = bgImage;
        this.bgPlaceholder = bgPlaceholder;
        this.dragOverlay = dragOverlay;
        this.mainEnd = mainEnd;
        this.mainStart = mainStart;
        this.root = root;
        this.popUpMenuOverlay = popUpMenuOverlay;
        this.toolbarLayout = toolbarLayout;
        this.toolbarOverlay = toolbarOverlay;
        this.tvMonthAndYear = tvMonthAndYear;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
