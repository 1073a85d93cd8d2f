/*
 * Shows the details of one captured photo and lets its date, location and tags be edited. onCreate
 * reads the photo path, card type, rotation and an image entities model from the launching Intent,
 * using the keys IntentFactory writes. It binds the layout by hand, shows the rotated photo in one
 * of three preview frames, lists tags in a flex layout, and fills the date and location lines;
 * each remove button is dimmed and made unclickable when its line is empty. On the Google path the
 * Baidu container is hidden, and updateGoogleMapMarker retries every 50 ms until onMapReady has
 * stored the map, then centers it and places a single marker. The Baidu path runs through the
 * phone-state permission, loadLocation and onBaiduMapInit, which opens the Baidu map screen
 * through locationLauncher, and every update method needs the binding that onCreate builds.
 */
package com.elsadex.weldevikUP.ui.scanner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.scanner.actions.BindCardItemAction;
import app.scanner.actions.OpenAppSettingsAction;

import analytics.AnalyticsLogger;

import app.dispatch.CallbackDispatcher2;

import app.carousel.TagAdapter;

import app.ui.click.ClickActionHandler;

import com.elsadex.weldevikUP.ui.customviews.ShadowImageView;
import com.elsadex.weldevikUP.ui.location_tag.BaiduMapActivity;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import com.elsadex.instaxup.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.database.DateTagEntity;

import app.binding.ActivityLayoutBinding;

import app.backup2.DismissClickListener;

import app.entity.WeldevikImageEntitiesModel;
import app.entity.LocationTagEntity;

import app.film.FilmType;

import app.imagehistory.ClickHandler;

import util.ImageRotationUtils;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.listeners.ClickDispatcher;

import com.google.android.gms.location.LocationServices;

import app.logging.Logger2;

import app.database.entity.ManualTag2;

import com.google.android.gms.maps.CameraUpdateFactory;

import androidx.core.app.ActivityCompat;

import app.bellenor.BelleNorActivity2;

import app.ui.listeners.ActionClickListener;

import app.support.util.CommonUtils;

import views.ViewFinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives the Google map through onMapReady, and uses members of BelleNorActivity2 such as
 * applyTheme, withPhoneStatePermission, initBaiduSdk, resumed and setTouchListeners.
 */
public final class CaptureDetailsScreenActivity extends BelleNorActivity2 implements OnMapReadyCallback {
    /**
     * Zero value for previousActivity in createIntent: with it no previousActivity extra is
     * written, so onCreate leaves previousActivityType at 0.
     */
    public static final int UNSET_VALUE = 0;
    public WeldevikImageEntitiesModel imageEntities;
    /**
     * Null until onMapReady runs; updateGoogleMapMarker keeps retrying while it is null.
     */
    public GoogleMap googleMap;
    /**
     * Kept so the old marker can be removed before a new one is added.
     */
    public Marker googleMarker;
    /**
     * Read from the "imageRotation" extra (default 0) and turned into degrees by
     * ImageRotationUtils, for both the preview and its shadow.
     */
    public int imageRotation;
    /**
     * Stays 0 when the Intent has no previousActivity extra; otherwise it is 1 when the stored
     * value is 0, and 2 for any other value.
     */
    public int previousActivityType;
    public boolean hasPendingChanges;
    /**
     * Built in onCreate only after every required view is found; the update methods throw an
     * uninitialized-property exception if they are called before that.
     */
    public ActivityLayoutBinding binding;
    /**
     * Parsed as a Uri to load the preview image.
     */
    public String photoPath;
    /**
     * Dismissed when the Baidu init result or the phone permission result arrives; it is checked
     * for null first.
     */
    public Dialog loadingDialog;
    /**
     * Shown in txtLocation and on the map; when latitude and longitude are both 0.0 it counts as
     * no position and the map is left untouched.
     */
    public LocationTagEntity location;
    /**
     * Replaced in onCreate by the model's date tag, so it becomes null when the Intent carries no
     * model.
     */
    public DateTagEntity dateTimeInfo;
    /**
     * This is the same list object as the model's manualTagEntityList when that list is an
     * ArrayList, and it backs the tag adapter.
     */
    public ArrayList<ManualTag2> tags;
    /**
     * A separate copy of the starting tags, filled once in onCreate.
     */
    public final ArrayList<ManualTag2> selectedTags;

