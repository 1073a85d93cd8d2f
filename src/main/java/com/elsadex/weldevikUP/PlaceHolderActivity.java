package com.elsadex.weldevikUP;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

/**
 * Holds the place of the top screen under the image history that a linkage intent opens, since
 * the splash finishes before the history starts. Coming back to it opens the top screen.
 */
public final class PlaceHolderActivity extends AppCompatActivity {
    @Override
    protected void onRestart() {
        super.onRestart();
        startActivity(new Intent(this, TopScreenActivity.class));
        finish();
    }
}
