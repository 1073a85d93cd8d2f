/*
 * Keeps the dropdown's entries in one items list that setItems replaces wholesale, and leaves row
 * views to subclasses. The RecyclerView callbacks forward row creation to createViewHolder and row
 * binding to bindItem. Unless showAllItems is set, the list reports one row fewer than it holds,
 * so a subclass can skip the entry marked by hiddenPosition, which starts at -1 for none.
 */
package com.elsadex.weldevikUP.ui.menu.profile;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class SpinnerAdapter<DataType> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When false, getItemCount drops one row; SpinnerTextView.selectItem can switch it to false on
     * the first choice.
     */
    public boolean showAllItems;
    public final ArrayList<DataType> items = new ArrayList<>();
    public int hiddenPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(String item, int position, String text);
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    public abstract StringSpinnerAdapter.ItemViewHolder createViewHolder(ViewGroup parent);

    public final void setItems(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "items");
        ArrayList<DataType> arrayList2 = this.items;
        // Clearing and refilling the final list keeps the same instance, and notifyDataSetChanged
        // then makes the RecyclerView rebind every row.
        arrayList2.clear();
        arrayList2.addAll(arrayList);
        notifyDataSetChanged();
    }

    // One item stays hidden from the list unless all items are shown.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        int size = this.items.size();
        // With five items and showAllItems false, four rows are shown; with it true, all five are.
        return !this.showAllItems ? size - 1 : size;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindItem(holder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return createViewHolder(viewGroup);
    }
}
