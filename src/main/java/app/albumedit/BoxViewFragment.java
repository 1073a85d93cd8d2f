/*
 * Shows an album's photos as loose views on a zoomable box. onViewCreated calls loadAlbumList,
 * which reads the album's images, applies the library's tag filter and calls refreshAlbumLayout.
 * That rebuilds one view per image and posts ImageBoxSetupRunnable to run after layout. Placing,
 * dragging and turning come back through onItemChanged, which moves the matching view and writes
 * the image's row at once. Shuffling clears every stored place before the rebuild. The shake
 * detector is created in onResume and stops listening in onPause.
 */
package app.albumedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import java.util.ArrayList;
import java.util.Collections;

import app.background.entity.BackgroundColorEntity;
import app.background.entity.BackgroundPresetEntity;
import app.album.WeldevikDatabaseClient;
import util.ImageRotationUtils;
import app.album.listeners.AlbumListItem;
import app.album2.AlbumImageModel;
import app.backup2.ShakeDetector;
import app.binding.PreviewBinding;
import app.binding.ToolbarBinding;
import app.imagehistory.ImageHistoryArranger;
import app.touch.TouchHandler;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The library's box view: the album's photos lie scattered on a table (WeldevikBoxView), placed
 * by ImageHistoryArranger from the newest in the centre outwards. A shake or the shuffle button
 * shuffles them; a tap opens the preview.
 */
