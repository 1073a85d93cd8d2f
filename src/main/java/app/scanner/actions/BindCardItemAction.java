/*
 * Fills one tag row of a RecyclerView. Given a holder and its position, it shows the name of the
 * activity's tag at that position and attaches a click listener to the remove icon that carries
 * the same position.
 */
package app.scanner.actions;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumDialogBinding;
import app.carousel.MenuItemClickListener;
import app.carousel.TagAdapter;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds a tag item view holder by index.
 */
public final class BindCardItemAction extends Lambda implements Function2 {

    public final CaptureDetailsScreenActivity activity;

    public BindCardItemAction(CaptureDetailsScreenActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object holder, Object index) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        // The position must be a valid index into activity.tags, or get throws
        // IndexOutOfBoundsException.
        int position = ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(viewHolder, "recyclerViewHolder");
        // The holder must be a TagAdapter.TagViewHolder; any other holder type throws
        // ClassCastException here.
        AlbumDialogBinding binding = ((TagAdapter.TagViewHolder) viewHolder).binding;
        TextView tagText = (TextView) binding.titleText;
        CaptureDetailsScreenActivity activity = this.activity;
        tagText.setText(activity.tags.get(position).name);
        ((ImageView) binding.imgRemoveTag).setOnClickListener(new MenuItemClickListener(position, 1, activity));
        return Unit.INSTANCE;
    }
}
