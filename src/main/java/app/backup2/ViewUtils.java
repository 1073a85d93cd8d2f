package app.backup2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HistoryMenuBinding;
import app.bellenor.BelleNorActivity2;

import com.elsadex.instaxup.R;

import app.decoration.LinearSpacingDecoration;

import java.util.Calendar;

/**
 *  view utils functions used in app
 *
 */
public final class ViewUtils {

    /**
     *  Adds spacing around the items of the binding's RecyclerView.
     *
     *  @param activity The activity whose resources give the dimensions
     *  @param binding  binding holding the RecyclerView
     *
     */
    public static void applyRecyclerSpacing(BelleNorActivity2 activity, HistoryMenuBinding binding) {
        int topMargin, bottomMargin, leftMargin, rightMargin, extranMargin;
        // getDimension returns pixels as a float, and the cast truncates, e.g. 52.7 becomes 52.
        leftMargin = (int)activity.getResources().getDimension(R.dimen._20sdp);
        topMargin = (int)activity.getResources().getDimension(R.dimen._20sdp);
        rightMargin = (int)activity.getResources().getDimension(R.dimen._20sdp);
        bottomMargin = (int)activity.getResources().getDimension(R.dimen._20sdp);
        extranMargin = (int)activity.getResources().getDimension(R.dimen._5sdp);
        ((RecyclerView)binding.recyclerMenu).addItemDecoration(new LinearSpacingDecoration(leftMargin, topMargin, rightMargin, bottomMargin,extranMargin));
    }

    /** The same spacing, for a menu shown by a screen on another base (the calendar day screen). */
    public static void applyRecyclerSpacing(android.content.Context context, HistoryMenuBinding binding) {
        int margin = (int) context.getResources().getDimension(R.dimen._20sdp);
        int extraMargin = (int) context.getResources().getDimension(R.dimen._5sdp);
        ((RecyclerView) binding.recyclerMenu).addItemDecoration(new LinearSpacingDecoration(margin, margin, margin, margin, extraMargin));
    }

    /**
     *  set the end of the day by changing the calendar given to 23:59:59.999
     */
    public static void setEndOfDay(Calendar calendar) {
        // Only the time of day changes; the date fields stay. For example, 10:15:00.000 becomes
        // 23:59:59.999 on the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /** Sets the calendar to the start of its day, 00:00:00.000; the date fields stay. */
    public static void normalizeTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** The context a screen's own launches run in: the scope's, i.e. its main thread. */
    public static kotlin.coroutines.CoroutineContext launchContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    /** The view with the id in rootView's tree, or null (ViewBindings' lookup, id first). */
    public static View findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /**
     *  animate the visibility
     *
     *  @param visible if will be visible
     *  @param view Given view for set visible on animation
     *  @param flags when bit 2 is set the duration is 200 ms, else 0
     *
     */
    public static void animateVisibility(boolean visible, View view, int flags) {
        // This tests the value 2: flags 2 or 3 animate over 200 ms, while flags 0 or 1 jump at
        // once.
        boolean useDefaultDuration = (flags & 2) != 0;
        int duration = useDefaultDuration ? 200 : 0;
        ViewPropertyAnimator animator = view.animate();
        if (visible) {
            // The view is made visible before fading in, so the fade can be seen. Alpha starts
            // from the view's current value.
            view.setVisibility(View.VISIBLE);
            animator.alpha(1.0F);
            animator.withEndAction(() -> {
            });
        } else {
            animator.alpha(0.0F);
            // GONE is set only in the end action, so the fade-out plays before the view leaves the
            // layout.
            animator.withEndAction(() -> view.setVisibility(View.GONE));
        }
        animator.setDuration(duration).start();
    }
}
