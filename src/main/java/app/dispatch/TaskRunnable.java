package app.dispatch;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CameraScreenBinding;
import app.binding.EditTextBinding;
import app.binding.HeaderBinding;
import app.binding.ImageHistoryLayoutBinding;
import app.binding.PhotoEditBinding;
import app.binding.PreviewBinding;
import app.binding.ToolbarBinding;
import app.albumedit.ListViewFragment;
import app.layout.LayoutListener;
import app.scanner.actions.ResetImagePositionAction;
import app.scanner.actions.ScannerLayoutInitializer;

import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.instaxup.R;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/* imports of the branches that stay out of the build (see run() below)
import app.cropimage.CropBounds;
import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageActivity;
import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageView;
import androidx.camera.core.impl.DeferrableSurface;
*/

/**
 * Runs one of many small deferred actions, chosen by type, using two captured objects. target and
 * argument are cast per type, so a wrong pair throws ClassCastException only when run, not when
 * constructed.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // The type selects which captured action runs on the target and argument.
    @Override
    public final void run() {
        // Any type outside 0 to 19 falls through to the default branch, which needs an xc.n_2
        // target and an f9.k_2 argument.
        switch (this.type) {
            /* library branches that R8 merged into this dispatcher (CameraX internals, Room); no app file builds these kinds, so they stay out of the build
            case 0: {
                b0.h_2 entry = (b0.h_2) this.target;
                a9.v_2 result = (a9.v_2) this.argument;
                entry.c(result);
                return;
            }
            case 1: {
                androidx.camera.core.impl.q.c_2 callback = (androidx.camera.core.impl.q.c_2) this.target;
                callback.a();
                return;
            }
            case 2:
                ((u.i.b_2) this.target).getClass();
                throw null;
            case 3: {
                androidx.camera.core.k_2 image = (androidx.camera.core.k_2) this.target;
                b0.e0_2.a_2 listener = (b0.e0_2.a_2) this.argument;
                // getClass() throws NullPointerException for a null target before the listener is
                // reached.
                image.getClass();
                listener.a(image);
                return;
            }
            case 4: {
                androidx.camera.core.m_2 session = (androidx.camera.core.m_2) this.target;
                q0.b_2.a_2 completer = (q0.b_2.a_2) this.argument;
                // The cancel and q.e() run together under session.a. completer is signalled only
                // after that lock is released, and nothing is signalled when it is null.
                synchronized (session.a) {
                    if (!session.s.isDone()) {
                        session.s.cancel(true);
                    }
                    session.q.e();
                }
                if (completer != null) {
                    completer.a(null);
                    return;
                }
                return;
            }
            case 5:
                ((androidx.camera.core.q.e_2) this.target).a((androidx.camera.core.q.d_2) this.argument);
                return;
            case 6:
                ((a0.f_2) this.target).getClass();
                throw null;
            case 7:
                ((a0.j_2) this.target).getClass();
                throw null;
            case 8: {
                DeferrableSurface surface = (DeferrableSurface) this.target;
                // The argument is stack trace text. It only appears in the log line when
                // termination fails.
                String stackTrace = (String) this.argument;
                Size size = DeferrableSurface.i;
                surface.getClass();
                try {
                    // get() blocks until surface.e completes. On success the static count l is
                    // decremented and passed on with k. On failure the error is logged and
                    // rethrown, together with the closed flag and use count read under surface.a.
                    surface.e.get();
                    surface.f(DeferrableSurface.l.decrementAndGet(), DeferrableSurface.k.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    z.l0_2.b("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    synchronized (surface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, Boolean.valueOf(surface.c), Integer.valueOf(surface.b)), e);
                    }
                }
            }
            case 9: {
                ((j2.m_2) this.target).getClass();
                new ArrayList(0);
                throw null;
            }
            */
            case 10: {
                CalenderItemViewActivity this$0 = (CalenderItemViewActivity) this.target;
                PreviewBinding this_with = (PreviewBinding) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // The status bar takes the toolbar's background colour for this screen.
                this$0.getWindow().setStatusBarColor(this$0.getColor(R.color.image_history_screen_toolbar_background_color));
                ToolbarBinding innerBinding = this_with.innerBinding;
                innerBinding.backButton.setImageResource(R.drawable.ic_arrow_back);
                ImageView imageView = innerBinding.menuButton;
                imageView.setImageResource(R.drawable.ic_more_vert);
                imageView.setVisibility(View.VISIBLE);
                View btn2 = innerBinding.shareButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btn2, "toolbarLayout.btn6");
                // 4 hides the share button but keeps its space, so the toolbar layout stays the
                // same.
                btn2.setVisibility(View.INVISIBLE);
                return;
            }
            /* app branch of another version of the app for CropImageActivity, a screen that exists nowhere in the tree and that nothing starts (no intent, no manifest entry); no app file builds this kind, so it stays out of the build until that screen is written
            case 11: {
                // Builds new crop bounds that cover the whole bitmap and make them the crop view's
                // only highlight. It then hides the loading view and shows the crop view.
                CropImageActivity.CropSetupRunnable this$02 = (CropImageActivity.CropSetupRunnable) this.target;
                CropImageActivity this$1 = (CropImageActivity) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$1, "this$1");
                CropImageActivity cropImageActivity = this$02.outer;
                CropImageView cropImageView = cropImageActivity.cropImageView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(cropImageView);
                CropBounds cropBoundsViewModel = new CropBounds(cropImageView);
                Bitmap bitmap = cropImageActivity.bitmap;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap);
                int width = bitmap.getWidth();
                Bitmap bitmap2 = cropImageActivity.bitmap;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap2);
                int height = bitmap2.getHeight();
                // The crop and bounds rectangles both start as the full bitmap. For example, a
                // 4000x3000 bitmap gives (0, 0, 4000, 3000) for each.
                Rect rect = new Rect(0, 0, width, height);
                RectF rectF = new RectF(0.0f, 0.0f, width, height);
                Matrix matrix = this$02.matrix;
                // The matrix is copied, so later changes to this$02.matrix do not move these
                // bounds.
                cropBoundsViewModel.imageMatrix = new Matrix(matrix);
                cropBoundsViewModel.cropRect = rectF;
                cropBoundsViewModel.boundsRect = new RectF(rect);
                RectF rectF2 = cropBoundsViewModel.cropRect;
                kotlin.jvm.internal.Intrinsics.checkNotNull(rectF2);
                rectF2.width();
                RectF rectF3 = cropBoundsViewModel.cropRect;
                kotlin.jvm.internal.Intrinsics.checkNotNull(rectF3);
                rectF3.height();
                cropBoundsViewModel.imageRect = cropBoundsViewModel.mapCropRect();
                Paint paint = cropBoundsViewModel.borderPaint;
                // An alpha of 125 out of 255 draws the border and guides as roughly
                // half-transparent dark grey.
                paint.setARGB(125, 50, 50, 50);
                Paint paint2 = cropBoundsViewModel.guidePaint;
                paint2.setARGB(125, 50, 50, 50);
                Paint paint3 = cropBoundsViewModel.shadowPaint;
                paint3.setStrokeWidth(5.0f);
                paint3.setStyle(Paint.Style.STROKE);
                paint3.setAntiAlias(true);
                cropBoundsViewModel.dragMode = 1;
                Context context = cropImageView.getContext();
                cropBoundsViewModel.handleDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.crop_image_width);
                cropBoundsViewModel.frameDrawable = androidx.core.content.ContextCompat.getDrawable(cropImageView.getContext(), R.drawable.crop_image_height);
                CropImageView cropImageView2 = cropImageActivity.cropImageView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(cropImageView2);
                // Clearing before adding leaves exactly one highlight. That lets the size() == 1
                // check below select it.
                cropImageView2.highlightViews.clear();
                CropImageView cropImageView3 = cropImageActivity.cropImageView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(cropImageView3);
                cropImageView3.highlightViews.add(cropBoundsViewModel);
                cropImageView3.invalidate();
                View view = cropImageActivity.loadingView;
                if (view != null) {
                    view.setVisibility(8);
                }
                CropImageView cropImageView4 = cropImageActivity.cropImageView;
                if (cropImageView4 != null) {
                    cropImageView4.setVisibility(0);
                }
                // Unlike the loading and crop views, rl_main is not null-checked, so the layout
                // must contain that id.
                View findViewById = cropImageActivity.findViewById(R.id.rl_main);
                if (findViewById.getVisibility() == 4) {
                    View rlMain = cropImageActivity.findViewById(R.id.rl_main);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rlMain, "findViewById<View>(R.id.rl_main)");
                    rlMain.setVisibility(0);
                }
                // From here on the crop view comes from this$1, not from the outer activity.
                CropImageView cropImageView5 = this$1.cropImageView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(cropImageView5);
                cropImageView5.invalidate();
                CropImageView cropImageView6 = this$1.cropImageView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(cropImageView6);
                // With zero highlights, or more than one, nothing is selected or focused.
                if (cropImageView6.highlightViews.size() == 1) {
                    CropImageView cropImageView7 = this$1.cropImageView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cropImageView7);
                    CropBounds cropBounds = cropImageView7.highlightViews.get(0);
                    this$1.selectedHighlight = cropBounds;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cropBounds);
                    cropBounds.focused = true;
                    return;
                }
                return;
            }
            */
            case 12: {
                HeaderBinding this_with2 = (HeaderBinding) this.target;
                ListViewFragment this$03 = (ListViewFragment) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                ToolbarBinding toolbarBinding = (ToolbarBinding) this_with2.titleText;
                // The title is re-read from the fragment's current album every time this runs.
                toolbarBinding.titleText.setText(this$03.getAlbumTitle(this$03.getAlbum()));
                toolbarBinding.backButton.setImageResource(R.drawable.ic_arrow_back);
                ImageView imageView2 = toolbarBinding.menuButton;
                imageView2.setImageResource(R.drawable.ic_more_vert);
                imageView2.setVisibility(View.VISIBLE);
                View shareButton = toolbarBinding.shareButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shareButton, "toolbarLayout.btn6");
                shareButton.setVisibility(View.INVISIBLE);
                return;
            }
            case 13: {
                ImageHistoryActivity this$04 = (ImageHistoryActivity) this.target;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.argument;
                PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = ImageHistoryActivity.tagFilterState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                ImageHistoryLayoutBinding imageHistoryLayoutBinding = this$04.layoutBinding;
                // When layoutBinding is null, this throws before the overlay is hidden and before
                // onDismiss runs.
                if (imageHistoryLayoutBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                View popUpMenuOverlay = imageHistoryLayoutBinding.popUpMenuOverlay;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(popUpMenuOverlay, "layoutBinding.popUpMenuOverlay");
                popUpMenuOverlay.setVisibility(View.GONE);
                // onDismiss is optional. The overlay is hidden before it is called either way.
                if (onDismiss != null) {
                    onDismiss.invoke();
                    return;
                }
                return;
            }
            case 14: {
                // Sizes the controls panel and the bottom layout to the scanner root's measured
                // size, so the root must already be measured. It then registers global layout
                // listeners that run the initializer and the image-position reset.
                CameraScreenBinding this_with3 = (CameraScreenBinding) this.target;
                BelleNorActivity this$05 = (BelleNorActivity) this.argument;
                float aspectRatio = BelleNorActivity.ASPECT_RATIO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_with3, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                PhotoEditBinding photoEditBinding = this_with3.controlsPanel;
                ViewGroup.LayoutParams layoutParams = photoEditBinding.root.getLayoutParams();
                CameraScreenBinding cameraScreenBinding = this$05.layoutBinding;
                if (cameraScreenBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                // layoutBinding is checked before each read. A null at a later check throws after
                // some params have already changed.
                layoutParams.width = cameraScreenBinding.rootView.getMeasuredWidth();
                CameraScreenBinding cameraScreenBinding2 = this$05.layoutBinding;
                if (cameraScreenBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                layoutParams.height = cameraScreenBinding2.rootView.getMeasuredHeight();
                ConstraintLayout constraintLayout = this_with3.bottomLayout;
                ViewGroup.LayoutParams layoutParams2 = constraintLayout.getLayoutParams();
                CameraScreenBinding cameraScreenBinding3 = this$05.layoutBinding;
                if (cameraScreenBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                layoutParams2.width = cameraScreenBinding3.rootView.getMeasuredWidth();
                CameraScreenBinding cameraScreenBinding4 = this$05.layoutBinding;
                if (cameraScreenBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                layoutParams2.height = cameraScreenBinding4.rootView.getMeasuredHeight();
                constraintLayout.requestLayout();
                ScannerLayoutInitializer layoutInitializer = new ScannerLayoutInitializer(this_with3, this$05);
                constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(constraintLayout, layoutInitializer));
                ConstraintLayout root = photoEditBinding.root;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "capturePreviewScreen.root");
                ResetImagePositionAction resetAction = new ResetImagePositionAction(this_with3);
                root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(root, resetAction));
                return;
            }
            case 15: {
                // The window steps are skipped when the dialog has no window, but the input field
                // is focused regardless.
                Dialog this_apply = (Dialog) this.target;
                EditTextBinding binding = (EditTextBinding) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
                Window window = this_apply.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                }
                Window window2 = this_apply.getWindow();
                if (window2 != null) {
                    window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                binding.inputField.requestFocus();
                return;
            }
            /* library branches that R8 merged into this dispatcher (ExoPlayer, Firebase and Guava internals); no app file builds these kinds, so they stay out of the build
            case 16:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 17: {
                // Only the entry's key is used, and it receives the event. The value is ignored.
                Map.Entry entry = (Map.Entry) this.target;
                zb.a_2 event = (zb.a_2) this.argument;
                ((zb.b_2) entry.getKey()).a(event);
                return;
            }
            case 18: {
                Callable callable = (Callable) this.target;
                eb.h_2.b_2 sink = (eb.h_2.b_2) this.argument;
                // A result goes to t and an Exception goes to v, so exactly one of them is called.
                // Errors thrown by the callable propagate out of run.
                try {
                    Object value = callable.call();
                    ((eb.h_2.a) sink).this$0.t(value);
                } catch (Exception e) {
                    ((eb.h_2.a) sink).this$0.v(e);
                }
                return;
            }
            case 19: {
                mc.l_2.b_2 subscriber = (mc.l_2.b_2) this.target;
                qc.i message = (qc.i) this.argument;
                // The message is handed unchanged to subscriber.b.
                subscriber.b.b(message);
                return;
            }
            // A value from source.b() goes to completion.b and an Exception to completion.a. A
            // null source throws before completion is touched.
            default: {
                xc.n_2 source = (xc.n_2) this.target;
                f9.k_2 completion = (f9.k_2) this.argument;
                source.getClass();
                try {
                    completion.b(source.b());
                } catch (Exception e) {
                    completion.a(e);
                }
                return;
            }
            */
        }
    }
}
