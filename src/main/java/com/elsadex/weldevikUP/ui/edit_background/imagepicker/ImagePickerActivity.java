/*
 * Lets the user pick one media item by moving from a home fragment to folder and image lists
 * inside one frame, and returns the choice as an activity result. onCreate binds the views and
 * shows the home fragment. showFolders and showImages swap the frame's fragment and store the data
 * that fragment reads back through getFolderImages or getImages. onImageSelected turns the item
 * into a path through ImagePickerUtil and finishes with RESULT_OK, while the cancel button
 * finishes with RESULT_CANCELED. A back press restores the home title.
 */
package com.elsadex.weldevikUP.ui.edit_background.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elsadex.instaxup.R;

import base.BaseActivity;

import databinding.ActivityImagePickerBinding;

import model.MediaItem;

import util.ImagePickerUtil;

import views.ViewLookup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ImagePickerActivity extends BaseActivity
        implements ImagePickerHomeFragment.Listener,
        ImageListFragment.Listener,
        FolderListFragment.Listener {
    /**
     * Static, so one value is shared by every instance; it decides whether the temp folder is
     * cleared and is passed as text to getImagePath.
     */
    public static int requestType;
    /**
     * Holds the list for the image-list fragment; showFolders sets it to null, so at most one of
     * this and folderImages is set by the two show methods.
     */
    public ArrayList<MediaItem> images;

    public HashMap<String, ArrayList<MediaItem>> folderImages;
    public ActivityImagePickerBinding binding;
    /**
     * Set true whenever a folder or image list replaces the frame, and false again on back press.
     */
    public boolean inSubPage;

    /**
     * Stores the list before the fragment is built, so the new ImageListFragment can fetch it via
     * getImages instead of through its empty arguments bundle.
     */
    @Override
    public void showImages(String folderName, ArrayList<MediaItem> images) {
        binding.titleText.setText(folderName);
        this.images = images;
        this.folderImages = null;
        inSubPage = true;
        Fragment fragment = new ImageListFragment();
        fragment.setArguments(new Bundle());
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.e(R.id.frameLayout, fragment, null);
        transaction.c();
        transaction.g();
    }

    /**
     * Finishes the picker with the chosen item, handing back both its mime type and a resolved
     * file path.
     */
    @Override
    public void onImageSelected(MediaItem images) {
        // Only for request type 1001 is every entry in the ".Temp" external files directory
        // deleted before the path is built; the catch logs a failure and still goes on to return a
        // result.
        if (requestType == 1001) {
            // Clear data picker temp
            File file = getExternalFilesDir(".Temp");

            if (file.isDirectory()) {
                String[] children = file.list();
                try {
                    for (int i = 0, childrenLength = children.length; i < childrenLength; i++) {
                        new File(file, children[i]).delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        // The path depends on the request type as well as the item, because requestType is passed
        // to getImagePath as a string.
        String imagePath = ImagePickerUtil.Companion.sharedInstance().getImagePath(ImagePickerActivity.this, images, String.valueOf(requestType)).toString();

        Intent intent = new Intent();
        intent.putExtra("mime_type", images.mimeType);
        intent.putExtra("image_path", imagePath);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }


    /**
     * Mirrors showImages: the folder map is stored and the image list cleared, so the
     * FolderListFragment reads this map through getFolderImages.
     */
    @Override
    public void showFolders(String folderName, LinkedHashMap<String, ArrayList<MediaItem>> folderImages) {
        binding.titleText.setText(folderName);
        this.folderImages = folderImages;
        this.images = null;
        inSubPage = true;
        Fragment fragment = new FolderListFragment();
        fragment.setArguments(new Bundle());
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.e(R.id.frameLayout, fragment, null);
        transaction.c();
        transaction.g();
    }

    /**
     * Returns a fresh empty list when nothing is stored, so a fragment never receives null.
     */
    @Override
    public ArrayList<MediaItem> getImages() {
        return images == null ? new ArrayList<MediaItem>() : images;
    }

    /**
     * Same rule as getImages: an empty map is returned when no folder data is stored.
     */
    @Override
    public HashMap<String, ArrayList<MediaItem>> getFolderImages() {
        return folderImages == null ? new HashMap<String, ArrayList<MediaItem>>() : folderImages;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout's views by hand; a missing required view is reported by its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_image_picker, null, false);
        // missingId is moved on before each lookup, so if any lookup returns null the exception at
        // the end names the first view not found.
        int missingId = R.id.btnCancel;
        Button cancelButton = (Button) ViewLookup.findChildViewById(R.id.btnCancel, view);
        if (cancelButton != null) {
            missingId = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(R.id.frameLayout, view);
            if (frameLayout != null) {
                missingId = R.id.relativeLayout2;
                RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findChildViewById(R.id.relativeLayout2, view);
                if (relativeLayout != null) {
                    missingId = R.id.textView10;
                    View textView10 = ViewLookup.findChildViewById(R.id.textView10, view);
                    if (textView10 != null) {
                        missingId = R.id.txtTitle;
                        TextView txtTitle = (TextView) ViewLookup.findChildViewById(R.id.txtTitle, view);
                        if (txtTitle != null) {
                            // Casts the inflated root to LinearLayout, so the layout's top-level
                            // view must be one.
                            LinearLayout root = (LinearLayout) view;
                            binding = new ActivityImagePickerBinding(root, cancelButton, frameLayout, relativeLayout, textView10, txtTitle, 0);
                            setContentView(root);
                            // The home fragment is placed first; the sub-pages later replace it in
                            // the same frame.
                            Fragment fragment = new ImagePickerHomeFragment();
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                            fragmentTransaction.e(R.id.frameLayout, fragment, null);
                            fragmentTransaction.g();

                            binding.titleText.setText(R.string.photos);


                            binding.cancelButton.setOnClickListener(v -> {
                                setResult(Activity.RESULT_CANCELED, new Intent());
                                finish();
                            });
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found, with its resource name taken from
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBackPressed() {
        // The title and inSubPage are reset before super handles the back press, so returning to
        // the home page shows the "photos" title again.
        binding.titleText.setText(R.string.photos);
        inSubPage = false;
        super.onBackPressed();
    }
}
