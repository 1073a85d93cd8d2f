/*
 * Binds the date-and-time settings screen: cancel and OK, edit and remove buttons for the date and
 * the time, their text fields, a candidate label and the recycler of choices. inflate creates the
 * layout without a parent and passes it to bind. bind casts the root and hands it to the private
 * constructor, which resolves the ten views itself with findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsadex.instaxup.R;

/** View binding of date_and_time_setting.xml (DateAndTimeSettingActivity). */
public final class DateAndTimeSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final ImageView btnEditDate;
    @NonNull
    public final ImageView btnEditTime;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final RecyclerView dateAndTimeRecyclerView;
    @NonNull
    public final ImageView imgRemoveDate;
    @NonNull
    public final ImageView imgRemoveTime;
    @NonNull
    public final TextView txtCandidate;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtTime;

    /**
     * findViewById returns null for an id absent from the tree, and the field then holds that
     * null. A view of another type throws ClassCastException at its assignment.
     */
    private DateAndTimeSettingBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        btnCancel = root.findViewById(R.id.btnCancel);
        btnEditDate = root.findViewById(R.id.btnEditDate);
        btnEditTime = root.findViewById(R.id.btnEditTime);
        btnOk = root.findViewById(R.id.btnOk);
        dateAndTimeRecyclerView = root.findViewById(R.id.dateAndTimeRecyclerView);
        imgRemoveDate = root.findViewById(R.id.imgRemoveDate);
        imgRemoveTime = root.findViewById(R.id.imgRemoveTime);
        txtCandidate = root.findViewById(R.id.txtCandidate);
        txtDate = root.findViewById(R.id.txtDate);
        txtTime = root.findViewById(R.id.txtTime);
    }

    @NonNull
    public static DateAndTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.date_and_time_setting, null, false));
    }

    @NonNull
    public static DateAndTimeSettingBinding bind(@NonNull View view) {
        // A root of another type throws ClassCastException before any lookup runs.
        return new DateAndTimeSettingBinding((ConstraintLayout) view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
