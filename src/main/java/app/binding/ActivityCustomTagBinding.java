package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsadex.instaxup.R;

/** View binding of activity_custom_tag.xml (CustomTagActivity). */
public final class ActivityCustomTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText edtTxtTag;
    @NonNull
    public final RecyclerView historyTagRecyclerView;
    @NonNull
    public final RecyclerView newTagRecyclerView;
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtHistoryTitle;
    @NonNull
    public final TextView txtNewTag;
    @NonNull
    public final TextView txtSave;

    private ActivityCustomTagBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        edtTxtTag = root.findViewById(R.id.edtTxtTag);
        historyTagRecyclerView = root.findViewById(R.id.historyTagRecyclerView);
        newTagRecyclerView = root.findViewById(R.id.newTagRecyclerView);
        txtCancel = root.findViewById(R.id.txtCancel);
        txtHistoryTitle = root.findViewById(R.id.txtHistoryTitle);
        txtNewTag = root.findViewById(R.id.txtNewTag);
        txtSave = root.findViewById(R.id.txtSave);
    }

    /** The tag field, as the tag history's click handler reads it. */
    public EditText getTagInput() {
        return edtTxtTag;
    }

    /** The new tags' list, as the tag history's click handler reads it. */
    public RecyclerView getNewTagsList() {
        return newTagRecyclerView;
    }

    /** The history list, which shows the recent tags, as the tag history's click handler reads it. */
    public RecyclerView getRecentTagsList() {
        return historyTagRecyclerView;
    }

    @NonNull
    public static ActivityCustomTagBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_custom_tag, null, false));
    }

    @NonNull
    public static ActivityCustomTagBinding bind(@NonNull View view) {
        return new ActivityCustomTagBinding((ConstraintLayout) view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
