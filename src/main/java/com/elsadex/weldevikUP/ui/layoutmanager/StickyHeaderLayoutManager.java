package com.elsadex.weldevikUP.ui.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical list of the profile screen's camera models; headerOffset is the pixel offset that
 * the section headers keep at the top.
 */
public final class StickyHeaderLayoutManager extends LinearLayoutManager {
    public int headerOffset;

    public StickyHeaderLayoutManager() {
        super((Context) null);
    }
}
