/*
 * Applies the theme, inflates the activity_baidu_map layout and shows its root ConstraintLayout as
 * this activity's content.
 */
package com.elsadex.weldevikUP.ui.location_tag;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsadex.instaxup.R;

import app.bellenor.BelleNorActivity2;

public final class BaiduMapActivity extends BelleNorActivity2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme(this);
        View view = getLayoutInflater().inflate(R.layout.activity_baidu_map, null, false);
        // A null inflation result fails here, before the cast; a root of any other view type would
        // fail at the cast instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        setContentView(constraintLayout);
    }
}
