/*
 * Shows texture choices as icons with a focus marker. On tap it highlights the item, records it as
 * the fragment's texture and shows its image in the texture view.
 */
package bgchange;

import android.view.View;
import android.widget.ImageView;

import app.adapter.IconAdapter;
import app.color.BackgroundItem;

import com.elsadex.instaxup.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ImageItemBinder implements IconAdapter.ItemBinder<BackgroundItem> {
    /**
     * A shared mutable holder read at click time, so an adapter stored in it after this binder is
     * built is still found; a null element skips the highlight.
     */
    public final Ref.ObjectRef<IconAdapter<BackgroundItem>> listHolder;
    public final BgChangeFragment owner;

    public ImageItemBinder(Ref.ObjectRef<IconAdapter<BackgroundItem>> listHolder, BgChangeFragment bgChangeFragment) {
        this.listHolder = listHolder;
        this.owner = bgChangeFragment;
    }

    @Override // IconAdapter.ItemBinder
    public void bindItem(View view, BackgroundItem backgroundItem, boolean isSelected) {
        Intrinsics.checkNotNullParameter(backgroundItem, "model");
        ImageView icon = (ImageView) view.findViewById(R.id.imgIcon);
        ImageView focusIcon = (ImageView) view.findViewById(R.id.imgFocusIcon);
        // The icon uses the item's uid, while the texture view below uses its resId.
        icon.setImageResource(backgroundItem.uid);
        // INVISIBLE keeps the icon's space.
        focusIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override // IconAdapter.ItemBinder
    public void onItemClicked(int position, IconAdapter adapter) {
        IconAdapter<BackgroundItem> textureAdapter = this.listHolder.element;
        if (textureAdapter != null) {
            textureAdapter.select(position);
        }
        // The position indexes the fragment's texture list, so it must match the adapter's order.
        this.owner.selectTexture(this.owner.textureItems.get(position));
        ImageView textureView = this.owner.bgTextureView;
        if (textureView != null) {
            textureView.setImageResource(this.owner.textureItems.get(position).resId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bgTextureView");
            throw null;
        }
    }
}
