package app.ui.click;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.weldevikUP.ui.crop.CapturePhotoCropActivity;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.ImageEditProperties;
import com.elsadex.weldevikUP.ui.tags.CustomTagActivity;
import com.elsadex.weldevikUP.util.wrapper.Points;

import app.binding.ActivityCustomTagBinding;
import app.binding.CropScreenBinding;
import app.binding.PhotoEditBinding;
import app.database.entity.ManualTag2;
import app.dispatch.DispatchTask;
import app.film.FilmType;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/* imports of the library branches that stay out of the build (see run() below)
import com.google.firebase.perf.session.gauges.GaugeManager;
import eb.g_2;
import eb.h_2;
*/

/**
 * One Runnable for several posted tasks: caseId picks the branch, and target and both arguments
 * are cast to that branch's types, so a mismatched pair throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int caseId;
    public final Object argument1;
    public final Object argument2;

    public TaskRunnable(int caseId, Object target, Object argument1, Object argument2) {
        this.caseId = caseId;
        this.target = target;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final void run() {
        // Arrow cases never fall through, so branches without a return simply end the switch.
        switch (caseId) {
            case 0 -> {
                CapturePhotoCropActivity activity = (CapturePhotoCropActivity) target;
                Bitmap bitmap = (Bitmap) argument1;
                Points points = (Points) argument2;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                Intrinsics.checkNotNullParameter(points, "$obtainedPoints");

                CropScreenBinding cropScreenBinding = activity.binding;
                // A null binding ends the task by throwing instead of drawing.
                if (cropScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                cropScreenBinding.imageView.setImageBitmap(bitmap);
                cropScreenBinding = activity.binding;
                if (cropScreenBinding != null) {
                    cropScreenBinding.pointsView.setPoints(points);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1 -> {
                CapturePreviewScreenActivity activity = (CapturePreviewScreenActivity) target;
                Uri path = (Uri) argument1;
                ImageEditProperties imageEditProperties = (ImageEditProperties) argument2;


                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(imageEditProperties, "$imageEditProperties");

                String imagePath = path != null ? path.getPath() : null;
                // The path string is parsed back into a Uri, and its path becomes both photoPath
                // and the edit properties' image path.
                Uri parse = Uri.parse(imagePath);
                String imageKey = parse.getPath();

                activity.photoPath = imageKey;
                imageEditProperties.setImagePath(imageKey);

                PhotoEditBinding photoEditBinding = activity.binding;

                if (photoEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View loader = photoEditBinding.loader;

                Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
                // The loader is hidden but keeps its layout space.
                loader.setVisibility(View.INVISIBLE);
                FilmType filmType = activity.currentSelectedCardType;

                if (filmType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentSelectedCardType");
                    throw null;
                }

                activity.applyCardTypeSelection(filmType.id);
            }
            case 2 -> {
                CustomTagActivity activity = (CustomTagActivity) target;

                ManualTag2 manualTag2 = (ManualTag2) argument1;

                Function0 runnable = (Function0) argument2;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(manualTag2, "$lastItem");
                Intrinsics.checkNotNullParameter(runnable, "$onRecyclerViewLoaded");


                ArrayList<ManualTag2> tags = activity.newTags;
                // Appending first makes size() - 1 the new item's position; with three tags after
                // the add, position 2 is notified.
                tags.add(manualTag2);

                ActivityCustomTagBinding activityCustomTagBinding = activity.layoutBinding;

                if (activityCustomTagBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }

                RecyclerView recyclerView = activityCustomTagBinding.newTagRecyclerView;
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();

                if (adapter != null) {
                    adapter.notifyItemInserted((tags.size()) - 1);
                }

                // This runs even when the RecyclerView has no adapter yet.
                runnable.invoke();
            }

            /* library branches that R8 merged into this dispatcher (a Firebase executor service task, Firebase In-App Messaging and Performance internals); no app file builds these kinds, so they stay out of the build
            case 3 -> {
                g_2 service = (g_2) target;

                Runnable runnable = (Runnable) argument1;

                h_2.b_2 callback = (h_2.b_2) argument2;

                // The runnable and the callback travel together in one DispatchTask.
                DispatchTask taskObj = new DispatchTask(20, runnable, callback);
                service.q.execute(taskObj);
                return;
            }
            case 4 -> {
                ((mc.l_2.c_2) target).getClass();
                throw null;
            }
            // Any caseId outside 0–4 lands here, so target must be a GaugeManager.
            default -> GaugeManager.d((GaugeManager) target, (String) argument1, (ld.d_2) argument2);
            */
        }
    }
}
