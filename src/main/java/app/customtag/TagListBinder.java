/*
 * Binds one row of the newTags list: given a view holder and a position, it shows the name of the
 * tag at that position through the activity's bindTagView. Unlike HistoryTagBinder, it sets no
 * click listener on the row.
 */
package app.customtag;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumDialogBinding;
import app.carousel.TagAdapter;

import com.elsadex.weldevikUP.ui.tags.CustomTagActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TagListBinder extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final CustomTagActivity activity;

    public TagListBinder(CustomTagActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object p1, Object p2) {
        RecyclerView.ViewHolder recyclerViewHolder = (RecyclerView.ViewHolder) p1;
        int position = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(recyclerViewHolder, "recyclerViewHolder");
        TagAdapter.TagViewHolder viewHolder = (TagAdapter.TagViewHolder) recyclerViewHolder;
        CustomTagActivity activity = this.activity;
        // newTags is read when the row binds, so after the editor listener inserts at index 0 and
        // calls notifyItemInserted(0), the new row shows the new tag's name.
        String tagValue = activity.newTags.get(position).name;
        AlbumDialogBinding tagViewHolder = viewHolder.binding;
        activity.bindTagView(tagValue, tagViewHolder);
        return Unit.INSTANCE;
    }
}
