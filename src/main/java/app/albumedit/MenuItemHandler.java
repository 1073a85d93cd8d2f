/*
 * Dispatches a tapped popup option to the edit fragment by itemId, then dismisses the popup. Ids 1
 * and 3 to 7 each call one fragment handler, and id 2 marks the album favorite with animation. Id
 * 0 calls onSelectionCleared only when the option is not already selected. Unknown ids just close
 * the popup.
 */
package app.albumedit;

import android.widget.PopupWindow;

import app.dropdown.DropDownMenuOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuItemHandler extends Lambda<Unit> implements Function1<DropDownMenuOption, Unit> {

    public final BaseEditFragment fragment;
    public final PopupWindow popup;

    public MenuItemHandler(BaseEditFragment editFragmentBase,PopupWindow popup) {
        super(1);
        this.fragment = editFragmentBase;
        this.popup = popup;
    }

    @Override
    public Unit invoke(DropDownMenuOption menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");

        int itemId = menuItem.itemId;
        if (itemId == 0) {
            if (!menuItem.isSelected) {
                fragment.onSelectionCleared();
            }
        } else if (itemId == 1) {
            fragment.onShareSelected();
        } else if (itemId == 2) {
            fragment.setFavorite(true,true);
        } else if (itemId == 3) {
            fragment.onPrimaryAction();
        } else if (itemId == 4) {
            fragment.onDownload();
        } else if (itemId == 5) {
            fragment.onTagSelected();
        } else if (itemId == 6) {
            fragment.onHistorySelected();
        } else if (itemId == 7) {
            fragment.onDeleteSelected();
        }

        // Reached after every id, handled or not, so a completed pick leaves no popup open.
        popup.dismiss();
        return Unit.INSTANCE;
    }

}
