/*
 * Shows the screenshot file named by the "imagePath" extra and shares it through a launcher
 * registered when the activity is built. toSourceInfo turns a view's background into a
 * kind-and-value pair.
 */
package com.elsadex.weldevikUP.ui.imagehistory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;

import app.background.AlbumBackgrounds;
import app.backup2.ImageUtils2;
import app.bellenor.BelleNorActivity2;
import app.dispatch.ActionDispatcher;

import com.elsadex.instaxup.R;

import kotlin.Pair;

/**
 * Shows the screenshot cut from the list, box or calendar view (extra "imagePath") and shares it;
 * when the chooser returns, the share is logged and the screen closes.
 */
public final class SubLayoutShareImageHistoryActivity extends BelleNorActivity2 {
    public static final int DEFAULT_INDEX = 0;

    public ImageView imageView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registering in a field initializer makes the launcher exist before the activity starts,
     * which registerForActivityResult requires. The chooser's result goes to ActionDispatcher with
     * code 10 and this activity.
     */
    public final ActivityResultLauncher<Intent> shareLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionDispatcher(10, this));

    /** The background a shared view had, for the share log: its kind and its colour or preset. */
    public static Pair<String, String> toSourceInfo(AlbumBackgrounds backgrounds) {
        // Null when there is no background or its type is unset.
        if (backgrounds.background == null || backgrounds.background.type == null) {
            return null;
        }
        // Type 0 pairs "color" with the colour code, and type 1 pairs "preset_image" with the
        // preset's image id. Any other type gives "image" with no value. Type 1 with no preset
        // gives ("preset_image", null).
        switch (backgrounds.background.type) {
            case 0:
                return new Pair<>("color", backgrounds.color != null ? backgrounds.color.colorCode : null);
            case 1:
                return new Pair<>("preset_image", backgrounds.preset != null ? backgrounds.preset.imageId : null);
            default:
                return new Pair<>("image", null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_layout_share);
        imageView = findViewById(R.id.shareImage);
        // Without the extra, the image view is left empty.
        String imagePath = getIntent().getStringExtra("imagePath");
        if (imagePath != null) {
            imageView.setImageURI(Uri.fromFile(new File(imagePath)));
        }
        findViewById(R.id.btnShareImage).setOnClickListener(v -> {
            java.util.ArrayList<Uri> uris = new java.util.ArrayList<>();
            // The path that is displayed is wrapped as a file Uri in a one-item list for
            // createShareIntent.
            uris.add(Uri.fromFile(new File(imagePath)));
            // Launching through shareLauncher routes the chooser's return to the registered
            // dispatcher.
            shareLauncher.launch(ImageUtils2.createShareIntent(this, uris));
        });
        // Closing ends the screen without sharing.
        findViewById(R.id.btnCloseShare).setOnClickListener(v -> finish());
    }
}
