/*
 * Handles a tap on the toolbar menu button. After a 1200 ms debounce, it inflates the history
 * menu, shows it as a popup under the toolbar, and asks an ImageHistoryActivity host to show its
 * popup overlay. It then decorates and fills the menu list. Item spacing depends on the view type
 * and whether the album is a favorite. Picks go to MenuItemHandler, which calls the fragment's
 * handler and closes the popup. The debounce time is the static ClickDebounce.lastClickTime, so an
 * accepted click anywhere else that uses it also blocks this one.
 */
package app.albumedit;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.album.listeners.AlbumListItem;
import app.binding.HistoryMenuBinding;
import app.calendar.jobs.DismissHandler;
import app.carousel.MenuAdapter;
import app.decoration.ContextSpacingDecoration;
import app.decoration.GridSpacingDecoration;
import app.decoration.LinearSpacingDecoration;
import app.decoration.ListSpacingDecoration;
import app.dropdown.DropDownMenuOption;
import app.util.ClickDebounce;

import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.instaxup.R;

import app.dispatch.LayoutMode;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {

    public final BaseEditFragment fragment;
    public final View toolbarLayout;
    /**
     * This is the list the toolbar was bound with. It is read on every click, so its current
     * options and selection state shape the menu.
     */
    public final ArrayList menuList;
    public final String imageHistoryViewType;

    public MenuClickListener(BaseEditFragment fragment, ConstraintLayout toolbarLayout, ArrayList menuList, String imageHistoryViewType) {
        this.fragment = fragment;
        this.toolbarLayout = toolbarLayout;
        this.menuList = menuList;
        this.imageHistoryViewType = imageHistoryViewType;
    }

    @Override
    public void onClick(View it) {
        BaseEditFragment fragment = this.fragment;
        View toolbarLayout = this.toolbarLayout;
        ArrayList menuList = this.menuList;
        String imageHistoryViewType = this.imageHistoryViewType;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(toolbarLayout, "$toolbarLayout");
        Intrinsics.checkNotNullParameter(menuList, "$menuList");
        Intrinsics.checkNotNullParameter(imageHistoryViewType, "$imageHistoryViewType");

        // Ignore clicks arriving within 1200 ms of the last accepted one
        long sinceLastClick = SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime;
        boolean canClick;
        if (sinceLastClick < 1200) {
            canClick = false;
        } else {
            // Only an accepted click moves the timestamp, so rejected taps do not extend the
            // window. For example, taps at 0, 800 and 1300 ms open the menu at 0 and 1300.
            ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
            canClick = true;
        }

        if (canClick) {
            HistoryMenuBinding menuLayout = HistoryMenuBinding.inflate(fragment.getLayoutInflater());
            // Focusable true lets an outside touch or Back dismiss the popup.
            PopupWindow popup = new PopupWindow(menuLayout.rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // Gravity.RIGHT lines the popup up with the toolbar's right edge.
            popup.showAsDropDown(toolbarLayout, 0, 0, Gravity.RIGHT);

            FragmentActivity requireActivity = fragment.requireActivity();

            ImageHistoryActivity imageHistoryActivity;
            if (requireActivity instanceof ImageHistoryActivity) {
                imageHistoryActivity = (ImageHistoryActivity) requireActivity;
            } else {
                imageHistoryActivity = null;
            }

            if (imageHistoryActivity != null) {
                ImageHistoryActivity.animatePopUpOverlay(imageHistoryActivity, true, 6);
            }

            // Dismissal from any cause, whether a pick, an outside touch or Back, goes to
            // DismissHandler kind 1.
            popup.setOnDismissListener(new DismissHandler(1, fragment));

            ArrayList<DropDownMenuOption> selectedItems = new ArrayList<>();

            // Collects the options with itemId 3 that are currently selected. Their positions in
            // menuList become the exceptions passed to the list spacing decoration below.
            for (Object element : menuList) {
                DropDownMenuOption menuItem = (DropDownMenuOption) element;

                if (menuItem.itemId == 3 && menuItem.isSelected) {
                    selectedItems.add(menuItem);
                }
            }

            // Sized to selectedItems.size(); collectionSizeOrDefault uses 10 only for an iterable
            // that is not a collection.
            ArrayList<Integer> spacingExceptions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedItems, 10));

            for (DropDownMenuOption selectedItem : selectedItems) {
                // indexOf returns the first equal option, so equal duplicates in menuList would
                // share one index.
                spacingExceptions.add(Integer.valueOf(menuList.indexOf(selectedItem)));
            }

            // 1: gallery, 2: album that is not the favorite one, 3: favorite album
            int imageHistoryLayoutMode = 3;
            if (Intrinsics.areEqual(imageHistoryViewType, "gallery")) {
                imageHistoryLayoutMode = 1;
            } else {
                AlbumListItem album = fragment.getAlbum();
                if (!(album != null && album.isFavorite)) {
                    imageHistoryLayoutMode = 2;
                }
            }

            if (!Intrinsics.areEqual(imageHistoryViewType, "gallery")) {
                fragment.getAlbum();
            }

            // Spacing needs resources from an attached context. A detached fragment still gets the
            // adapter below, but no decorations.
            if (fragment.isAdded()) {
                // All four content paddings use the same _20sdp dimension and topPadding uses
                // _5sdp. Each float pixel size is truncated to an int.
                int contentPaddingS = (int) fragment.requireContext().getResources().getDimension(R.dimen._20sdp);
                int contentPaddingE = (int) fragment.requireContext().getResources().getDimension(R.dimen._20sdp);
                int contentPaddingT = (int) fragment.requireContext().getResources().getDimension(R.dimen._20sdp);
                int contentPaddingB = (int) fragment.requireContext().getResources().getDimension(R.dimen._20sdp);
                int topPadding = (int) fragment.requireContext().getResources().getDimension(R.dimen._5sdp);

                // Case 0 adds list spacing with the selected-item exceptions, case 1 adds context
                // spacing plus grid spacing, and case 2 adds linear spacing. Any other ordinal
                // adds no decoration.
                switch (LayoutMode.ordinal(imageHistoryLayoutMode)) {
                    case 0: {
                        RecyclerView recyclerMenu = (RecyclerView) menuLayout.recyclerMenu;
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        recyclerMenu.addItemDecoration(new ListSpacingDecoration(contentPaddingS, contentPaddingE, contentPaddingT, contentPaddingB, spacingExceptions, topPadding, requireContext));
                        break;
                    }
                    case 2: {
                        RecyclerView recyclerMenu = (RecyclerView) menuLayout.recyclerMenu;
                        recyclerMenu.addItemDecoration(new LinearSpacingDecoration(contentPaddingS, contentPaddingE, contentPaddingT, contentPaddingB, topPadding));
                        break;
                    }
                    case 1: {
                        RecyclerView recyclerMenu = (RecyclerView) menuLayout.recyclerMenu;
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        recyclerMenu.addItemDecoration(new ContextSpacingDecoration(requireContext));
                        recyclerMenu.addItemDecoration(new GridSpacingDecoration(contentPaddingS, contentPaddingE, contentPaddingT, contentPaddingB, topPadding));
                        break;
                    }
                }
            }

            RecyclerView recyclerMenu = (RecyclerView) menuLayout.recyclerMenu;
            MenuItemHandler menuItemHandler = new MenuItemHandler(fragment, popup);
            // The adapter is set whether or not decorations were added. MenuItemHandler holds the
            // popup so that a pick can close it.
            recyclerMenu.setAdapter(new MenuAdapter(menuList, imageHistoryViewType, menuItemHandler));
        }
    }
}