    /**
     * These defaults stand until onCreate replaces them: an empty-named location at 0.0, 0.0, a
     * date tag for the current time, and empty tag lists.
     */
    public CaptureDetailsScreenActivity() {
        this.location = new LocationTagEntity("", 0.0, 0.0, 0L);
        this.dateTimeInfo = new DateTagEntity(new Date(), null, 5);
        this.tags = new ArrayList<>();
        this.selectedTags = new ArrayList<>();
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires. onBaiduMapInit launches the Baidu map through it, and the
     * result goes to the CallbackDispatcher2 built with this activity.
     */
    public final ActivityResultLauncher<Intent> locationLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(8, this));


    /**
     * The extra keys written here must match the keys onCreate reads: "photoPath",
     * "RecognizedCardType", "imageRotation", "weldevikImageEntitiesModel" and "previousActivity".
     */
    public static final class IntentFactory {
        /**
         * calendarDate is written only when it is non-null, while albumId, imageHistoryType and
         * eventName are written even when they are null.
         */
        public static Intent createIntent(BelleNorActivity2 activity, String photoPath, int recognizedCardType, WeldevikImageEntitiesModel imageEntitiesModel, int imageRotation, int previousActivity, String imageHistoryType, Long albumId, Date calendarDate, String eventName) {
            Intent intent = new Intent(activity, CaptureDetailsScreenActivity.class);
            intent.putExtra("photoPath", photoPath);
            intent.putExtra("RecognizedCardType", recognizedCardType);
            intent.putExtra("imageRotation", imageRotation);
            intent.putExtra("weldevikImageEntitiesModel", imageEntitiesModel);
            intent.putExtra("imageHistoryType", imageHistoryType);
            intent.putExtra("albumId", albumId);

            // previousActivity is 1-based; 0 means there is no previous screen
            if (previousActivity != UNSET_VALUE) {
                if (previousActivity == UNSET_VALUE) {
                    throw null;
                }
                // Example: a caller passing 2 stores 1, which onCreate turns into
                // previousActivityType 2; passing 1 stores 0 and gives type 1.
                intent.putExtra("previousActivity", previousActivity - 1);
            }

            if (calendarDate != null) {
                // Stored as milliseconds since the epoch, so a reader must rebuild the Date from a
                // long.
                long timestamp = calendarDate.getTime();
                intent.putExtra("calendarDate", timestamp);
            }

            intent.putExtra("eventName", eventName);
            return intent;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme(this);

        // Baidu maps are used only when the region is CN
        if (Intrinsics.areEqual("WW", "CN")) {
            this.withPhoneStatePermission(new ApplicationContextInit());
        }

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent and attached later by setContentView(root); the root must be a
        // ConstraintLayout because it is cast to one below.
        View view = layoutInflater.inflate(R.layout.activity_capture_screen_details, null, false);

        // Bind the views by hand; a missing view is reported by its resource name
        int missingId;
        // Each step records the ID before its lookup, so a break jumps straight to the exception
        // after the block with the right ID. Guidelines and a few views are only checked for
        // presence and are not kept in the binding.
        missing:
        {
            missingId = R.id.baiduMapContainer;
            FrameLayout baiduMapContainer = (FrameLayout) ViewFinder.findChildView(R.id.baiduMapContainer, view);
            if (baiduMapContainer == null) break missing;
            missingId = R.id.btnAddCategoryTag;
            ImageView btnAddCategoryTag = (ImageView) ViewFinder.findChildView(R.id.btnAddCategoryTag, view);
            if (btnAddCategoryTag == null) break missing;
            missingId = R.id.btnCancel;
            Button btnCancel = (Button) ViewFinder.findChildView(R.id.btnCancel, view);
            if (btnCancel == null) break missing;
            missingId = R.id.btnEditDateAndTime;
            ImageView btnEditDateAndTime = (ImageView) ViewFinder.findChildView(R.id.btnEditDateAndTime, view);
            if (btnEditDateAndTime == null) break missing;
            missingId = R.id.btnEditLocation;
            ImageView btnEditLocation = (ImageView) ViewFinder.findChildView(R.id.btnEditLocation, view);
            if (btnEditLocation == null) break missing;
            missingId = R.id.btnOk;
            Button btnOk = (Button) ViewFinder.findChildView(R.id.btnOk, view);
            if (btnOk == null) break missing;
            missingId = R.id.btnRemoveDateAndTime;
            ImageView btnRemoveDateAndTime = (ImageView) ViewFinder.findChildView(R.id.btnRemoveDateAndTime, view);
            if (btnRemoveDateAndTime == null) break missing;
            missingId = R.id.btnRemoveLocation;
            ImageView btnRemoveLocation = (ImageView) ViewFinder.findChildView(R.id.btnRemoveLocation, view);
            if (btnRemoveLocation == null) break missing;
            missingId = R.id.googleMapView;
            ConstraintLayout googleMapView = (ConstraintLayout) ViewFinder.findChildView(R.id.googleMapView, view);
            if (googleMapView == null) break missing;
            missingId = R.id.guidelineCategoryTagTop;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelineCategoryTagTop, view) == null) break missing;
            missingId = R.id.guidelineIconLeftVertical;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelineIconLeftVertical, view) == null) break missing;
            missingId = R.id.guidelineIconRightVertical;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelineIconRightVertical, view) == null) break missing;
            missingId = R.id.guidelineMapBottom;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelineMapBottom, view) == null) break missing;
            missingId = R.id.guidelineMapTop;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelineMapTop, view) == null) break missing;
            missingId = R.id.guidelinePhotoContentLeft;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelinePhotoContentLeft, view) == null) break missing;
            missingId = R.id.guidelinePhotoDateAndTime;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelinePhotoDateAndTime, view) == null) break missing;
            missingId = R.id.guidelinePhotoLocation;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelinePhotoLocation, view) == null) break missing;
            missingId = R.id.guidelinePhotoPreviewBottom;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelinePhotoPreviewBottom, view) == null) break missing;
            missingId = R.id.guidelinePhotoPreviewTop;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelinePhotoPreviewTop, view) == null) break missing;
            missingId = R.id.guidelineRootViewBottom;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelineRootViewBottom, view) == null) break missing;
            missingId = R.id.guidelineRootViewLeftForButton;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelineRootViewLeftForButton, view) == null) break missing;
            missingId = R.id.guidelineRootViewRightForButton;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelineRootViewRightForButton, view) == null) break missing;
            missingId = R.id.guidelineTagRecyclerView;
            if ((Guideline) ViewFinder.findChildView(R.id.guidelineTagRecyclerView, view) == null) break missing;
            missingId = R.id.imgMiniPreview;
            ShadowImageView imgMiniPreview = (ShadowImageView) ViewFinder.findChildView(R.id.imgMiniPreview, view);
            if (imgMiniPreview == null) break missing;
            missingId = R.id.imgMiniSqPreview;
            ShadowImageView imgMiniSqPreview = (ShadowImageView) ViewFinder.findChildView(R.id.imgMiniSqPreview, view);
            if (imgMiniSqPreview == null) break missing;
            missingId = R.id.imgTag;
            if ((ImageView) ViewFinder.findChildView(R.id.imgTag, view) == null) break missing;
            missingId = R.id.imgWidePreview;
            ShadowImageView imgWidePreview = (ShadowImageView) ViewFinder.findChildView(R.id.imgWidePreview, view);
            if (imgWidePreview == null) break missing;
            missingId = R.id.mapView;
            if ((ConstraintLayout) ViewFinder.findChildView(R.id.mapView, view) == null) break missing;
            missingId = R.id.recyclerViewTags;
            RecyclerView recyclerViewTags = (RecyclerView) ViewFinder.findChildView(R.id.recyclerViewTags, view);
            if (recyclerViewTags == null) break missing;
            missingId = R.id.txtCategoryTag;
            if ((TextView) ViewFinder.findChildView(R.id.txtCategoryTag, view) == null) break missing;
            missingId = R.id.txtDateAndTime;
            TextView txtDateAndTime = (TextView) ViewFinder.findChildView(R.id.txtDateAndTime, view);
            if (txtDateAndTime == null) break missing;
            missingId = R.id.txtLocation;
            TextView txtLocation = (TextView) ViewFinder.findChildView(R.id.txtLocation, view);
            if (txtLocation == null) break missing;

            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new ActivityLayoutBinding(root, baiduMapContainer, btnAddCategoryTag, btnCancel,
                    btnEditDateAndTime, btnEditLocation, btnOk, btnRemoveDateAndTime, btnRemoveLocation,
                    googleMapView, imgMiniPreview, imgMiniSqPreview, imgWidePreview, recyclerViewTags,
                    txtDateAndTime, txtLocation);
            this.setContentView(root);

            if (getIntent().hasExtra("previousActivity")) {
                // Any stored value other than 0 maps to 2, so a stored 5 also gives type 2.
                this.previousActivityType = getIntent().getIntExtra("previousActivity", 0) == 0 ? 1 : 2;
            }

            Serializable serializable = getIntent().getSerializableExtra("weldevikImageEntitiesModel");
            // A missing or wrongly typed extra leaves imageEntities null, and each later use
            // checks for that.
            this.imageEntities = serializable instanceof WeldevikImageEntitiesModel ? (WeldevikImageEntitiesModel) serializable : null;

            this.imageRotation = getIntent().getIntExtra("imageRotation", 0);

            WeldevikImageEntitiesModel entities = this.imageEntities;
            // A model without a date tag gets one for the current time, so the date line has
            // something to show. With no model at all nothing is created here.
            if (entities == null || entities.dateTagEntity == null) {
                if (entities != null)
                    entities.dateTagEntity = new DateTagEntity(new Date(), null, 5);
            }

            WeldevikImageEntitiesModel entitiesWithLocation = this.imageEntities;
            LocationTagEntity locationTagEntity;
            // Falls back to the constructor's default location, so location is non-null after this
            // step.
            if (entitiesWithLocation == null || (locationTagEntity = entitiesWithLocation.locationTagEntity) == null) {
                locationTagEntity = this.location;
            }
            this.location = locationTagEntity;

            LocationServices.getFusedLocationProviderClient(this);
            WeldevikImageEntitiesModel currentEntities = this.imageEntities;
            // This overwrites the constructor default, so with no model dateTimeInfo is null and
            // the date line stays empty.
            this.dateTimeInfo = currentEntities != null ? currentEntities.dateTagEntity : null;

            List<ManualTag2> tagList = currentEntities != null ? currentEntities.manualTagEntityList : null;
            // Only an ArrayList is reused; a list of another type, or no list, is replaced by a
            // new empty list, so those tags are not shown.
            ArrayList<ManualTag2> tagArrayList = tagList instanceof ArrayList ? (ArrayList<ManualTag2>) tagList : null;
            if (tagArrayList == null) {
                tagArrayList = new ArrayList<>();
            }
            this.tags = tagArrayList;
            // Copies the elements, so later changes to tags do not reach selectedTags.
            this.selectedTags.addAll(tagArrayList);

            ActivityLayoutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Listeners are set before any dimming below, because setOnClickListener makes a view
            // clickable again and would undo setClickable(false).
            binding.btnEditDateAndTime.setOnClickListener(new ActionClickListener(4, this));
            binding.btnOk.setOnClickListener(new ClickDispatcher(8, this));
            binding.btnCancel.setOnClickListener(new app.calendar.jobs.ActionClickListener(9, this));
            binding.btnAddCategoryTag.setOnClickListener(new ClickActionHandler(8, this));
            binding.btnRemoveDateAndTime.setOnClickListener(new ClickHandler(1, this, binding));
            binding.btnRemoveLocation.setOnClickListener(new app.calendar.jobs.ClickHandler(2, this, binding));
            binding.btnEditLocation.setOnClickListener(new app.listeners.ClickHandler(9, this));
            // Each of the seven buttons also gets the base activity's touch listener.
            BelleNorActivity2.setTouchListeners(binding.btnEditDateAndTime, binding.btnOk, binding.btnCancel, binding.btnAddCategoryTag, binding.btnRemoveDateAndTime, binding.btnRemoveLocation, binding.btnEditLocation);

            this.photoPath = getIntent().getStringExtra("photoPath");

            int recognizedCardType = getIntent().getIntExtra("RecognizedCardType", 0);
            ShadowImageView preview;
            // Card type 0, which is also the default when the extra is missing, uses the mini
            // frame; 1 uses the square frame and 2 the wide frame. Any other value leaves preview
            // null, so no image, rotation or shadow is applied.
            if (recognizedCardType == 0) {
                ShadowImageView miniImagePreview = binding.imgMiniPreview;
                Intrinsics.checkNotNullExpressionValue(miniImagePreview, "binding.imgMiniPreview");
                miniImagePreview.setVisibility(View.VISIBLE);
                preview = binding.imgMiniPreview;
            } else if (recognizedCardType == 1) {
                ShadowImageView miniSqImagePreview = binding.imgMiniSqPreview;
                Intrinsics.checkNotNullExpressionValue(miniSqImagePreview, "binding.imgMiniSqPreview");
                miniSqImagePreview.setVisibility(View.VISIBLE);
                preview = binding.imgMiniSqPreview;
            } else if (recognizedCardType == 2) {
                ShadowImageView wideImagePreview = binding.imgWidePreview;
                Intrinsics.checkNotNullExpressionValue(wideImagePreview, "binding.imgWidePreview");
                wideImagePreview.setVisibility(View.VISIBLE);
                preview = binding.imgWidePreview;
            } else {
                preview = null;
            }

            // imageRotation is already the rotation type (1 to 4) that ImageRotationUtils takes
            if (preview != null) {
                preview.setRotation(ImageRotationUtils.toDegrees(this.imageRotation));
            }
            if (preview != null) {
                Uri uri = Uri.parse(this.photoPath);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(photoPath)");
                // The same card number picks the FilmType used to load the image from photoPath.
                ShadowImageView.loadImage(preview, this, uri, FilmType.fromFilmNumber(recognizedCardType), true);
            }
            if (preview != null) {
                ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
                Intrinsics.checkNotNullParameter(scaleType, "value");
                ImageView imageView = preview.imageView;
                // The preview's inner ImageView must already exist. FIT_XY is set on it directly,
                // which stretches the image to fill the frame.
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
                imageView.setScaleType(scaleType);
            }

            if (preview != null)
                preview.setMargin(15);
            if (preview != null)
                preview.setShadow(7.5F, 4.0F, 6.0F, 4.0F);

            // The shadow turns with the picture, by the same rotation type.
            if (preview != null) {
                preview.rotateShadow(ImageRotationUtils.toDegrees(this.imageRotation));
            }


            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            // In the Flexbox library 0 is FlexDirection.ROW and JustifyContent.FLEX_START, so tags
            // run in rows from the start edge; the justify value is only set when it differs.
            layoutManager.setFlexDirection(0);
            if (layoutManager.getJustifyContent() != 0) {
                layoutManager.setJustifyContent(0);
            }

            binding.recyclerViewTags.setLayoutManager(layoutManager);
            ArrayList<ManualTag2> adapterTags = this.tags;
            BindCardItemAction bindCardItemAction = new BindCardItemAction(this);
            TagAdapter tagAdapter = new TagAdapter(adapterTags, bindCardItemAction);
            // The adapter is given the tags list itself, together with a BindCardItemAction that
            // holds this activity.
            binding.recyclerViewTags.setAdapter(tagAdapter);

            this.updateDateAndTimeText();
            Looper mainLooper = Looper.getMainLooper();
            (new Handler(mainLooper)).postDelayed(this::showGoogleMap, 500L);

            this.updateLocationText();
            CharSequence dateText = binding.txtDateAndTime.getText();
            Intrinsics.checkNotNullExpressionValue(dateText, "binding.txtDateAndTime.text");
            // The button states follow the final text. For example, a null dateTimeInfo gives an
            // empty date line, so the remove button is dimmed here even though
            // updateDateAndTimeText had enabled it.
            if (dateText.length() == 0) {
                this.dimDateAndTimeButtons();
            } else {
                this.enableDateAndTimeButtons();
            }

            CharSequence locationText = binding.txtLocation.getText();
            Intrinsics.checkNotNullExpressionValue(locationText, "binding.txtLocation.text");
            if (locationText.length() == 0) {
                this.dimLocationButtons();
            } else {
                this.enableLocationButtons();
            }
            return;
        }

        // Reached only through a break above. getResourceName gives the full name in the form
        // "package:id/btnOk", so the message names the view that is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * A date tag whose selected flag is set clears the line and dims the remove button. Otherwise
     * the button is enabled and the line shows the tag's date as "yyyy-MM-dd HH:mm", or stays
     * empty when there is no tag or no date.
     */
    public final void updateDateAndTimeText() {
        DateTagEntity dateTagEntity = this.dateTimeInfo;
        boolean selected = dateTagEntity != null && dateTagEntity.selected;

        String text = "";
        if (selected) {
            ActivityLayoutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.txtDateAndTime.setText("");
            this.dimDateAndTimeButtons();
            return;
        }

        this.enableDateAndTimeButtons();
        ActivityLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DateTagEntity currentDateTag = this.dateTimeInfo;
        if (currentDateTag != null) {
            Date date = currentDateTag.date;
            if (date != null) {
                text = CommonUtils.formatDateUtc(date, "yyyy-MM-dd HH:mm");
            }
        }
        binding.txtDateAndTime.setText(text);
    }

    /**
     * Fades the remove-date button to 10% opacity and stops it from taking clicks;
     * enableDateAndTimeButtons undoes both.
     */
    public final void dimDateAndTimeButtons() {
        ActivityLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnRemoveDateAndTime.setAlpha(0.1F);
        ActivityLayoutBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.btnRemoveDateAndTime.setClickable(false);
    }

    /**
     * Fades the remove-location button to 10% opacity and stops it from taking clicks;
     * enableLocationButtons undoes both.
     */
    public final void dimLocationButtons() {
        ActivityLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnRemoveLocation.setAlpha(0.1F);
        ActivityLayoutBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.btnRemoveLocation.setClickable(false);
    }

    /**
     * Writes the location name, or "" when the name is null, and then refreshes the map so the
     * marker follows the current location.
     */
    public final void updateLocationText() {
        ActivityLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LocationTagEntity locationTagEntity = this.location;
        String name;
        if (locationTagEntity == null || (name = locationTagEntity.name) == null) {
            name = "";
        }
        binding.txtLocation.setText(name);
        this.showGoogleMap();
    }

    /**
     * Restores full opacity and clickability; onCreate calls it when the date line has text.
     */
    public final void enableDateAndTimeButtons() {
        ActivityLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnRemoveDateAndTime.setAlpha(1.0F);
        ActivityLayoutBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.btnRemoveDateAndTime.setClickable(true);
    }

    /**
     * Restores full opacity and clickability; onCreate calls it when the location line has text.
     */
    public final void enableLocationButtons() {
        ActivityLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnRemoveLocation.setAlpha(1.0F);
        ActivityLayoutBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.btnRemoveLocation.setClickable(true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty result arrays
        if (requestCode == 1005 && grantResults.length > 0) {
            // Both denied paths show the settings dialog. The second path, where no rationale is
            // to be shown, is reported as a repeated denial and logged.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant this branch only checks that the application context is non-null.
                Intrinsics.checkNotNullExpressionValue(this.getApplicationContext(), "applicationContext");
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")) {
                this.onPhonePermissionResult(true, false);
            } else {
                this.onPhonePermissionResult(true, true);
            }
        }

    }

    /**
     * The callback passed to withPhoneStatePermission in onCreate; invoke only checks that the
     * application context is non-null and returns Unit.
     */
    private final class ApplicationContextInit extends Lambda<Unit> implements Function0<Unit> {
        ApplicationContextInit() {
            super(0);
        }

        @Override
        public Unit invoke() {
            Intrinsics.checkNotNullExpressionValue(CaptureDetailsScreenActivity.this.getApplicationContext(), "applicationContext");
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onBaiduMapInit(boolean isSuccessful) {
        // The loading dialog is dismissed only while the activity is resumed, so a result that
        // arrives in the background leaves it showing.
        if (this.resumed) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        if (isSuccessful) {
            LocationTagEntity locationTagEntity = this.location;
            Intent intent = new Intent(this, BaiduMapActivity.class);
            // The current location, which may be the default empty one, goes to the Baidu map
            // screen under "LOCATION_TAG_ENTITY".
            intent.putExtra("LOCATION_TAG_ENTITY", locationTagEntity);
            this.locationLauncher.launch(intent);
        } else {
            // On failure a short toast is shown and locationLauncher is not used.
            Toast.makeText(this, "Baidu Map Failed to load", Toast.LENGTH_SHORT).show();
        }
    }

    /** The CN build's location step (LocationPermissionGrantedHandler): the Baidu SDK starts and onBaiduMapInit opens its map. */
    public final void loadLocation(boolean requestIfDenied) {
        // The flag is passed unchanged to initBaiduSdk.
        initBaiduSdk(requestIfDenied);
    }

    @Override
    public final void onPhonePermissionResult(boolean showDialog, boolean deniedAgain) {
        // Dismissed here without any check, unlike onBaiduMapInit, which first checks resumed.
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Log.i("Baidu", "PhoneState Permission Denied by the user.");
        if (deniedAgain) {
            // Only a repeated denial is also sent to Logger2.
            Logger2.log(1, "baidu phone state permission denied by user again");
        }
        if (showDialog) {
            String message = getString(R.string.phone_permission_required_for_baidu);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.phone\u2026ssion_required_for_baidu)");
            String okText = getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
            // The OK button runs this action through DismissClickListener, and the popup is logged
            // as a "PopupView" screen view before it appears.
            OpenAppSettingsAction openAppSettingsAction = new OpenAppSettingsAction(this);
            AnalyticsLogger.logScreenView(AnalyticsLogger.Companion.getInstance(), "PopupView");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message).setPositiveButton(okText, new DismissClickListener(openAppSettingsAction));
            if (((Object) this) instanceof SplashActivity) {
                builder.setCancelable(false);
            }
            builder.show();
        }
    }

    /**
     * Outside the CN region, the Baidu container is hidden, the Google map view is shown, and the
     * marker is refreshed.
     */
    public final void showGoogleMap() {
        if (Intrinsics.areEqual("WW", "CN")) {
            return;
        }

        ActivityLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View baiduMapContainer = binding.baiduMapContainer;
        Intrinsics.checkNotNullExpressionValue(baiduMapContainer, "binding.baiduMapContainer");
        baiduMapContainer.setVisibility(View.GONE);
        ActivityLayoutBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View googleMapView = binding1.googleMapView;
        Intrinsics.checkNotNullExpressionValue(googleMapView, "binding.googleMapView");
        googleMapView.setVisibility(View.VISIBLE);
        this.updateGoogleMapMarker();
    }


    /** updateGoogleMapMarker's retry while the map is not ready. */
    private final Runnable mapRetry = this::updateGoogleMapMarker;

    public final void updateGoogleMapMarker() {
        GoogleMap map = this.googleMap;
        if (map == null) {
            // Map is not ready yet; try again shortly. One retry waits at a time, on the map view,
            // so it ends with the screen.
            View mapView = this.binding.googleMapView;
            mapView.removeCallbacks(this.mapRetry);
            mapView.postDelayed(this.mapRetry, 50L);
            return;
        }

        LocationTagEntity locationTagEntity = this.location;
        if (locationTagEntity != null) {
            double latitude = locationTagEntity.latitude;
            // When both coordinates are 0.0 the location is the default, so the camera and any
            // existing marker are left as they are. Example: the constructor's LocationTagEntity
            // at 0.0, 0.0 returns here.
            if (latitude == 0.0D && locationTagEntity.longitude == 0.0D) {
                return;
            }

            // The camera moves without animation before the marker is placed.
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, locationTagEntity.longitude)));
            this.updateOrCreateGoogleMapMarker(locationTagEntity.latitude, locationTagEntity.longitude);
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Once the map is stored, the next updateGoogleMapMarker run places the marker, whether it
        // comes from this call or from a pending 50 ms retry.
        this.googleMap = googleMap;
        this.showGoogleMap();
    }

    /**
     * Removes the previous marker before adding the new one, so this path keeps at most one
     * marker, and googleMarker refers to the latest one.
     */
    private final void updateOrCreateGoogleMapMarker(double latitude, double longitude) {

        if (this.googleMap == null) {
            return;
        } else {
            Marker marker = this.googleMarker;
            if (marker != null) {
                try {
                    marker.remove();
                } catch (RuntimeRemoteException e) {
                    throw e;
                }
            }

            GoogleMap map = this.googleMap;
            if (map != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(latitude, longitude));
                this.googleMarker = map.addMarker(markerOptions);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                throw null;
            }
        }
    }
}
