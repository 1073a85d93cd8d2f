/*
 * Draws each color option as an icon with a focus marker. Taps become color choices or a switch to
 * the gradient picker on the owning fragment.
 */
package bgchange;

import android.view.View;
import android.widget.ImageView;

import app.adapter.IconAdapter;
import app.color.ColorOption;

import com.elsadex.instaxup.R;

import kotlin.jvm.internal.Intrinsics;

public final class ColorItemBinder implements IconAdapter.ItemBinder<ColorOption> {
    public final BgChangeFragment owner;

    public ColorItemBinder(BgChangeFragment bgChangeFragment) {
        this.owner = bgChangeFragment;
    }

    @Override // IconAdapter.ItemBinder
    public void bindItem(View view, ColorOption colorOption, boolean isSelected) {
        Intrinsics.checkNotNullParameter(colorOption, "model");
        ImageView icon = (ImageView) view.findViewById(R.id.imgIcon);
        ImageView focusIcon = (ImageView) view.findViewById(R.id.imgFocusIcon);
        // The option's uid is used as a drawable resource id.
        icon.setImageResource(colorOption.uid);
        // INVISIBLE keeps the focus icon's space, so the item layout does not shift.
        focusIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override // IconAdapter.ItemBinder
    public void onItemClicked(int position, IconAdapter adapter) {
        BgChangeFragment bgChangeFragment = this.owner;
        // The first item opens the gradient picker
        if (position == 0) {
            // Position 0 is not highlighted or selected here; it only changes the mode.
            bgChangeFragment.setEditMode(EditMode.COLOR_GRADIENT_MODE);
            return;
        }
        IconAdapter<ColorOption> colorAdapter = this.owner.colorProvider;
        if (colorAdapter != null) {
            // The adapter highlight is updated before the color is applied; without an adapter,
            // only the color is applied.
            colorAdapter.select(position);
        }
        // The position indexes the fragment's color list, so the adapter and the list must stay in
        // the same order.
        this.owner.selectColor(this.owner.colorItems.get(position));
    }
}
