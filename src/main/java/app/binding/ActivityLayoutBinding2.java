/*
 * Inflates the filter screen's layout without a parent and looks up each child view by id once, in
 * the constructor, keeping them in final fields. Callers go through the static factory and then
 * attach getRoot themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsadex.instaxup.R;

/** Binding of activity_photo_tag_filter.xml, the library's filter screen. */
public final class ActivityLayoutBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Fields typed as plain View can hold any widget the layout uses under that id, but only
     * View's own methods are reachable through them.
     */
    public final View btnBack;
    public final TextView btnMini;
    public final TextView btnSquare;
    public final TextView btnWide;
    public final TextView startDateText;
    public final TextView endDateText;
    public final View btnClearStartDate;
    public final View btnClearEndDate;
    public final RecyclerView photoTagFilterRecyclerView;
    public final TextView noDataFoundTextview;
    public final View btnReset;
    public final View btnApply;

    /**
     * findViewById returns null for an id that this layout does not contain, and no field is
     * checked here.
     */
    private ActivityLayoutBinding2(ConstraintLayout rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btnBack);
        btnMini = rootView.findViewById(R.id.btnMini);
        btnSquare = rootView.findViewById(R.id.btnSquare);
        btnWide = rootView.findViewById(R.id.btnWide);
        startDateText = rootView.findViewById(R.id.startDateText);
        endDateText = rootView.findViewById(R.id.endDateText);
        btnClearStartDate = rootView.findViewById(R.id.btnClearStartDate);
        btnClearEndDate = rootView.findViewById(R.id.btnClearEndDate);
        photoTagFilterRecyclerView = rootView.findViewById(R.id.photoTagFilterRecyclerView);
        noDataFoundTextview = rootView.findViewById(R.id.noDataFoundTextview);
        btnReset = rootView.findViewById(R.id.btnReset);
        btnApply = rootView.findViewById(R.id.btnApply);
    }

    public static ActivityLayoutBinding2 inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not
        // resolved against any container.
        return new ActivityLayoutBinding2((ConstraintLayout) inflater.inflate(R.layout.activity_photo_tag_filter, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
