/*
 * Touch callbacks for the image views inside the box, coordinating the fragment's shared gesture
 * state. A long press lifts a view (parent interception locked, haptic feedback, toolbar on,
 * reference scale applied, one pulse) and onRelease undoes it, with fragment.isScaled pairing the
 * two pulses. onDown and onDrag set TouchHandler.blocked, a static flag shared by every
 * TouchHandler, from the zoom state and the second-pointer flag. onClick opens the image preview
 * for the clicked view, carrying over the current tag filter.
 */
package app.albumedit;

import android.content.Context;
import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;

import app.album.WeldevikDatabaseClient;
import app.album.model.AlbumEntity;
import app.album2.AlbumImageModel;
import app.backup2.FilterKt;
import app.binding.PreviewBinding;
import app.database.entity.ManualTag2;
import app.film.FilmType;
import app.imagehistory.ImageHistoryArranger;
import app.touch.TouchHandler;
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import logging.Logger2;

import java.util.ArrayList;
import java.util.EnumSet;

public final class WeldevikBoxTouchListener implements TouchHandler.TouchCallback {
    public final TouchHandler dragHelper;
    public final BoxViewFragment fragment;

    public WeldevikBoxTouchListener(TouchHandler dragHelper, BoxViewFragment fragment) {
        this.dragHelper = dragHelper;
        this.fragment = fragment;
    }

    @Override
    public final void onLongPress(View view) {
        if (view != null) {
            BoxViewFragment fragment = this.fragment;
            PreviewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((WeldevikBoxView) binding.weldevikBox).getClass();
            // The lift is skipped while the box reports a drag in progress (a static flag on
            // WeldevikBoxView) or while a second pointer is down, so neither haptics nor scaling
            // happen during those gestures.
            if (!WeldevikBoxView.isDragging) {
                PreviewBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                if (!((WeldevikBoxView) binding1.weldevikBox).actionPointerDown) {
                    PreviewBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ViewGroup parentLayout = ((WeldevikBoxView) binding2.weldevikBox).parentLayout;
                    if (parentLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                        throw null;
                    }
                    // The lock keeps the parent from intercepting touch events while the view is
                    // held; onRelease passes false to lift it.
                    parentLayout.requestDisallowInterceptTouchEvent(true);
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    fragment.setToolbarEnabled(true);
                    // dragHelper.targetView, not necessarily the pressed view, is raised to the
                    // top of the drawing order, and only when it is set.
                    View view1 = dragHelper.targetView;
                    if (view1 != null) {
                        view1.bringToFront();
                    }
                    // While zoomed, onDown leaves the handler blocked; a long press clears the
                    // flag again.
                    if (fragment.isZoomed()) {
                        TouchHandler.blocked = false;
                    }
                    // scaleRange is captured only when it is null, so the scale of the first view
                    // long-pressed becomes the reference applied to all children on later presses,
                    // double taps and releases.
                    if (fragment.scaleRange == null) {
                        fragment.scaleRange = new Pair<>(view.getScaleX(), view.getScaleY());
                    }
                    Pair<Float, Float> range = fragment.scaleRange;
                    if (range != null) {
                        fragment.scaleAllChildren(view, range);
                    }
                    // isScaled limits the pulse to one per lift: two long presses without a
                    // release pulse only on the first, and onRelease pulses back and clears the
                    // flag.
                    if (!fragment.isScaled) {
                        BoxViewFragment.pulseScale(fragment, view, false, NoOpAction6.INSTANCE);
                        fragment.isScaled = true;
                    }
                }
            }
        }
    }

    @Override
    public final void onDrag(View view) {
        if (view != null) {
            PreviewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // blocked follows the second-pointer flag on every drag step: true while a second
            // pointer is down, false once it lifts.
            boolean actionPointerDown = ((WeldevikBoxView) binding.weldevikBox).actionPointerDown;
            TouchHandler dragHelper = this.dragHelper;
            if (actionPointerDown) {
                dragHelper.getClass();
                TouchHandler.blocked = true;
            } else {
                dragHelper.getClass();
                TouchHandler.blocked = false;
            }
        }
    }

    @Override
    public final void onDown(View view) {
        TouchHandler dragHelper = this.dragHelper;
        dragHelper.getClass();
        // The flag is cleared first, so a null view leaves it unblocked; for a real view it then
        // equals isZoomed(), e.g. a press while zoomed leaves the handler blocked.
        TouchHandler.blocked = false;
        if (view != null) {
            if (!fragment.isZoomed()) {
                dragHelper.getClass();
                TouchHandler.blocked = false;
            } else {
                dragHelper.getClass();
                TouchHandler.blocked = true;
            }
        }
    }

