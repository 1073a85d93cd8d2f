/*
 * RecyclerView adapter for drop-down menu options. Each row shows a trimmed title and an icon,
 * with an optional colour applied to both text and icon tint. When sourceType is "gallery",
 * binding also looks up the last option whose itemId is 3. That option controls whether the itemId
 * 2 row is dimmed and disabled, and only that option's row can show the selection indicator. Row
 * clicks go through MenuItemClickListener with kind 0, which passes the option at the bound
 * position to onItemClick.
 */
package app.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k_2;

import app.backup2.DimOnTouchListener;
import app.binding.GalleryMenuItemBinding;
import app.dropdown.DropDownMenuOption;

import com.elsadex.instaxup.R;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends RecyclerView.Adapter {
   public final ArrayList<DropDownMenuOption> items;
   /**
    * Only the exact string "gallery" turns on the sort and selection handling in onBindViewHolder.
    */
   public final String sourceType;
   public final Function1<DropDownMenuOption, Unit> onItemClick;

   public MenuAdapter(ArrayList<DropDownMenuOption> items, String sourceType, Function1<? super DropDownMenuOption, Unit> onItemClick) {
      this.items = items;
      this.sourceType = sourceType;
      this.onItemClick = (Function1<DropDownMenuOption, Unit>) onItemClick;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      MenuAdapter.MenuViewHolder holder = (MenuAdapter.MenuViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      GalleryMenuItemBinding binding = holder.binding;
      ViewGroup.LayoutParams layoutParams = binding.menuItemTv.getLayoutParams();
      ViewGroup.MarginLayoutParams params;
      // Only ConstraintLayout params get the start margin; any other params type leaves the
      // title's margin as it was.
      if (layoutParams instanceof ConstraintLayout.LayoutParams) {
         params = (ConstraintLayout.LayoutParams) layoutParams;
      } else {
         params = null;
      }

      if (params != null) {
         params.setMarginStart((int) k_2.b(1, 8.0F));
      }

      ArrayList<DropDownMenuOption> items = this.items;
      String title = kotlin.text.StringsKt.trim((CharSequence) items.get(position).title).toString();
      TextView titleView = binding.menuItemTv;
      titleView.setText(title);
      int drawableResourceId = items.get(position).drawableResourceId;
      ImageView iconView = binding.menuImageView;
      iconView.setImageResource(drawableResourceId);
      View parentView = binding.menuItemParent;
      Intrinsics.checkNotNullExpressionValue(parentView, "holder.binding.menuItemParent");
      parentView.setOnTouchListener(new DimOnTouchListener());
      Number textColor = items.get(position).textColor;
      // A null colour skips tinting for this row and leaves the existing text colour and icon tint
      // in place.
      if (textColor != null) {
         int color = textColor.intValue();
         titleView.setTextColor(color);
         Intrinsics.checkNotNullExpressionValue(iconView, "holder.binding.menuImageView");
         iconView.getDrawable().setTint(color);
      }

      if (Intrinsics.areEqual(this.sourceType, "gallery")) {
         int selectionIndex = -1;
         // This requires at least one option with itemId 3. If there is none, sortIndex stays -1
         // and items.get(-1) throws IndexOutOfBoundsException.
         if (items.get(position).itemId == 2) {
            // Index of the last option with id 3
            int sortIndex = -1;
            ListIterator<DropDownMenuOption> sortIterator = items.listIterator(items.size());
            while (sortIterator.hasPrevious()) {
               if (sortIterator.previous().itemId == 3) {
                  // After previous(), nextIndex() equals the index of the element just returned.
                  // For ids [1, 3, 2, 3] the backward scan stops at index 3, so the last match
                  // wins.
                  sortIndex = sortIterator.nextIndex();
                  break;
               }
            }

            if (items.get(sortIndex).disableSortOption) {
               // At alpha 0.2 and disabled, the row stays visible but its click listener no longer
               // fires.
               parentView.setAlpha(0.2F);
               parentView.setEnabled(false);
            }
         }

         // The same backward search runs again for every gallery row, whatever the row's own
         // itemId, to find which row may show the indicator.
         ListIterator<DropDownMenuOption> iterator = items.listIterator(items.size());
         while (iterator.hasPrevious()) {
            if (iterator.previous().itemId == 3) {
               selectionIndex = iterator.nextIndex();
               break;
            }
         }

         View selectionView = binding.itemSelectionView;
         // Both conditions must hold. With ids [1, 3, 2, 3], row 1 never shows the indicator even
         // when selected; row 3 shows it only if isSelected is set.
         if (position == selectionIndex && items.get(position).isSelected) {
            Intrinsics.checkNotNullExpressionValue(selectionView, "holder.binding.itemSelectionView");
            selectionView.setVisibility(View.VISIBLE);
         } else {
            Intrinsics.checkNotNullExpressionValue(selectionView, "holder.binding.itemSelectionView");
            selectionView.setVisibility(View.GONE);
         }
      }

      // The position is captured at bind time, and the option is read from the list when the click
      // happens.
      parentView.setOnClickListener(new MenuItemClickListener(position, 0, this));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      parent.getContext();
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gallery_menu_item, parent, false);
      // Lookups go selection view, icon, then title. missingId is advanced before each lookup, so
      // the exception names the first view that is missing.
      int missingId = R.id.itemSelectionView;
      ImageView selectionView = (ImageView) views.ViewFinder.find(R.id.itemSelectionView, view);
      if (selectionView != null) {
         missingId = R.id.menuImageView;
         ImageView iconView = (ImageView) views.ViewFinder.find(R.id.menuImageView, view);
         if (iconView != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = R.id.menuItemTv;
            TextView titleView = (TextView) views.ViewFinder.find(R.id.menuItemTv, view);
            if (titleView != null) {
               // The inflated root layout is passed in two argument slots of the binding.
               return new MenuAdapter.MenuViewHolder(new GalleryMenuItemBinding(layout, selectionView, iconView, layout, titleView));
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static final class MenuViewHolder extends RecyclerView.ViewHolder {
      public final GalleryMenuItemBinding binding;

      public MenuViewHolder(GalleryMenuItemBinding binding) {
         super(binding.rootView);
         this.binding = binding;
      }
   }
}
