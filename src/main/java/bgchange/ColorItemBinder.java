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
    public void bindItem(View view, ColorOption colorOption, boolean z) {
        Intrinsics.checkNotNullParameter(colorOption, "model");
        ImageView imageView = (ImageView) view.findViewById(R.id.imgIcon);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.imgFocusIcon);
        imageView.setImageResource(colorOption.uid);
        // INVISIBLE keeps the focus icon's space, so the item layout does not shift.
        imageView2.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    @Override // IconAdapter.ItemBinder
    public void onItemClicked(int i, IconAdapter adapter) {
        BgChangeFragment bgChangeFragment = this.owner;
        // The first item opens the gradient picker
        if (i == 0) {
            bgChangeFragment.setEditMode(EditMode.COLOR_GRADIENT_MODE);
            return;
        }
        // Position 0 never gets here. Other positions move the highlight, then pick the colour at
        // the same index, so colorItems must follow the adapter's order.
        IconAdapter<ColorOption> colorAdapter = this.owner.colorProvider;
        if (colorAdapter != null) {
            colorAdapter.select(i);
        }
        this.owner.selectColor(this.owner.colorItems.get(i));
    }
}
