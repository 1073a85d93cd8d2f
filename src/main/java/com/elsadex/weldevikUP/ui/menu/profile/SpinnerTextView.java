/*
 * A text view that opens a dropdown of its adapter's rows in a PopupWindow, which holds a vertical
 * RecyclerView built in the constructor from styled attributes. A tap release opens or closes the
 * popup, swaps the background resource and animates the arrow drawable's level. onMeasure keeps
 * the popup as wide as the view and as tall as rows times itemHeight. selectItem stores the chosen
 * position, shows its text, closes the popup and tells the adapter to hide that entry. setAdapter
 * must run before the view is measured or touched, because those paths throw while adapter is
 * null.
 */
package com.elsadex.weldevikUP.ui.menu.profile;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.calendar.jobs.PopupDismissHandler;

import com.elsadex.instaxup.R;

public final class SpinnerTextView<DataType> extends AppCompatTextView {
    public SpinnerAdapter<DataType> adapter;
    /**
     * Row height in pixels, or a negative layout constant such as -2 for wrap content, which is
     * then used unchanged as the popup height.
     */
    public int itemHeight;
    public RecyclerView recyclerView;
    /**
     * -1 means no resource, and the background is then left as it is on close;
     * pressedBackgroundResId works the same way on open.
     */
    public int normalBackgroundResId = -1;
    /**
     * One-shot flag: the first selectItem call clears it, switches the adapter to hiding one row
     * and recomputes the popup height.
     */
    public boolean needsHeightReset;
    public int pressedBackgroundResId = -1;
    public PopupWindow popupWindow;
    /**
     * Index into the adapter's full items list, or -1 before any selection.
     */
    public int selectedPosition = -1;
    public Drawable popupBackground;
    public Drawable arrowDrawable;
    public static final int FIRST_POSITION = 0;

