/*
 * Binds string entries to dropdown rows, inflating one text row per view holder and forwarding
 * taps to a listener that must be set before the first row is created. When hiddenPosition is set,
 * rows at or after it show the next entry, so the hidden entry is skipped. Each holder keeps the
 * real index into items and reports it on click.
 */
package com.elsadex.weldevikUP.ui.menu.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HistoryMenuBinding;

import com.elsadex.instaxup.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import views.ViewFinder;

public final class StringSpinnerAdapter extends SpinnerAdapter<String> {
    /**
     * Read in createViewHolder, which throws if it is still null.
     */
    public OnItemClickListener listener;

    /**
     * Caches the bound string and its index in items, so a tap can report them without another
     * lookup.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final OnItemClickListener listener;
        public int position;
        public final HistoryMenuBinding binding;
        public String item;

        public ItemViewHolder(HistoryMenuBinding historyMenuBinding, OnItemClickListener onItemClickListener) {
            super(historyMenuBinding.rootView);
            this.binding = historyMenuBinding;
            this.listener = onItemClickListener;
            ((TextView) historyMenuBinding.recyclerMenu).setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            String str = this.item;
            if (str != null) {
                // The same string is passed both as the item and as the display text.
                this.listener.onItemClick(str, this.position, str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
        }
    }

    @Override // com.elsadex.weldevikUP.ui.menu.profile.SpinnerAdapter
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            int hidden = this.hiddenPosition;
            ArrayList<String> arrayList = this.items;
            // Positions at or after the hidden one map to the next item in the list.
            String str = position >= hidden && hidden != -1 ? arrayList.get(position + 1) : arrayList.get(position);
            // Example: with items A B C D E and hidden at 2, rows 0 to 3 show A, B, D, E and keep
            // indexes 0, 1, 3, 4. With -1, nothing is skipped.
            int hidden2 = this.hiddenPosition;
            if (position >= hidden2 && hidden2 != -1) {
                position++;
            }
            Intrinsics.checkNotNullParameter(str, "item");
            itemViewHolder.item = str;
            ((TextView) itemViewHolder.binding.recyclerMenu).setText(str);
            // The stored index is the shifted one, so the click callback reports the entry's index
            // in the full list.
            itemViewHolder.position = position;
        }
    }

    @Override // com.elsadex.weldevikUP.ui.menu.profile.SpinnerAdapter
    public final ItemViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without a parent; the RecyclerView attaches it later.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_spinner, null, false);
        TextView textView = (TextView) ViewFinder.findChildViewById(com.elsadex.instaxup.R.id.text, view);
        if (textView == null) {
            // If the text view is missing, row creation fails at once, and the message names the
            // expected id's resource.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.elsadex.instaxup.R.id.text)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        HistoryMenuBinding historyMenuBinding = new HistoryMenuBinding(constraintLayout, textView, 1);
        OnItemClickListener onItemClickListener = this.listener;
        if (onItemClickListener != null) {
            return new ItemViewHolder(historyMenuBinding, onItemClickListener);
        }
        Intrinsics.throwUninitializedPropertyAccessException("mListener");
        throw null;
    }
}