public final class BoxViewFragment extends BaseEditFragment implements ImageHistoryArranger.Listener {
    public static final int ZERO_VALUE = 0;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Packs the arguments into a Bundle under the keys this class reads back: "shuffle" in
         * onViewCreated, "imageHistoryType" in getImageHistoryType and "albumUid" when loading.
         */
        public BoxViewFragment newInstance(AlbumImageModel albumImage, int[] locationArray, int[] sizeArray, boolean shuffle, int headerHeight, boolean openedFromAppLink, boolean isFromScanScreen, String imageHistoryType, long albumUid) {
            Bundle args = new Bundle();
            args.putSerializable("albumImage", albumImage);
            args.putIntArray("location_array", locationArray);
            args.putIntArray("size_int_array", sizeArray);
            args.putBoolean("shuffle", shuffle);
            args.putInt("headerHeight", headerHeight);
            args.putBoolean("openListViaAppLink", openedFromAppLink);
            args.putBoolean("isFromScanScreen", isFromScanScreen);
            args.putString("imageHistoryType", imageHistoryType);
            args.putLong("albumUid", albumUid);
            BoxViewFragment fragment = new BoxViewFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Set in onCreateView; every later method reads views through it.
     */
    public PreviewBinding binding;
    public ImageHistoryArranger imageAnimator;
    public Pair<Float, Float> scaleRange;
    public boolean isScaled;
    public Boolean animationInProgress = false;
    public int pendingShuffleCount;
    /**
     * refreshAlbumLayout removes these views from their parent before it builds new ones;
     * scaleAllChildren and fixPivots walk this list.
     */
    public final ArrayList<View> imageViews = new ArrayList<>();
    /**
     * The order here is the order in which views are built, and runShuffleAnimation randomises it.
     */
    public final ArrayList<AlbumImageModel> displayedImages = new ArrayList<>();
    public ShakeDetector shakeDetector;
    /** The preview returns here; RESULT_OK (a change there) reloads the box. */
    public final ActivityResultLauncher<Intent> activityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Other result codes leave the box as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadAlbumList(false, false, false);
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_box_view, container, false);
        // The binding is built by hand from view ids, so each id must exist in fragment_box_view
        // and the casts must match the view types there.
        binding = new PreviewBinding(root, root.findViewById(R.id.menuOptionsLayout), (ImageFilterView) root.findViewById(R.id.selectedImageView),
                root.findViewById(R.id.actionBarLayout), (Guideline) root.findViewById(R.id.guidelineBox), (WeldevikBoxView) root.findViewById(R.id.weldevikBoxView),
                root.findViewById(R.id.btnEditSize), root.findViewById(R.id.btnSpace), root.findViewById(R.id.btnPlace), root.findViewById(R.id.btnAdd),
                root.findViewById(R.id.gradientImageView), root.findViewById(R.id.checkView), root.findViewById(R.id.colorLayout1), root.findViewById(R.id.colorLayout2),
                ToolbarBinding.bind(root.findViewById(R.id.toolbarLayout)), root.findViewById(R.id.viewPagerLayout));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((WeldevikBoxView) binding.weldevikBox).weldevikBoxViewListener = new ZoomButtonListener(binding, this);
        binding.innerBinding.titleText.setVisibility(View.GONE);
        // The toolbar's back arrow leaves the library, as the list's does (BaseEditFragment.bindToolbar).
        binding.innerBinding.backButton.setOnClickListener(new app.calendar.jobs.ViewClickHandler(2, this));
        // A true "shuffle" argument clears every stored place on the first load.
        loadAlbumList(false, false, requireArguments().getBoolean("shuffle"));
    }

    public final String getImageHistoryType() {
        String type = requireArguments().getString("imageHistoryType");
        // Falls back to "gallery" when the argument is missing.
        return type == null ? "gallery" : type;
    }

    @Override
    public AlbumListItem getAlbum() {
        // Reads the album from the database on the calling thread each time.
        return WeldevikDatabaseClient.Companion.getInstance().getAlbumWithImages(requireArguments().getLong("albumUid")).toSortedModel();
    }

    /** Reads the album's images (less those the library filter leaves out) and lays the box out again. */
    public final void loadAlbumList(boolean keepViews, boolean animate, boolean shuffle) {
        // Cleared first so that repeated loads do not add duplicates.
        displayedImages.clear();
        ArrayList<AlbumImageModel> images = WeldevikDatabaseClient.getAlbumImagesForDisplay(requireArguments().getLong("albumUid"), getImageHistoryType(), null);
        if (images != null) {
            displayedImages.addAll(images);
        }
        if (com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity.tagFilterState.filterApplied) {
            // retainAll compares by equals, so only images equal to a filtered entry stay.
            displayedImages.retainAll(com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity.tagFilterState.filteredImages);
        }
        // Here only the places are cleared and the order is kept, unlike runShuffleAnimation.
        if (shuffle) {
            for (AlbumImageModel image : displayedImages) {
                image.albumImageEntity.xPosition = 0f;
                image.albumImageEntity.yPosition = 0f;
            }
        }
        refreshAlbumLayout();
    }

    public final void reloadAlbumImages() {
        loadAlbumList(false, false, false);
    }

    /** One image view per displayed image (its id is the image's uid), then the arranger places them. */
    public final void refreshAlbumLayout() {
        WeldevikBoxView box = (WeldevikBoxView) binding.weldevikBox;
        for (View old : imageViews) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        imageViews.clear();
        AnimatedViewCollector collector = new AnimatedViewCollector(this);
        for (AlbumImageModel image : displayedImages) {
            ImageView imageView = new ImageView(requireContext());
            // The view id is the image's uid cast to int; onItemChanged finds the view again by
            // this id.
            imageView.setId((int) image.albumImageEntity.uid);
            // imagePath is stored as a URI string; getPath takes the file path from it for
            // decoding.
            imageView.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(image.weldevikImageEntityModel.weldevikImageEntity.imagePath).getPath()));
            // Each photo starts at a fixed 200 by 240 pixels.
            box.getRoot().addView(imageView, new ViewGroup.LayoutParams(200, 240));
            // A stored place (its top-left) and turn come back; the arranger places the rest.
            imageView.setX(image.albumImageEntity.xPosition);
            imageView.setY(image.albumImageEntity.yPosition);
            imageView.setRotation(shownRotation(image));
            collector.invoke(imageView);
        }
        // Posted so that setup runs after layout, when the new views have their sizes.
        box.post(new ImageBoxSetupRunnable(this, this, false));
    }

    /** Shake or the shuffle button: every image gets a new place. */
    public final void runShuffleAnimation() {
        for (AlbumImageModel image : displayedImages) {
            image.albumImageEntity.xPosition = 0f;
            image.albumImageEntity.yPosition = 0f;
        }
        // Clearing places and then reordering gives both new positions and a new stacking order.
        Collections.shuffle(displayedImages);
        refreshAlbumLayout();
    }

    public final void postAfterLayout(boolean animate, Function0<Unit> onLaidOut) {
        // Runs onLaidOut after the box's pending layout pass.
        binding.weldevikBox.post(() -> onLaidOut.invoke());
    }

    public final void animateBoxIn(ArrayList<View> views, boolean animate, boolean fromTop, boolean shuffle) {
        refreshAlbumLayout();
    }

    public final boolean isZoomed() {
        // Counts as zoomed once the box's scale is above the lower end of its zoom range.
        return ((WeldevikBoxView) binding.weldevikBox).getCurrentScale() > WeldevikBoxView.zoomScaleRange.getLower();
    }

    public final void setToolbarEnabled(boolean enabled) {
        binding.innerBinding.getRoot().setEnabled(enabled);
    }

    public final void scaleAllChildren(View except, Pair<Float, Float> range) {
        for (View view : imageViews) {
            // The excluded view keeps its scale; the others take X scale from the first value and
            // Y scale from the second.
            if (view != except) {
                view.setScaleX(range.getFirst());
                view.setScaleY(range.getSecond());
            }
        }
    }

    /** Grows a picked-up photo a little, or lets it back down. */
    public static void pulseScale(BoxViewFragment fragment, View view, boolean down, Function0 onEnd) {
        // Up to 1.1 when picked up and back to 1 when set down, over 150 ms; onEnd runs when the
        // animation ends.
        float scale = down ? 1f : 1.1f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(150L).withEndAction(() -> onEnd.invoke());
    }

    /**
     * A tap opens the photo's preview; a long press picks the photo up, a move drags it and a
     * two-finger twist turns it (TouchHandler in its box mode), each change going to the arranger.
     */
    public static void setupTouchListener(BoxViewFragment fragment, View view) {
        // Each view gets its own handler, so touch state is never shared between photos.
        TouchHandler touchHandler = new TouchHandler(fragment.requireContext(), 1);
        touchHandler.callback = new WeldevikBoxTouchListener(touchHandler, fragment);
        touchHandler.transformListener = new ParentLockTouchListener(fragment);
        view.setOnTouchListener(touchHandler);
    }

    public static void fixPivots(BoxViewFragment fragment) {
        for (View view : fragment.imageViews) {
            // Centring the pivots makes rotation and scale turn about the middle of each photo;
            // the widths are only known after layout.
            view.setPivotX(view.getWidth() / 2f);
            view.setPivotY(view.getHeight() / 2f);
        }
    }

    @Override
    public void onArrangementUpdated() {
    }

    /**
     * A photo's turn on screen: its orientation (currentRotation 0 to 3 as orientation 1, 3, 2, 4,
     * as the arranger maps it) plus the tilt stored without it.
     */
    static float shownRotation(AlbumImageModel image) {
        int[] orientations = {1, 3, 2, 4};
        int index = (int) image.weldevikImageEntityModel.weldevikImageEntity.currentRotation;
        // An index outside 0 to 3 falls back to orientation 1. For example, currentRotation 1 maps
        // to orientation 3.
        int orientation = index >= 0 && index < 4 ? orientations[index] : 1;
        return image.albumImageEntity.boxViewRotationAngle + ImageRotationUtils.toDegrees(orientation);
    }

    /** A placed, dragged or turned photo: its view follows and its place is stored. */
    @Override
    public void onItemChanged(AlbumImageModel item) {
        View view = binding.weldevikBox.findViewById((int) item.albumImageEntity.uid);
        // A missing view only skips the move; the database row is still updated.
        if (view != null) {
            view.setX(item.albumImageEntity.xPosition);
            view.setY(item.albumImageEntity.yPosition);
            view.setRotation(shownRotation(item));
        }
        WeldevikDatabaseClient.updateAlbumImageEntity(item.albumImageEntity);
    }

    @Override
    public void onLayoutChanged(ConstraintLayout constraintLayout, boolean changed) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new detector is built on each resume, and shakes go to PageChangeHandler.
        shakeDetector = new ShakeDetector(requireContext(), new PageChangeHandler(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means the sensor is not listened to while the fragment is paused.
        shakeDetector.sensorManager.unregisterListener(shakeDetector.shakeListener);
    }

    @Override
    public void performAction(EditAction action, Function0<Unit> onCompleted) {
        // This screen has no edit actions, so it only reports completion.
        onCompleted.invoke();
    }

    @Override
    public void setFavorite(boolean favorite, boolean animate) {
    }

    /**
     * The menu callbacks below do nothing in the box view.
     */
    @Override
    public void onPrimaryAction() {
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onDownload() {
    }

    @Override
    public void onShareSelected() {
    }

    @Override
    public void onTagSelected() {
    }

    @Override
    public void onHistorySelected() {
    }

    @Override
    public void onDeleteSelected() {
    }

    @Override
    public void performEdit(Integer activeTabIndex, BackgroundColorEntity backgroundColorEntity, BackgroundPresetEntity backgroundPresetEntity, String text, boolean enabled, String albumUuid, Function0<Unit> onCompleted) {
    }
}