    public SpinnerTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        PopupDismissHandler popupDismissHandler = new PopupDismissHandler(this, 1);
        // Attributes are read by index within the SpinnerTextView styleable, and the array is
        // recycled once every value has been read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SpinnerTextView);
        if (obtainStyledAttributes != null) {
            // getLayoutDimension returns pixels, MATCH_PARENT (-1) or WRAP_CONTENT (-2), and
            // defaults to -2 when the attribute is unset.
            this.itemHeight = obtainStyledAttributes.getLayoutDimension(3, -2);
            obtainStyledAttributes.getDimensionPixelSize(4, -2);
            this.normalBackgroundResId = obtainStyledAttributes.getResourceId(1, -1);
            this.pressedBackgroundResId = obtainStyledAttributes.getResourceId(5, -1);
            if (obtainStyledAttributes.hasValue(2)) {
                this.popupBackground = obtainStyledAttributes.getDrawable(2);
            }
            if (obtainStyledAttributes.hasValue(0)) {
                this.arrowDrawable = obtainStyledAttributes.getDrawable(0);
                // The arrow is drawn at the end of the text; animateArrow later changes its level.
                setCompoundDrawablesWithIntrinsicBounds(null, null, this.arrowDrawable, null);
            }
            this.needsHeightReset = obtainStyledAttributes.getBoolean(6, false);
            obtainStyledAttributes.recycle();
        }
        RecyclerView recyclerView = new RecyclerView(context, null);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.recyclerView = recyclerView;
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(this.recyclerView);
        // Outside-touchable plus focusable lets a tap outside the popup, or the back key, close
        // it, and closing runs the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(popupDismissHandler);
        Drawable drawable = this.popupBackground;
        if (drawable != null) {
            popupWindow.setBackgroundDrawable(drawable);
        }
        this.popupWindow = popupWindow;
    }

    /**
     * Animates the drawable level across its full 0 to 10000 range: forward when opening, backward
     * when closing. A level-aware drawable such as a rotation therefore turns the arrow.
     */
    public final void animateArrow(boolean open) {
        int fromLevel = open ? 0 : 10000;
        int toLevel = open ? 10000 : 0;
        Drawable drawable = this.arrowDrawable;
        if (drawable != null) {
            ObjectAnimator.ofInt(drawable, "level", fromLevel, toLevel).start();
        }
    }

    /**
     * Reads from the full items list rather than the displayed rows, because selectedPosition
     * already holds the shifted index. Returns null while nothing is selected or the list is
     * empty.
     */
    public final DataType getSelectedItem() {
        SpinnerAdapter<DataType> adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        int position = this.selectedPosition;
        ArrayList<DataType> arrayList = adapter.items;
        if (!arrayList.isEmpty() && position >= 0) {
            return arrayList.get(position);
        }
        return null;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
            throw null;
        }
        // The popup takes the width this view is offered, so the dropdown lines up with it.
        popupWindow.setWidth(View.MeasureSpec.getSize(widthMeasureSpec));
        PopupWindow popupWindow2 = this.popupWindow;
        if (popupWindow2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
            throw null;
        }
        int height = this.itemHeight;
        SpinnerAdapter<DataType> adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Popup height is rows times itemHeight, so 4 rows at 120 px give 480. A negative
        // itemHeight such as -2 replaces the product and is passed on as a layout constant.
        int itemCount = adapter.getItemCount() * height;
        if (this.itemHeight < 0) {
            itemCount = this.itemHeight;
        }
        popupWindow2.setHeight(itemCount);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 1 is ACTION_UP, so the popup toggles on release, and only while the view is
        // enabled and clickable.
        if ((motionEvent != null && motionEvent.getAction() == 1) && isEnabled() && isClickable()) {
            PopupWindow popupWindow = this.popupWindow;
            if (popupWindow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
                throw null;
            }
            if (popupWindow.isShowing()) {
                PopupWindow popupWindow2 = this.popupWindow;
                if (popupWindow2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
                    throw null;
                }
                popupWindow2.dismiss();
                // Closing restores the normal background when one was configured, then turns the
                // arrow back.
                int normalResId = this.normalBackgroundResId;
                if (normalResId != -1) {
                    setBackgroundResource(normalResId);
                }
                animateArrow(false);
            } else {
                SpinnerAdapter<DataType> adapter = this.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // With no rows the popup never opens.
                if (adapter.getItemCount() > 0) {
                    int pressedResId = this.pressedBackgroundResId;
                    if (pressedResId != -1) {
                        setBackgroundResource(pressedResId);
                    }
                    animateArrow(true);
                    PopupWindow popupWindow3 = this.popupWindow;
                    if (popupWindow3 != null) {
                        // Anchors the popup directly below this view.
                        popupWindow3.showAsDropDown(this);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
                        throw null;
                    }
                }
            }
        }
        // The superclass still receives the event, so click listeners and pressed state keep
        // working.
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Takes an index into the full items list, as StringSpinnerAdapter rows report it, and the
     * text to show.
     */
    public final void selectItem(int position, String text) {
        this.selectedPosition = position;
        setText(text);
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
            throw null;
        }
        popupWindow.dismiss();
        int normalResId = this.normalBackgroundResId;
        if (normalResId != -1) {
            setBackgroundResource(normalResId);
        }
        animateArrow(false);
        SpinnerAdapter<DataType> adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The chosen entry becomes the hidden one, so afterwards the list shows every other item.
        adapter.hiddenPosition = position;
        adapter.notifyDataSetChanged();
        // Runs once: the first selection stops showing all items and shrinks the popup by one row,
        // so 5 rows at 120 px (600) become 4 rows (480).
        if (this.needsHeightReset) {
            this.needsHeightReset = false;
            SpinnerAdapter<DataType> adapter2 = this.adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            adapter2.showAllItems = false;
            PopupWindow popupWindow2 = this.popupWindow;
            if (popupWindow2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
                throw null;
            }
            int height = this.itemHeight;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            int itemCount = adapter2.getItemCount() * height;
            if (this.itemHeight < 0) {
                itemCount = this.itemHeight;
            }
            popupWindow2.setHeight(itemCount);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * This view and the RecyclerView share one adapter: the view reads its items and sets
     * hiddenPosition and showAllItems on it, while the RecyclerView renders it.
     */
    public final void setAdapter(SpinnerAdapter<DataType> spinnerAdapter) {
        Intrinsics.checkNotNullParameter(spinnerAdapter, "adapter");
        this.adapter = spinnerAdapter;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(spinnerAdapter);
        }
    }

    /**
     * Each call adds another decoration; none are removed here.
     */
    public final void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        Intrinsics.checkNotNullParameter(itemDecoration, "itemDecoration");
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }
}
