/*
 * Builds the preset texture picker and restores its selection. textureItems go into a
 * SelectableListAdapter shown in a six-column grid. The presetImageId saved in bgColorItem then
 * selects the matching texture, with index 7 as the fallback. The adapter is held in a
 * Ref.ObjectRef created before the adapter exists, so ImageItemBinder can reach it once it is
 * assigned.
 */
package bgchange;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase;
import com.elsadex.instaxup.R;

import java.util.ArrayList;
import java.util.Iterator;

import adapter.SelectableListAdapter;

import app.binding.BgChangeBinding;

import app.color.BackgroundItem;

public final class PresetListSetup extends Lambda implements Function0 {
    public final BgChangeFragment fragment;

    public PresetListSetup(BgChangeFragment bgChangeFragment) {
        super(0);
        this.fragment = bgChangeFragment;
    }

    public final Object invoke() {
        // Starts empty and is filled just below; the binder must not read it before the adapter is
        // assigned.
        Ref.ObjectRef adapterRef = new Ref.ObjectRef();
        BgChangeFragment bgChangeFragment = this.fragment;
        // Needs at least eight entries, since index 7 is read as the fallback and get throws
        // otherwise.
        ArrayList textureList = bgChangeFragment.textureItems;
        ImageItemBinder imageItemBinder = new ImageItemBinder(adapterRef, bgChangeFragment);
        BgChangeBinding bgChangeBinding = this.fragment.binding;
        if (bgChangeBinding != null) {
            RecyclerView recyclerView = bgChangeBinding.layoutColorEdit.presetImgRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.layoutColorEdit.presetImgRecyclerView");
            adapterRef.element = new SelectableListAdapter(textureList, R.layout.item_img_select_for_bg, recyclerView, imageItemBinder);
            BgChangeBinding bgChangeBinding2 = this.fragment.binding;
            if (bgChangeBinding2 != null) {
                // The result is unused; it only throws IllegalStateException when the fragment has
                // no context.
                this.fragment.requireContext();
                bgChangeBinding2.layoutColorEdit.presetImgRecyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireContext(), 6));
                BgChangeBinding bgChangeBinding3 = this.fragment.binding;
                if (bgChangeBinding3 != null) {
                    bgChangeBinding3.layoutColorEdit.presetImgRecyclerView.setAdapter((RecyclerView.Adapter) adapterRef.element);
                    // A null bgColorItem skips the search; match stays null and the default branch
                    // selects index 7.
                    EditBackgroundBase.PresetImageModeDetails presetImageModeDetails = this.fragment.bgColorItem;
                    Object match;
                    if (presetImageModeDetails != null) {
                        Iterator it = textureList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                // The first texture whose name equals presetImageId wins; areEqual
                                // also treats two nulls as equal.
                                if (Intrinsics.areEqual(((BackgroundItem) next).name, presetImageModeDetails.presetImageId)) {
                                    match = next;
                                    break;
                                }
                            } else {
                                match = null;
                                break;
                            }
                        }
                        BackgroundItem backgroundItem = (BackgroundItem) match;
                        if (backgroundItem == null) {
                            Object defaultItem = textureList.get(7);
                            Intrinsics.checkNotNullExpressionValue(defaultItem, "imgList[Constants.BG_EDI…TIAL_PRESET_IMG_POSITION]");
                            backgroundItem = (BackgroundItem) defaultItem;
                        }
                        // Here the texture is applied before the highlight moves, the reverse of
                        // the colour list. An unknown id ends up on index 7.
                        this.fragment.selectTexture(backgroundItem);
                        int position = textureList.indexOf(backgroundItem);
                        ((SelectableListAdapter) adapterRef.element).setSelectedPosition(position);
                        // A non-null match marks that saved details were applied, which skips the
                        // default branch.
                        match = Unit.INSTANCE;
                    } else {
                        match = null;
                    }
                    // Reached only when bgColorItem is null; index 7 is applied and highlighted.
                    if (match == null) {
                        this.fragment.selectTexture((BackgroundItem) textureList.get(7));
                        ((SelectableListAdapter) adapterRef.element).setSelectedPosition(7);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
