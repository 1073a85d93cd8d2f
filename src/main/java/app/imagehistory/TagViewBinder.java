/*
 * Binds one row of the manual tag list on the filter screen. It reads the tag at the given
 * position from the activity's manualTagsList and styles the background and text by whether the
 * tag is selected. It also hides the remove icon and attaches a fresh click listener for that tag.
 * The holder must be a TagAdapter.TagViewHolder, or the cast throws.
 */
package app.imagehistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumDialogBinding;
import app.carousel.TagAdapter;
import app.database.entity.ManualTag2;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.instaxup.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TagViewBinder extends Lambda implements Function2 {
    public final PhotoTagFilterScreenActivity activity;

    public TagViewBinder(PhotoTagFilterScreenActivity photoTagFilterScreenActivity) {
        super(2);
        this.activity = photoTagFilterScreenActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        int position = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(viewHolder, "recyclerViewHolder");
        TagAdapter.TagViewHolder tagViewHolder = (TagAdapter.TagViewHolder) viewHolder;
        PhotoTagFilterScreenActivity photoTagFilterScreenActivity = this.activity;
        // Position indexes manualTagsList directly, so the adapter's count must match that list's
        // size.
        Object tagItem = photoTagFilterScreenActivity.manualTagsList.get(position);
        Intrinsics.checkNotNullExpressionValue(tagItem, "manualTagsList[position]");
        ManualTag2 manualTag2 = (ManualTag2) tagItem;
        AlbumDialogBinding albumDialogBinding = tagViewHolder.binding;
        ImageView imageView = (ImageView) albumDialogBinding.imgBackground;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgBackground");
        // Selected tags get the selected background and white text, and unselected ones get the
        // default background with classic_background_color text, so each bind rewrites both for
        // recycled views.
        if (manualTag2.selected) {
            imageView.setImageResource(R.drawable.bg_photo_tag_filter_screen_text_view_selected);
        } else {
            imageView.setImageResource(R.drawable.bg_photo_tag_filter_screen_text_view_default);
        }
        TextView textView = (TextView) albumDialogBinding.tagText;
        textView.setText(manualTag2.name);
        if (manualTag2.selected) {
            textView.setTextColor(photoTagFilterScreenActivity.getColor(R.color.white));
        } else {
            textView.setTextColor(photoTagFilterScreenActivity.getColor(R.color.classic_background_color));
        }
        View imageView2 = (ImageView) albumDialogBinding.imgRemoveTag;
        Intrinsics.checkNotNullExpressionValue(imageView2, "imgRemoveTag");
        // The remove icon is always hidden in this list.
        imageView2.setVisibility(View.GONE);
        ((ConstraintLayout) albumDialogBinding.tagContainer).setOnClickListener(new TagFilterClickListener2(photoTagFilterScreenActivity, manualTag2, albumDialogBinding));
        return Unit.INSTANCE;
    }
}
