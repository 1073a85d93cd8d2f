/*
 * Creates an ImageHistoryArranger for a BoxViewFragment's box view and lays out its images in the
 * arrangement chosen by the arranger's mode. Nothing happens unless the fragment is still added,
 * so a run that arrives after detachment touches no views. The new arranger is stored on the
 * fragment before layout. It therefore replaces any earlier one even when the image list is empty
 * and no arranging runs.
 */
package app.albumedit;

import android.content.Context;
import android.view.View;

import app.album2.AlbumImageModel;
import app.binding.PreviewBinding;
import app.imagehistory.ImageHistoryArranger;

import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;


import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBoxSetupRunnable implements Runnable {

    public final BoxViewFragment fragment;
    public final ImageHistoryArranger.Listener boxViewListener;
    public final boolean hideSlideContainer;

    public ImageBoxSetupRunnable(BoxViewFragment fragment, ImageHistoryArranger.Listener boxViewListener, boolean hideSlideContainer) {
        this.fragment = fragment;
        this.boxViewListener = boxViewListener;
        this.hideSlideContainer = hideSlideContainer;
    }

    @Override
    public void run() {

        int ignored = BoxViewFragment.ZERO_VALUE;
        BoxViewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ImageHistoryArranger.Listener boxViewListener = this.boxViewListener;
        Intrinsics.checkNotNullParameter(boxViewListener, "$boxViewListener");
        if (fragment.isAdded()) {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            PreviewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            WeldevikBoxView imageHolder = (WeldevikBoxView) binding.weldevikBox;
            Intrinsics.checkNotNullExpressionValue(imageHolder, "layoutBinding.imageHolder");
            ArrayList<AlbumImageModel> displayedImages = fragment.displayedImages;
            // The arranger is built from the fragment's displayedImages; emptiness is checked
            // below on the arranger's own imageHistoryList.
            fragment.imageAnimator = new ImageHistoryArranger(context, imageHolder, displayedImages, boxViewListener);
            // INVISIBLE hides the container but keeps its space in the layout, so the surrounding
            // views do not move.
            if (this.hideSlideContainer) {
                PreviewBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                View slideContainer = binding2.container;
                Intrinsics.checkNotNullExpressionValue(slideContainer, "layoutBinding.boxSlideInAnimationContainer");

                slideContainer.setVisibility(View.INVISIBLE);
            }

            ImageHistoryArranger arranger = fragment.imageAnimator;
            if (arranger != null) {
                ArrayList images = arranger.imageHistoryList;
                if (!images.isEmpty()) {
                    // Modes are counted from 1: mode 1 runs the first group arrangement, modes 2
                    // to 4 the next three, and mode 5 the case below. Any other mode leaves the
                    // images unarranged.
                    switch (arranger.arrangementMode - 1) {
                        case 0:
                            arranger.arrangeFirstGroup();
                            break;
                        case 1:
                            arranger.arrangeSecondGroup();
                            break;
                        case 2:
                            arranger.arrangeThirdGroup();
                            break;
                        case 3:
                            arranger.arrangeFourthGroup();
                            break;
                        case 4:
                            // Copies the images from the start of the returned range to the end of
                            // the list, e.g. start 3 with 8 images gives indices 3 to 7. They are
                            // placed with placeImagesDefault, and then the fourth group
                            // arrangement runs.
                            int start = com.google.android.exoplayer2.extractor.mp4.c_2.b(5).getStart().intValue();
                            int remaining = images.size() - start;
                            ArrayList imagesToLayout = new ArrayList<>();
                            int end = remaining + start;
                            for (; start < end; start++) {
                                imagesToLayout.add(images.get(start));
                            }
                            ImageHistoryArranger.placeImagesDefault(arranger, imagesToLayout, 5);
                            arranger.arrangeFourthGroup();
                    }
                }
            }
        }

    }
}
