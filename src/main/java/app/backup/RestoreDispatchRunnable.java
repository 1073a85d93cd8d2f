/*
 * Runnable with three untyped slots that chooses its work by kind. Kind 0 restarts a
 * BackupRestoreManager image upload. Kind 1 turns detected or default crop corners into a Points
 * set for CapturePhotoCropActivity. Kind 2 stores a captured photo path in
 * CapturePreviewScreenActivity and reapplies its card selection. Each case casts first, second and
 * third to the types it expects, so callers must pass objects in that kind's order and types, or
 * run fails with ClassCastException.
 */
package app.backup;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.util.Size;
import android.view.View;

import androidx.recyclerview.widget.k_2;
import app.binding.CropScreenBinding;
import app.binding.PhotoEditBinding;
/* used only by the library branch of run(), which stays out of the build
import app.dispatch.DispatchRunnable;
*/
import app.film.FilmType;
import app.ui.click.TaskRunnable;

import com.elsadex.weldevikUP.ui.crop.CapturePhotoCropActivity;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.ImageEditProperties;
import com.elsadex.weldevikUP.util.wrapper.DetectRectResponse;
import com.elsadex.weldevikUP.util.wrapper.Points;

public final class RestoreDispatchRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * The arguments map to kind, first, second and third in that order, whatever their names; kind
     * alone decides how run casts the three objects.
     */
    public RestoreDispatchRunnable(int metadataReport, Object tryLock, Object cacheFileDir, Object toolbar) {
        this.kind = metadataReport;
        this.first = tryLock;
        this.second = cacheFileDir;
        this.third = toolbar;
    }

    @Override
    public final void run() {
        int dispatchKind = this.kind;
        Object handler1 = this.third;
        Object source1 = this.second;
        Object container = this.first;
        // Kinds other than 0, 1 and 2 match no case, so run does nothing for them.
        switch (dispatchKind) {
            // Kind 0: first is the manager, second the restore token and third the completion
            // lambda; all three must be non-null or the Kotlin parameter checks throw.
            case 0:
                BackupRestoreManager manager = (BackupRestoreManager) container;
                String restoreToken = (String) source1;
                kotlin.jvm.functions.Function0 onComplete = (kotlin.jvm.functions.Function0) handler1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restoreToken, "$restoreToken");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
                BackupRestoreManager.uploadImage(manager, restoreToken, onComplete);
                break;
            // Kind 1: first is the crop activity, second the source bitmap and third the detection
            // result; the int array holds x,y pairs for top-left (0-1), top-right (2-3),
            // bottom-left (4-5) and bottom-right (6-7).
            case 1:
                CapturePhotoCropActivity cropActivity = (CapturePhotoCropActivity) container;
                Bitmap bitmap = (Bitmap) source1;
                DetectRectResponse response = (DetectRectResponse) handler1;
                int defaultIndex = CapturePhotoCropActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "$points");
                cropActivity.previewBitmap = bitmap;
                int[] pointsArray = response.getPointsIntArray();
                // detected records whether the corners came from detection, because only those are
                // in bitmap pixels and get scaled below; the fallback array is already in view
                // pixels.
                boolean detected = pointsArray != null;
                if (pointsArray == null) {
                    // Fallback is a rectangle inset by magnifierMargin from the crop view's edges:
                    // a 1000x1400 view with margin 40 gives (40,40), (960,40), (40,1360) and
                    // (960,1360).
                    pointsArray = new int[8];
                    pointsArray[0] = cropActivity.magnifierMargin;
                    pointsArray[1] = cropActivity.magnifierMargin;
                    CropScreenBinding cropBinding = cropActivity.binding;
                    if (cropBinding == null) {
                        // throwUninitializedPropertyAccessException always throws, so the null
                        // assignment after it never runs; binding must be initialized before this
                        // runnable executes.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        cropBinding = null;
                    }
                    pointsArray[2] = cropBinding.cropView.getWidth() - cropActivity.magnifierMargin;
                    pointsArray[3] = cropActivity.magnifierMargin;
                    pointsArray[4] = cropActivity.magnifierMargin;
                    cropBinding = cropActivity.binding;
                    if (cropBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        cropBinding = null;
                    }
                    pointsArray[5] = cropBinding.cropView.getHeight() - cropActivity.magnifierMargin;
                    cropBinding = cropActivity.binding;
                    if (cropBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        cropBinding = null;
                    }
                    pointsArray[6] = cropBinding.cropView.getWidth() - cropActivity.magnifierMargin;
                    cropBinding = cropActivity.binding;
                    if (cropBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        cropBinding = null;
                    }
                    pointsArray[7] = cropBinding.cropView.getHeight() - cropActivity.magnifierMargin;
                }

                Points points = new Points();
                Point corner = new Point(pointsArray[0], pointsArray[1]);
                points.setTopLeft(corner);
                corner = new Point(pointsArray[2], pointsArray[3]);
                points.setTopRight(corner);
                // Bottom-right reads indices 6-7 and bottom-left reads 4-5, following the array
                // layout rather than the order of the setter calls.
                corner = new Point(pointsArray[6], pointsArray[7]);
                points.setBottomRight(corner);
                corner = new Point(pointsArray[4], pointsArray[5]);
                points.setBottomLeft(corner);
                CropScreenBinding viewBinding = cropActivity.binding;
                if (viewBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }

                int viewWidth = viewBinding.cropView.getWidth();
                viewBinding = cropActivity.binding;
                if (viewBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }

                Size viewSize = new Size(viewWidth, viewBinding.cropView.getHeight());
                int bitmapHeight = bitmap.getHeight();
                Size bitmapSize = new Size(bitmap.getWidth(), bitmapHeight);
                // The ratio of view width to bitmap width is applied to y as well as x: a
                // 1080-wide view over a 2160-wide bitmap gives 0.5, so a detected (400, 600)
                // becomes (200, 300).
                float scale = (float) viewSize.getWidth() / (float) bitmapSize.getWidth();
                if (detected) {
                    points.getTopLeft().x = (int) ((float) points.getTopLeft().x * scale);
                    points.getTopLeft().y = (int) ((float) points.getTopLeft().y * scale);
                    points.getTopRight().x = (int) ((float) points.getTopRight().x * scale);
                    points.getTopRight().y = (int) ((float) points.getTopRight().y * scale);
                    points.getBottomRight().x = (int) ((float) points.getBottomRight().x * scale);
                    points.getBottomRight().y = (int) ((float) points.getBottomRight().y * scale);
                    points.getBottomLeft().x = (int) ((float) points.getBottomLeft().x * scale);
                    points.getBottomLeft().y = (int) ((float) points.getBottomLeft().y * scale);
                }
                Bitmap preview = cropActivity.previewBitmap;
                if (preview == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewImageBitmap");
                    preview = null;
                }

                // inset is k_2.b(1, 50F) cut to an int; right and bottom place the reset rectangle
                // that far inside the scaled preview, so a 2000-px-wide preview at scale 0.5 gives
                // right = 1000 - inset.
                int inset = (int) k_2.b(1, 50.0F);
                int right = (int) ((float) preview.getWidth() * scale - (float) inset);
                int bottom = (int) ((float) preview.getHeight() * scale - (float) inset);
                // Degenerate corners, all four the same or all zero, are replaced by that inset
                // rectangle; this also catches a detection that returned only zeros.
                if (points.arePointsIdentical() || points.arePointsZero()) {
                    points.clear();
                    corner = new Point(inset, inset);
                    points.setTopLeft(corner);
                    corner = new Point(right, inset);
                    points.setTopRight(corner);
                    corner = new Point(inset, bottom);
                    points.setBottomLeft(corner);
                    corner = new Point(right, bottom);
                    points.setBottomRight(corner);
                }

                // The final points and the original bitmap go to a kind-0 TaskRunnable, run on the
                // UI thread through runOnUiThread.
                TaskRunnable showPoints = new TaskRunnable(0, cropActivity, bitmap, points);
                cropActivity.runOnUiThread(showPoints);
                break;
            // Kind 2: first is the preview activity, second a Uri that may be null, and third the
            // edit properties, which must be non-null.
            case 2:
                CapturePreviewScreenActivity previewActivity = (CapturePreviewScreenActivity) container;
                Uri path = (Uri) source1;
                ImageEditProperties it = (ImageEditProperties) handler1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$imageEditProperties");
                // The Uri's path is parsed into a Uri again and that Uri's path is kept; the same
                // value goes to photoPath and to the edit properties.
                String uriString = path != null ? path.getPath() : null;
                Uri parsed = Uri.parse(uriString);
                previewActivity.photoPath = parsed.getPath();
                uriString = previewActivity.photoPath;
                it.setImagePath(uriString);
                PhotoEditBinding binding = previewActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                View view = binding.loader;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.loader");
                // INVISIBLE hides the loader but keeps its layout space.
                view.setVisibility(View.INVISIBLE);
                // currentSelectedCardType must be initialized; its id is passed back to
                // applyCardTypeSelection.
                FilmType selectedType = previewActivity.currentSelectedCardType;
                if (selectedType == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentSelectedCardType");
                    selectedType = null;
                }

                previewActivity.applyCardTypeSelection(selectedType.id);
                break;
            /* library branch that R8 merged into this dispatcher (an executor's execute wrapper and Retrofit's ExecutorCallbackCall failure callback, eb and zi internals); no app file builds this kind, so it stays out of the build
            // Kind 3: the command and completer are wrapped in a DispatchRunnable of kind 13 and
            // run on the q executor of first.
            case 3:
                eb.g_2 executorService = (eb.g_2) container;
                Runnable command = (Runnable) source1;
                eb.h_2.b_2 completer = (eb.h_2.b_2) handler1;
                DispatchRunnable wrapped = new DispatchRunnable(13, command, completer);
                executorService.q.execute(wrapped);
                break;
            // Every other kind value lands here, including unknown ones. The throwable in third is
            // passed to the callback along with the outer object's this$0.
            default:
                zi.h_2.a_2.a outerCallback = (zi.h_2.a_2.a) container;
                zi.d_2 callback = (zi.d_2) source1;
                Throwable ex = (Throwable) handler1;
                callback.b(outerCallback.this$0, ex);
            */
        }
    }
}
