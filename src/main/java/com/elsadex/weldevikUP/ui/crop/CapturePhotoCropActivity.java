/*
 * Shows a captured photo so the user can adjust a four-corner crop polygon over it, with a
 * magnifier that follows the dragged corner. onCreate must run first: it resolves every required
 * child view, builds the binding that all other code reads, decodes the photo named in the intent
 * and copies it into an OpenCV Mat. If the intent carries crop corners, they are loaded into
 * points and r_2 is run. Otherwise the Mat and the shared recognized card type go to an
 * ActionRunnable. PolygonView reports corner drags to onCornerMoved, and PolygonTouchHandler
 * writes the polygon's points back onto this activity.
 */
package com.elsadex.weldevikUP.ui.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.r_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.albumedit.ActionRunnable;
import app.binding.CropScreenBinding;
import app.calendar.jobs.ActionClickListener;
import app.film.FilmType;
import app.bellenor.BelleNorActivity2;
import app.ui.click.ClickActionHandler;


import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;
import com.elsadex.weldevikUP.util.wrapper.Points;
import com.elsadex.instaxup.R;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;


import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * PolygonView calls back through ViewCoordinatesListener while a corner is dragged, which is how
 * the magnifier follows the finger.
 */
public final class CapturePhotoCropActivity extends BelleNorActivity2 implements
        PolygonView.ViewCoordinatesListener {

    /**
     * The magnifier shows a 120 by 120 pixel square cut from the bitmap rendered from
     * elementsView, centred on the touch point; width and height are halved with integer division,
     * so each half is 60.
     */
    public final int magnifierWidth = 120;
    public final int magnifierHeight = 120;
    public final int magnifierMargin = 50;
    /**
     * Holds the four crop corners, filled from croppedPoints only when the intent supplies them.
     */
    public final Points points = new Points();

    /**
     * Decoded in onCreate from the "originalBitmapUri" extra; every read goes through a null check
     * that throws Kotlin's uninitialized-property exception.
     */
    public Bitmap originalBitmap;
    /**
     * Filled by PolygonTouchHandler from the polygon view's point map, keyed by integer.
     */
    public Map<Integer, ? extends PointF> polygonPoints;
    /**
     * In the branch where crop corners are given, this is the same Bitmap object as
     * originalBitmap, so changing one changes the other.
     */
    public Bitmap previewBitmap;
    /**
     * Film type looked up from the "RecognizedCardType" intent extra; the ActionRunnable path
     * takes its type from PhotoScanManager's shared instance instead.
     */
    public FilmType cardType;

    /**
     * Null until onCreate builds it; each access checks for null first and throws the
     * uninitialized-property exception rather than a plain NullPointerException.
     */
    public CropScreenBinding binding;

    /**
     * Flat corner array from the "croppedPoints" extra, or null when the extra is absent; null
     * sends onCreate down the ActionRunnable path.
     */
    public int[] croppedPoints;

    /**
     * Fallback film number passed to fromFilmNumber when the intent has no "RecognizedCardType"
     * extra.
     */
    public static final int defaultIndex = 0;

    // Shows a magnified crop of the elements view around the touched corner while pressed
    @Override
    public final void onCornerMoved(float x, float y, boolean pressed) {
        // Worked example: a touch at (200, 300) gives xPos 140 and yPos 240, so the magnified
        // region spans x 140 to 259 and y 240 to 359 of the rendered view.
        int widthHalf = magnifierWidth / 2;
        int heightHalf = magnifierHeight / 2;
        float xPos = x - widthHalf;
        float yPos = y - heightHalf;

        // pressed is false once the corner is released, which hides the magnifier instead of
        // updating it.
        if (pressed) {
            // If pressed is true, show the magnifying glass
            CropScreenBinding cropScreenBinding = binding;
            // throwUninitializedPropertyAccessException always throws, so execution never reaches
            // the dereference with a null binding.
            if (cropScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Render the elementsView from the binding object into a bitmap
            ConstraintLayout elementsView = cropScreenBinding.elementsView;
            Intrinsics.checkNotNullExpressionValue(elementsView, "binding.elementsView");
            // Renders elementsView afresh on every move event into a new ARGB_8888 bitmap;
            // drawToBitmap throws if the view has not been laid out yet.
            Bitmap bitmap = androidx.core.view.ViewKt.drawToBitmap(elementsView, Bitmap.Config.ARGB_8888);
            // Only magnify when the whole magnifier area lies inside the rendered bitmap
            if (xPos >= 0.0F && magnifierWidth + xPos <= bitmap.getWidth()
                    && magnifierHeight + yPos <= bitmap.getHeight() && yPos >= 0.0F) {
                // The float-to-int casts truncate, and the bounds were checked above, so the
                // region lies inside the bitmap. Near an edge, for example a touch at (30, 300)
                // giving xPos -30, nothing is updated and the magnifier keeps its previous image
                // and visibility.
                Bitmap magnifiedBitmap = Bitmap.createBitmap(bitmap, (int) xPos,
                        (int) yPos, magnifierWidth, magnifierHeight);
                Intrinsics.checkNotNullExpressionValue(magnifiedBitmap, "createBitmap(\n          \u2026rHeight\n                )");
                CropScreenBinding cropScreenBinding1 = binding;
                if (cropScreenBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                View magnifierView = cropScreenBinding1.cardViewMagnifier;
                Intrinsics.checkNotNullExpressionValue(magnifierView, "binding.cardViewMagnifier");
                // Set visible on each in-bounds move, because the release branch hides it again.
                magnifierView.setVisibility(View.VISIBLE);
                CropScreenBinding cropScreenBinding2 = binding;
                if (cropScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                // Replaces the magnifier image with the newly cropped region on every in-bounds
                // move.
                cropScreenBinding2.imgMagnifier.setImageBitmap(magnifiedBitmap);
            }
        } else {
            // Hide the magnifying glass
            CropScreenBinding cropScreenBinding = binding;
            if (cropScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            View view = cropScreenBinding.cardViewMagnifier;
            Intrinsics.checkNotNullExpressionValue(view, "binding.cardViewMagnifier");
            // INVISIBLE keeps the card's layout space. GONE would let the surrounding views
            // shift.
            view.setVisibility(View.INVISIBLE);
        }
    }

    // This method is called when the activity is first created
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme(this);
        // Inflate the activity's layout using view binding
        View inflatedView = getLayoutInflater().inflate(R.layout.activity_capture_photo_crop,
                null, false);
        // id always holds the resource id of the lookup being tried, so if any lookup returns
        // null, the throw after the nested blocks can name the missing view.
        int id = R.id.btnCancel;
        // Each required view is looked up in turn and nested one level deeper; the first null
        // falls straight through to the exception after these blocks.
        TextView btnCancel = (TextView) ViewFinder.findChildViewById(id, inflatedView);
        // If the btnCancel view is found, proceed
        if (btnCancel != null) {
            id = R.id.btnOk;
            TextView btnOk = (TextView) ViewFinder.findChildViewById(id, inflatedView);
            // If the btnOk view is found, proceed
            if (btnOk != null) {
                id = R.id.buttonEndSeparatorView;
                // The separator, constraintLayout and guideline views are only checked for
                // presence and are not passed into the binding, but the layout must still contain
                // them or onCreate throws.
                View view = (View) ViewFinder.findChildViewById(id, inflatedView);
                // If the buttonEndSeparatorView view is found, proceed
                if (view != null) {
                    id = R.id.cardViewMagnifier;
                    CardView cardViewMagnifier = (CardView) ViewFinder.findChildViewById(id, inflatedView);
                    // If the cardViewMagnifier view is found, proceed
                    if (cardViewMagnifier != null) {
                        id = R.id.constraintLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, inflatedView);
                        // If the constraintLayout view is found, proceed
                        if (constraintLayout != null) {
                            id = R.id.elementsView;
                            ConstraintLayout elementsView = (ConstraintLayout) ViewFinder.findChildViewById(id, inflatedView);
                            // If the elementsView view is found, proceed
                            if (elementsView != null) {
                                id = R.id.guideline34;
                                Guideline guideline34 = (Guideline) ViewFinder.findChildViewById(id, inflatedView);
                                // If the guideline34 view is found, proceed
                                if (guideline34 != null) {
                                    id = R.id.guideline35;
                                    Guideline guideline35 = (Guideline) ViewFinder.findChildViewById(id, inflatedView);
                                    // If the guideline35 view is found, proceed
                                    if (guideline35 != null) {
                                        id = R.id.guidelineBottom;
                                        Guideline guidelineBottom = (Guideline) ViewFinder.findChildViewById(id, inflatedView);
                                        // If the guidelineBottom view is found, proceed
                                        if (guidelineBottom != null) {
                                            id = R.id.guidelineBottomBtn;
                                            Guideline guidelineBottomBtn = (Guideline) ViewFinder.findChildViewById(id, inflatedView);
                                            if (guidelineBottomBtn != null) {
                                                id = R.id.guidelineButtonEnd;
                                                Guideline guideBtnEnd = (Guideline) ViewFinder.findChildViewById(id, inflatedView);
                                                if (guideBtnEnd != null) {
                                                    id = R.id.guidelineButtonStart;
                                                    Guideline guideBtnStart = (Guideline) ViewFinder.findChildViewById(id, inflatedView);
                                                    // If the guidelineButtonStart view is found, proceed
                                                    if (guideBtnStart != null) {
                                                        id = R.id.guidelineTop;
                                                        Guideline guidelineTop = (Guideline) ViewFinder.findChildViewById(id, inflatedView);
                                                        // If the guidelineTop view is found, proceed
                                                        if (guidelineTop != null) {
                                                            id = R.id.imgCaptured;
                                                            ImageView imgCaptured = (ImageView) ViewFinder.findChildViewById(id, inflatedView);
                                                            // If the imgCaptured view is found, proceed
                                                            if (imgCaptured != null) {
                                                                id = R.id.imgMagnifier;
                                                                ImageView imgMagnifier = (ImageView) ViewFinder.findChildViewById(id, inflatedView);
                                                                // If the imgMagnifier view is found, proceed
                                                                if (imgMagnifier != null) {
                                                                    id = R.id.layoutImagePreview;
                                                                    ConstraintLayout layoutImgPreview = (ConstraintLayout) ViewFinder.findChildViewById(id, inflatedView);
                                                                    // If the layoutImgPreview view is found, proceed
                                                                    if (layoutImgPreview != null) {
                                                                        // Get the root ConstraintLayout view
                                                                        ConstraintLayout constraintLayout1 = (ConstraintLayout) inflatedView;
                                                                        // The polygon view is the last lookup; only when it
                                                                        // exists is the binding built and the content view
                                                                        // set, so no method reads views before every lookup
                                                                        // has succeeded.
                                                                        id = R.id.polygonView;
                                                                        PolygonView polygonView = (PolygonView) ViewFinder.findChildViewById(id, inflatedView);
                                                                        // If the polygonView view is found, proceed
                                                                        if (polygonView != null) {
                                                                            // Initialize the binding object
                                                                            binding = new CropScreenBinding(constraintLayout1,
                                                                                    btnCancel,
                                                                                    btnOk,
                                                                                    cardViewMagnifier,
                                                                                    elementsView,
                                                                                    imgCaptured,
                                                                                    imgMagnifier,
                                                                                    polygonView
                                                                            );
                                                                            // Set the content view to the root view
                                                                            setContentView(constraintLayout1);

                                                                            getIntent().getStringExtra("photoPath");
                                                                            // The "originalBitmapUri" extra must be present and
                                                                            // parse to a URI whose path is a readable image
                                                                            // file; if decodeFile cannot read it, it returns
                                                                            // null and the following check throws.
                                                                            Uri uri = Uri.parse(getIntent().getStringExtra("originalBitmapUri"));
                                                                            Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                                                                            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(Uri.parse(originalBitmapUri).path)");
                                                                            originalBitmap = bitmap;
                                                                            // getIntArrayExtra returns null when the extra is
                                                                            // missing, and that null selects the ActionRunnable
                                                                            // branch below.
                                                                            int[] intArray = getIntent().getIntArrayExtra("croppedPoints");
                                                                            croppedPoints = intArray;
                                                                            // A missing extra yields defaultIndex, 0, before it
                                                                            // is mapped to a FilmType.
                                                                            int intExtra = getIntent().getIntExtra(
                                                                                    "RecognizedCardType",
                                                                                    defaultIndex);
                                                                            FilmType filmType = FilmType.FilmTypes.fromFilmNumber(intExtra);
                                                                            cardType = filmType;
                                                                            // bitmapToMat copies the decoded photo's pixels into
                                                                            // this Mat, and the ActionRunnable path then
                                                                            // receives that Mat.
                                                                            Mat mat = new Mat();
                                                                            Bitmap bitmap1 = originalBitmap;
                                                                            if (bitmap1 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
                                                                            }
                                                                            Utils.bitmapToMat(bitmap1, mat);
                                                                            PhotoScanManager.Companion companion = PhotoScanManager.Companion;
                                                                            // The card type handed on comes from
                                                                            // PhotoScanManager's shared instance, not from the
                                                                            // intent extra stored in cardType.
                                                                            PhotoScanManager shared = companion.getShared();
                                                                            FilmType filmType_info = shared.getRecognizedCardType();

                                                                            if (croppedPoints == null) {
                                                                                // onCreate runs on the UI thread, so runOnUiThread
                                                                                // executes the runnable immediately rather than
                                                                                // queueing it.
                                                                                runOnUiThread(new ActionRunnable(1, mat, this, filmType_info));
                                                                            } else {
                                                                                Bitmap bitmap2 = originalBitmap;
                                                                                if (bitmap2 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
                                                                                }
                                                                                previewBitmap = bitmap2;
                                                                                // Corner coordinates come as x,y pairs: top left, top right, bottom left, bottom right
                                                                                points.getTopLeft().x = croppedPoints != null ? croppedPoints[0] : 0;
                                                                                points.getTopLeft().y = croppedPoints != null ? croppedPoints[1] : 0;

                                                                                points.getTopRight().x = croppedPoints != null ? croppedPoints[2] : 0;
                                                                                points.getTopRight().y = croppedPoints != null ? croppedPoints[3] : 0;

                                                                                points.getBottomLeft().x = croppedPoints != null ? croppedPoints[4] : 0;
                                                                                points.getBottomLeft().y = croppedPoints != null ? croppedPoints[5] : 0;


                                                                                points.getBottomRight().x = croppedPoints != null ? croppedPoints[6] : 0;
                                                                                points.getBottomRight().y = croppedPoints != null ? croppedPoints[7] : 0;

                                                                                // Runs immediately for the same reason as the other
                                                                                // branch, since this code is already on the UI
                                                                                // thread.
                                                                                runOnUiThread(new r_2(8, this));
                                                                            }

                                                                            CropScreenBinding cropScreenBinding2 = binding;
                                                                            if (cropScreenBinding2 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            }
                                                                            View btnOk_1 = cropScreenBinding2.btnOk;
                                                                            // Both click handlers are given this activity;
                                                                            // setTouchListeners then receives the two buttons
                                                                            // that the binding holds.
                                                                            btnOk_1.setOnClickListener(new ActionClickListener(1, this));
                                                                            TextView btnCancel_1 = cropScreenBinding2.btnCancel;
                                                                            btnCancel_1.setOnClickListener(new ClickActionHandler(0, this));
                                                                            setTouchListeners(btnOk_1, btnCancel_1);
                                                                            CropScreenBinding cropScreenBinding3 = binding;
                                                                            if (cropScreenBinding3 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            }
                                                                            PolygonView polygonView_1 = cropScreenBinding3.polygonView;
                                                                            // The handler keeps a reference to this activity and
                                                                            // writes the polygon's point map into polygonPoints
                                                                            // when corners change.
                                                                            polygonView_1.setPolygonTouchListener(new PolygonTouchHandler(this));
                                                                            // Returning here skips the missing-view exception
                                                                            // below, which is reached only when a lookup failed.
                                                                            return;
                                                                        }
                                                                        id = R.id.polygonView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its full resource name. For example, a
        // layout without imgMagnifier yields a message ending in that view's resource name.
        String missingId = inflatedView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
