/*
 * Supplies tag chips to a RecyclerView, keeping the tag list only for its size. All binding goes
 * to the caller's binder function, which receives the holder and the position. The binder must
 * therefore read the tags itself and cast the holder to TagViewHolder to reach the chip views.
 * onCreateViewHolder builds each holder from single_tag_layout, whose root must be a
 * FlexboxLayout.
 */
package app.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumDialogBinding;
import app.database.entity.ManualTag2;
import views.ViewFinder;

import com.elsadex.instaxup.R;
import com.google.android.flexbox.FlexboxLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ManualTag2> tags;
    public final Function2<RecyclerView.ViewHolder, Integer, Unit> binder;

    public TagAdapter(ArrayList<ManualTag2> dataList, Function2<? super RecyclerView.ViewHolder, ? super Integer, Unit> binder) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.tags = dataList;
        // An unchecked cast narrows the wildcard function type. The binder is only ever invoked
        // with a holder and a boxed position, which its declared bounds accept.
        this.binder = (Function2<RecyclerView.ViewHolder, Integer, Unit>) binder;
    }

    @Override
    public final int getItemCount() {
        return tags.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position is boxed to an Integer for the binder, and the adapter itself sets no view
        // state.
        binder.invoke(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemLayout = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.single_tag_layout, parent, false);
        // The cast throws ClassCastException when the layout root is not a FlexboxLayout.
        FlexboxLayout rootLayout = (FlexboxLayout) itemLayout;
        // Remember the id of the first required view that is missing
        int missingId = R.id.imgBackground;
        ImageView imgBackground = (ImageView) ViewFinder.findViewById(R.id.imgBackground, itemLayout);
        if (imgBackground != null) {
            missingId = R.id.imgRemoveTag;
            ImageView imgRemoveTag = (ImageView) ViewFinder.findViewById(R.id.imgRemoveTag, itemLayout);
            if (imgRemoveTag != null) {
                missingId = R.id.tagContainer;
                ConstraintLayout tagContainer = (ConstraintLayout) ViewFinder.findViewById(R.id.tagContainer, itemLayout);
                if (tagContainer != null) {
                    missingId = R.id.tagContentContainer;
                    ConstraintLayout tagContentContainer = (ConstraintLayout) ViewFinder.findViewById(R.id.tagContentContainer, itemLayout);
                    if (tagContentContainer != null) {
                        missingId = R.id.txtTag;
                        TextView txtTag = (TextView) ViewFinder.findViewById(R.id.txtTag, itemLayout);
                        if (txtTag != null) {
                            // The root is passed twice, once as the binding's root and once as its
                            // first view.
                            AlbumDialogBinding binding = new AlbumDialogBinding(rootLayout, rootLayout, imgBackground, imgRemoveTag, tagContainer, tagContentContainer, txtTag);
                            return new TagViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = itemLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public final AlbumDialogBinding binding;

        public TagViewHolder(AlbumDialogBinding binding) {
            // The chip's root FlexboxLayout (onCreateViewHolder hands it over first) becomes the
            // holder's itemView.
            super((FlexboxLayout) binding.root);
            this.binding = binding;
        }
    }
}