    @Override
    public final void onDoubleTap(View view) {
        if (view != null) {
            // Does nothing until a long press has recorded scaleRange; afterwards it reapplies
            // that reference scale to every child.
            Pair<Float, Float> range = fragment.scaleRange;
            if (range != null) {
                fragment.scaleAllChildren(view, range);
            }
        }
    }

    /**
     * Undoes onLongPress: toolbar off, pointer flag cleared, parent interception allowed again,
     * handler unblocked, and the pulse reversed if one was applied.
     */
    @Override
    public final void onRelease(View view) {
        if (view != null) {
            int zeroValue = BoxViewFragment.ZERO_VALUE;
            BoxViewFragment fragment = this.fragment;
            fragment.setToolbarEnabled(false);
            PreviewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((WeldevikBoxView) binding.weldevikBox).setActionPointerDown(false);
            PreviewBinding binding1 = fragment.binding;
            Intrinsics.checkNotNull(binding1);
            ViewGroup parentLayout = ((WeldevikBoxView) binding1.weldevikBox).parentLayout;
            if (parentLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                throw null;
            }
            // Lets the parent intercept again, ending the lock set by onLongPress or by
            // ParentLockTouchListener.onRotate.
            parentLayout.requestDisallowInterceptTouchEvent(false);
            dragHelper.getClass();
            TouchHandler.blocked = false;
            Pair<Float, Float> range = fragment.scaleRange;
            if (range != null) {
                fragment.scaleAllChildren(view, range);
            }
            // The pulse is reversed only when onLongPress applied one, keeping the scale changes
            // paired.
            if (fragment.isScaled) {
                BoxViewFragment.pulseScale(fragment, view, true, NoOpAction5.INSTANCE);
                fragment.isScaled = false;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            BoxViewFragment fragment = this.fragment;
            ImageHistoryArranger arranger = fragment.imageAnimator;
            if (arranger != null) {
                arranger.updateImagePosition(view);
            }
            Lazy lazyInstance = WeldevikDatabaseClient.lazyInstance;
            // The view's id serves as the image uid for the database lookup; an unknown id yields
            // null and only the log below runs.
            AlbumImageModel model = WeldevikDatabaseClient.Companion.getInstance().getAlbumImageByUid(view.getId());
            Long albumUid = null;
            Object result = null;
            if (model != null) {
                // The preview gets the current tag filter state: the applied flag, card-type set
                // and date are assigned, while the manual tags are added into the new params' own
                // list.
                FilterKt.FilterParams filterParams = new FilterKt.FilterParams(null);
                PhotoTagFilterScreenActivity.ImageTagFilter tagFilter = ImageHistoryActivity.tagFilterState;
                filterParams.filterApplied = tagFilter.filterApplied;
                EnumSet<FilmType> cardTypes = tagFilter.selectedCardType;
                // checkNotNullParameter throws if the shared card-type set is null; the date is
                // checked the same way below.
                Intrinsics.checkNotNullParameter(cardTypes, "<set-?>");
                filterParams.selectedCardType = cardTypes;
                ArrayList<ManualTag2> tags = ImageHistoryActivity.tagFilterState.selectedManualTags;
                filterParams.selectedManualTags.addAll(tags);
                Pair date = ImageHistoryActivity.tagFilterState.selectedDate;
                Intrinsics.checkNotNullParameter(date, "<set-?>");
                filterParams.selectedDate = date;
                float previewScale = ImagePreviewActivity.previewScale;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // albumUid stays null when the fragment has no album entity, and the intent is
                // then built with a null album uid.
                AlbumEntity album = fragment.getAlbum().albumEntity;
                if (album != null) {
                    albumUid = album.uid;
                    result = albumUid;
                }
                Intent intent = ImagePreviewActivity.IntentFactory.createWithoutDate(context, model, filterParams, albumUid, fragment.getImageHistoryType());
                fragment.activityLauncher.launch(intent);
                result = Unit.INSTANCE;
            }
            // result is non-null whenever the model was found, because it is set to Unit after
            // launching, so this log marks only a missing uid.
            if (result == null) {
                Logger2.log(3, "Context:" + fragment.requireActivity().getClass().getSimpleName() + ", Msg:uid doesn't exist");
            }
            if (Unit.INSTANCE == null) {
                Logger2.log(3, "Context:" + fragment.requireActivity().getClass().getSimpleName() + ", Msg:clicked view not available");
            }
        }
    }
}
