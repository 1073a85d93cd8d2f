/*
 * Binds one row of the history tag list: given a view holder and a position, it reads the
 * ManualTag2 at that position in the activity's historyTags, shows its name through bindTagView,
 * and puts a ViewClickListener holding the activity and that tag on the row root.
 */
package app.customtag;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumDialogBinding;
import app.calendar.jobs.ViewClickListener;
import app.carousel.TagAdapter;
import app.database.entity.ManualTag2;

import com.elsadex.weldevikUP.ui.tags.CustomTagActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HistoryTagBinder extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final CustomTagActivity activity;

    public HistoryTagBinder(CustomTagActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object p1, Object p2) {
        RecyclerView.ViewHolder recyclerViewHolder = (RecyclerView.ViewHolder) p1;
        // position must be a valid index into historyTags at bind time; get throws
        // IndexOutOfBoundsException otherwise, so the adapter's count has to follow that list.
        int position = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(recyclerViewHolder, "recyclerViewHolder");
        // The cast assumes the adapter creates TagAdapter.TagViewHolder holders; any other holder
        // type throws ClassCastException.
        TagAdapter.TagViewHolder viewHolder = (TagAdapter.TagViewHolder) recyclerViewHolder;
        CustomTagActivity activity = this.activity;
        ManualTag2 tagTemp = activity.historyTags.get(position);
        String tagValue = activity.historyTags.get(position).name;
        AlbumDialogBinding tagViewHolder = viewHolder.binding;
        activity.bindTagView(tagValue, tagViewHolder);
        // The listener captures the tag object, not the position, so a later reorder of
        // historyTags does not change which tag it refers to.
        android.view.View.OnClickListener onClickListener = new ViewClickListener(4, activity, tagTemp);
        tagViewHolder.root.setOnClickListener(onClickListener);
        return Unit.INSTANCE;
    }
}
