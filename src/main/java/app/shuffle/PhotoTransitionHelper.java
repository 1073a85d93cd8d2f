/*
 * Builds and runs a transition that moves temporary photo views onto matching destination views.
 * prepareImages picks the images when none are given and writes fresh scattered positions into
 * their entities. It then makes one ConstraintLayout per image in container, sizes and places it
 * by film type from a Bundle, and pairs it with a destination view by view id, handing the pairs
 * to a callback. startAnimation raises the animating property and posts a StartAnimationRunnable
 * after 300 ms. animateChain moves the pairs in list order, one step every 100 ms, with the index
 * shared through a Ref.IntRef.
 */
package app.shuffle;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.backup2.BrowserUtils;
import app.backup2.ThumbnailUtils;
import app.binding.ItemBoxViewBinding;
import kotlin.ranges.IntRange;
import app.film.FilmType;
import app.imagehistory.ImageHistoryArranger.PointScatter;
import app.imagehistory.SoundPlayer;
import app.lambdas.StartAnimationRunnable;
import util.ImageRotationUtils;
import app.albumedit.ActionRunnable2;

import com.elsadex.weldevikUP.animation.easing.AnimationLoader;
import com.elsadex.weldevikUP.animation.easing.AnimationType;
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

public final class PhotoTransitionHelper {
    public final WeldevikBoxView boxView;

    /**
     * Set to true by startAnimation.
     */
    public final kotlin.reflect.KMutableProperty0<Boolean> animating;

    /**
     * When set, only images not yet marked isAnimationCompleted are candidates, each new view gets
     * a fixed 5 degree tilt, and the focused view is raised at the end.
     */
    public final boolean useFilter;

    /**
     * When set without useFilter, every image is a candidate and the focused image is not moved to
     * the front.
     */
    public final boolean isAligned;

    public final Context context;

    public final ConstraintLayout container;

    /**
     * Subtracted from each new view's start position when the box is zoomed away from its lowest
     * scale.
     */
    public final PointF shiftRequired;

    public final ArrayList<AlbumImageModel> weldevikImages;

    /**
     * Passed to PointScatter, and used as the right and bottom limits when destination views are
     * placed.
     */
    public final Rect bounds;

    public final AlbumImageModel focusedImage;

    public final SoundPlayer transformData;

    public PhotoTransitionHelper(Context context, ArrayList<AlbumImageModel> weldevikImageListToAnimate, ConstraintLayout container, boolean filter, PointF shiftRequired, SoundPlayer transformData, Rect bounds, boolean aligned, WeldevikBoxView weldevikBoxView, AlbumImageModel albumImageModel, kotlin.reflect.KMutableProperty0<Boolean> animatingProperty, int defaultsMask) {
        // Bit 8 of defaultsMask replaces filter with false and bit 16 replaces shiftRequired with
        // (0, 0); a mask of 24 does both, and 0 keeps both arguments.
        filter = (defaultsMask & 8) != 0 ? false : filter;
        shiftRequired = (defaultsMask & 16) != 0 ? new PointF(0.0f, 0.0f) : shiftRequired;
        this.context = context;
        this.weldevikImages = weldevikImageListToAnimate;
        this.container = container;
        this.useFilter = filter;
        this.shiftRequired = shiftRequired;
        this.transformData = transformData;
        this.bounds = bounds;
        this.isAligned = aligned;
        this.boxView = weldevikBoxView;
        this.focusedImage = albumImageModel;
        this.animating = animatingProperty;
    }

    /**
     * Animates the pair at holder.element, then schedules the next index. holder.element is shared by every
     * step, so it must start at the first pair and must not be reused while a chain runs.
     */
    public static final void animateChain(final Ref.IntRef holder, final ArrayList<Pair<View, View>> imageMovementList, final PhotoTransitionHelper photoTransitionHelper, final Function0<Unit> callback) {
        // The chain stops once the index passes the last pair; for an empty list lastIndex is -1,
        // so nothing moves and callback never runs.
        if (holder.element <= CollectionsKt.getLastIndex(imageMovementList)) {
            Pair pair = imageMovementList.get(holder.element);
            View source = (View) pair.getFirst();
            View destination = (View) pair.getSecond();
            // Taken when this step starts, so it is true only for the step on the final pair.
            final boolean isLast = holder.element >= CollectionsKt.getLastIndex(imageMovementList);
            final class NextStep extends Lambda implements Function0 {
                NextStep() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    holder.element++;
                    animateChain(holder, imageMovementList, photoTransitionHelper, callback);
                    return Unit.INSTANCE;
                }
            }
            NextStep nextStep = new NextStep();
            // Completion reads holder.element when a move ends, not this step's index. Steps start 100
            // ms apart, so the counter may already be at the end when an earlier move finishes.
            final class Completion extends Lambda implements Function0 {
                Completion() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    if (holder.element >= CollectionsKt.getLastIndex(imageMovementList)) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
            Completion completion = new Completion();

            // The destination stays hidden while the source travels to it.
            destination.setVisibility(View.INVISIBLE);

            // A higher box scale gives shorter moves: at scale 2 the move takes 800 / 2 * 3 = 1200
            // ms, and the resize takes two thirds of that, 800 ms.
            long duration = (long) (800.0f / photoTransitionHelper.boxView.getCurrentScale() * 3.0f);
            float durationF = duration;
            long sizeChangeDuration = (long) (durationF / 3.0f * 2.0f);

            // These ratios of destination size to source size are the end scale of the source; a
            // 200-wide source and a 100-wide destination give 0.5. Source sizes must be non-zero.
            float sizeRatioX = (float) destination.getLayoutParams().width / source.getLayoutParams().width;
            float sizeRatioY = (float) destination.getLayoutParams().height / source.getLayoutParams().height;
            // Views scale about their centre by default, so x becomes the destination x plus half
            // the width difference, which lines the centres up. A destination at 300 that is 100
            // wide, with a 200-wide source, gives 300 - 100 + 50 = 250, so the scaled source is
            // centred at 350, like the destination.
            float targetX = (destination.getX() - (destination.getLayoutParams().width / sizeRatioX / 2.0f)) + (destination.getLayoutParams().width / 2.0f);
            float targetY = (destination.getY() - (destination.getLayoutParams().height / sizeRatioY / 2.0f)) + (destination.getLayoutParams().height / 2.0f);

            AnimatorSet scaleSet = new AnimatorSet();
            AnimatorSet moveSet = new AnimatorSet();

            // normalise both rotations into the -180..180 range
            float sourceRotation = (source.getRotation() + 360.0f) % 360.0f;
            // For example, 350 becomes -10 and 10 stays 10, so the turn is 20 degrees, not 340.
            // The second branch handles values below -360; -600 maps to 120.
            if (sourceRotation > 180.0f) {
                sourceRotation = -(360 - sourceRotation);
            } else if (sourceRotation < -180.0f) {
                sourceRotation = 360 - Math.abs(sourceRotation);
            }

            float destRotation = (destination.getRotation() + 360.0f) % 360.0f;
            if (destRotation > 180.0f) {
                destRotation = -(360 - destRotation);
            } else if (destRotation < -180.0f) {
                destRotation = 360 - Math.abs(destRotation);
            }

            AnimationType animationType = AnimationType.CubicEaseOut;
            float sizeChangeDurationF = sizeChangeDuration;
            // Position and rotation run for the full duration, while the scale ends after two
            // thirds of it, so the view reaches its final size before it stops moving.
            moveSet.playTogether(
                    AnimationLoader.load(animationType, durationF, ObjectAnimator.ofFloat(source, "x", source.getX(), targetX)),
                    AnimationLoader.load(animationType, durationF, ObjectAnimator.ofFloat(source, "y", source.getY(), targetY)),
                    AnimationLoader.load(animationType, durationF, ObjectAnimator.ofFloat(source, "rotation", sourceRotation, destRotation))
            );

            Animator scaleXAnimator = AnimationLoader.load(animationType, sizeChangeDurationF, ObjectAnimator.ofFloat(source, "scaleX", source.getScaleX(), sizeRatioX));
            // The listener sits on scaleX only, so its callbacks come once per step, not once per
            // axis.
            scaleXAnimator.addListener(new ScaleAnimatorListener(photoTransitionHelper, duration, sizeChangeDuration, source, sizeRatioX, sizeRatioY));
            Animator scaleYAnimator = AnimationLoader.load(animationType, sizeChangeDurationF, ObjectAnimator.ofFloat(source, "scaleY", source.getScaleY(), sizeRatioY));

            scaleSet.playTogether(scaleXAnimator, scaleYAnimator);
            // AnimatorSet.setDuration sets this duration on every child animator, which overrides
            // the one given to AnimationLoader.
            scaleSet.setDuration(sizeChangeDuration);
            scaleSet.start();

            // MoveAnimatorListener receives both views, completion and isLast.
            moveSet.addListener(new MoveAnimatorListener(source, destination, completion, isLast, photoTransitionHelper));
            moveSet.setDuration(duration);
            moveSet.start();

            final long DELAY_MILLIS = 100L;
            // The next step is posted 100 ms later whether or not this move has ended, so moves
            // overlap. Posting to the main looper runs every later step on the UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable2(nextStep, 2), DELAY_MILLIS);
        }
    }

    /**
     * Does nothing when bundle is null, and callback is never called then. An empty imageList
     * means the images are chosen here; a non-empty one is used as given, with its stored
     * positions.
     */
    public final void prepareImages(Bundle bundle, ArrayList<View> destinationViewlist, ArrayList<AlbumImageModel> imageList, Function1<? super ArrayList<Pair<View, View>>, Unit> callback) {
        if (bundle != null) {
            int[] sizeArray = bundle.getIntArray("size_array");
            // A missing size_array falls back to eight zeros, which gives every new view zero
            // size.
            int[] imageSizes = sizeArray != null ? sizeArray : new int[8];
            if (imageList.isEmpty()) {
                imageList = new ArrayList<>();
                ArrayList<AlbumImageModel> candidates = new ArrayList<>();

                ArrayList<AlbumImageModel> allImages = this.weldevikImages;

                // Candidates are the images not marked isAnimationCompleted, except when isAligned
                // is set without useFilter; then every image qualifies.
                if (this.useFilter) {
                    ArrayList<AlbumImageModel> notAnimated = new ArrayList<>();
                    for (AlbumImageModel model : allImages) {
                        if (!model.albumImageEntity.isAnimationCompleted) {
                            notAnimated.add(model);
                        }
                    }
                    candidates.addAll(notAnimated);
                } else if (this.isAligned) {
                    candidates.addAll(allImages);
                } else {
                    ArrayList<AlbumImageModel> notAnimated = new ArrayList<>();
                    for (AlbumImageModel model : allImages) {
                        if (!model.albumImageEntity.isAnimationCompleted) {
                            notAnimated.add(model);
                        }
                    }
                    candidates.addAll(notAnimated);
                }

                // With no candidates, the focused image is used if weldevikImages holds it, or
                // else one random image, and Kotlin's random throws NoSuchElementException if the
                // list is empty. With no focused image, the list stays empty.
                if (candidates.isEmpty()) {
                    if (this.focusedImage != null) {
                        if (allImages.contains(this.focusedImage)) {
                            imageList.add(this.focusedImage);
                        } else {
                            imageList.add((AlbumImageModel) CollectionsKt.random(allImages, Random.Default));
                        }
                    }
                } else if (candidates.size() > 8) {
                    // More than 8 candidates go to BrowserUtils.pickRandom with 8; up to 8 are
                    // copied in their order.
                    imageList.addAll(BrowserUtils.pickRandom(candidates, 8));
                } else {
                    int lastIndex = CollectionsKt.getLastIndex(candidates);

                    if (lastIndex >= 0) {
                        int index = 0;

                        while (true) {
                            imageList.add(candidates.get(index));

                            if (index == lastIndex)
                                break;

                            index++;
                        }
                    }
                }

                // the focused image always goes first
                if (!this.isAligned && this.focusedImage != null) {
                    // Only when isAligned is not set: a focused image already chosen moves to
                    // index 0, and otherwise it replaces the last entry so the count holds,
                    // turning [A, B, C] into [F, A, B].
                    if (imageList.contains(this.focusedImage)) {
                        imageList.remove(this.focusedImage);
                        imageList.add(0, this.focusedImage);
                    } else {
                        if (imageList.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        imageList.remove(CollectionsKt.getLastIndex(imageList));
                        imageList.add(0, this.focusedImage);
                    }
                }

                ArrayList pointList = new ArrayList<>();
                for (AlbumImageModel model : allImages) {
                    AlbumImagesEntity entity = model.albumImageEntity;
                    pointList.add(new Point((int) entity.xPosition, (int) entity.yPosition));
                }

                // scatterPoints gets the bounds, the number of chosen images and every image's
                // current position, and must return at least one point per chosen image.
                ArrayList pointListToPlace = PointScatter.scatterPoints(this.bounds, imageList.size(), pointList);
                int index = 0;
                // The chosen models come from weldevikImages or are focusedImage, so these writes
                // change those shared models.
                for (AlbumImageModel model : imageList) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    model.albumImageEntity.xPosition = ((Point) pointListToPlace.get(index)).x;
                    float y = ((Point) pointListToPlace.get(index)).y;
                    model.albumImageEntity.yPosition = y;
                    index = nextIndex;
                }
            }

            ArrayList<ConstraintLayout> containers = new ArrayList<>();

            for (AlbumImageModel imageToAnimate : imageList) {
                FilmType filmType = FilmType.FilmTypes.fromFilmNumber(imageToAnimate.weldevikImageEntityModel.entity.cardType);
                int ordinal = filmType.ordinal();
                // pick the size that belongs to the film type
                int widthInPixels = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? imageSizes[1] : imageSizes[4] : imageSizes[3] : imageSizes[2];
                Number pixelWidth = filmType.pixelWidth;
                Number pixelHeight = filmType.pixelHeight;
                float size = widthInPixels;
                // Width keeps the film's pixel aspect: pixels 3 by 4 and a size of 400 give 3 / 4
                // * 400 = 300 wide by 400 high. The float cast keeps the division from being an
                // integer one.
                Number viewWidth = (float) pixelWidth.intValue() / pixelHeight.intValue() * size;
                Number viewHeight = size;
                float vwidth = viewWidth.floatValue();
                float vheight = viewHeight.floatValue();
                Context contextVar = this.context;
                ItemBoxViewBinding binding = ItemBoxViewBinding.inflate(LayoutInflater.from(contextVar));
                ConstraintLayout containerView = binding.rootView;
                this.container.addView(containerView);
                ImageView imageViewVar = binding.imageView;
                imageViewVar.setScaleType(ImageView.ScaleType.FIT_XY);

                imageViewVar.setBackground(androidx.core.content.ContextCompat.getDrawable(contextVar, com.elsadex.instaxup.R.color.transparent));
                containerView.getLayoutParams().width = (int) vwidth;
                containerView.getLayoutParams().height = (int) vheight;
                int[] positionArray = bundle.getIntArray("location_array");
                int[] locationArray = positionArray != null ? positionArray : new int[8];
                int positionOrdinal = filmType.ordinal();
                Point positionPoint;
                // location_array holds x, y pairs: ordinal 0 uses [2] and [3], 1 uses [4] and [5],
                // 2 uses [6] and [7], and any other ordinal uses [0] and [1].
                if (positionOrdinal != 0) {
                    if (positionOrdinal != 1) {
                        if (positionOrdinal != 2) {
                            positionPoint = new Point(locationArray[0], locationArray[1]);
                        } else {
                            positionPoint = new Point(locationArray[6], locationArray[7]);
                        }
                    } else {
                        positionPoint = new Point(locationArray[4], locationArray[5]);
                    }
                } else {
                    positionPoint = new Point(locationArray[2], locationArray[3]);
                }
                float currentScale = this.boxView.getCurrentScale();

                Range<Float> zoomRange = WeldevikBoxView.zoomScaleRange;

                // This compares with the lowest zoom exactly. Away from it, the view is offset by
                // shiftRequired and scaled by lowest / current, for example 1 / 2 = 0.5 at scale
                // 2. At the lowest zoom, the measured size is subtracted instead and the scale is
                // left alone.
                if (!Intrinsics.areEqual(currentScale, zoomRange.getLower())) {
                    containerView.setX((float) positionPoint.x - shiftRequired.x);
                    containerView.setY((float) positionPoint.y - shiftRequired.y);
                    float scale = zoomRange.getLower().floatValue() / currentScale;
                    containerView.setScaleX(scale);
                    containerView.setScaleY(scale);
                } else {
                    containerView.setX((float) positionPoint.x - containerView.getMeasuredWidth());
                    containerView.setY((float) positionPoint.y - containerView.getMeasuredHeight());
                }
                // map the stored orientation to the rotation code
                int orientation = (int) imageToAnimate.weldevikImageEntityModel.entity.orientation;
                int rotationCode;
                // Orientation 1 maps to code 3, 2 to 2, 3 to 4, and 0 or any other value to 1;
                // destinations below use the same mapping.
                if (orientation != 0) {
                    if (orientation == 1) {
                        rotationCode = 3;
                    } else if (orientation == 2) {
                        rotationCode = 2;
                    } else if (orientation == 3) {
                        rotationCode = 4;
                    } else {
                        rotationCode = 1;
                    }
                } else {
                    rotationCode = 1;
                }
                // Destinations are matched on this id, so the uids must stay distinct after the
                // int cast.
                containerView.setId((int) imageToAnimate.albumImageEntity.uid);
                float angle1 = ImageRotationUtils.toDegrees(rotationCode);
                float angle2;
                if (this.useFilter) {
                    angle2 = 5.0f;
                } else {
                    // Kotlin's nextInt over an IntRange includes both ends, so the tilt is a whole
                    // number of degrees from -15 to 15.
                    IntRange range = new IntRange(-15, 15);
                    angle2 = kotlin.random.RandomKt.nextInt(Random.Default, range);
                }
                containerView.setRotation(angle1 + angle2);

                Uri originalUri = Uri.parse(imageToAnimate.weldevikImageEntityModel.entity.originalImagePath);
                Uri uri1 = ThumbnailUtils.getThumbnailUri(originalUri);
                String path = Uri.parse(uri1.getPath()).getPath();

                // A null path gives an empty name, which names no existing file, so the thumbnail
                // is saved with ImageUriSetter as its callback.
                String name = path != null ? path : "";
                if (new File(name).exists()) {
                    imageViewVar.setImageURI(uri1);
                } else {
                    ThumbnailUtils.saveThumbnail(contextVar, imageToAnimate.weldevikImageEntityModel.entity, new ImageUriSetter(binding));
                }
                containers.add(containerView);
            }

            ArrayList pairs = new ArrayList<>();
            ArrayList<View> matchedDestinations = new ArrayList<>();

            // A destination whose id matches a chosen image's uid moves to that image's entity
            // position and is hidden. Destinations with no match get no pair.
            for (View pairDest : destinationViewlist) {
                AlbumImageModel match = null;
                for (AlbumImageModel albumImage : imageList) {
                    if ((int) albumImage.albumImageEntity.uid == pairDest.getId()) {
                        match = albumImage;
                        break;
                    }
                }

                if (match != null) {
                    AlbumImagesEntity albumImageEntity = match.albumImageEntity;
                    pairDest.setX(albumImageEntity.xPosition);
                    pairDest.setY(albumImageEntity.yPosition);
                    pairDest.setVisibility(View.INVISIBLE);

                    // A single destination is centred on the box's screen centre point instead.
                    if (destinationViewlist.size() == 1) {
                        pairDest.setX(this.boxView.getCenterPointWithRespectToScreen().x - pairDest.getLayoutParams().width / 2.0f);
                        pairDest.setY(this.boxView.getCenterPointWithRespectToScreen().y - pairDest.getLayoutParams().height / 2.0f);
                    } else {
                        float albumImageX = albumImageEntity.xPosition;
                        // If x plus half the width passes bounds.right, x moves left by half the
                        // width: with right at 1000, x at 950 and a width of 200, 1050 > 1000, so
                        // x becomes 850. The y check does the same against bounds.bottom.
                        if (pairDest.getLayoutParams().width / 2.0f + albumImageX > this.bounds.right) {
                            pairDest.setX(albumImageEntity.xPosition - pairDest.getLayoutParams().width / 2.0f);
                        }

                        float albumImageY = albumImageEntity.yPosition;
                        if (pairDest.getLayoutParams().height / 2.0f + albumImageY > this.bounds.bottom) {
                            pairDest.setY(albumImageEntity.yPosition - pairDest.getLayoutParams().height / 2.0f);
                        }
                    }

                    matchedDestinations.add(pairDest);
                }
            }

            // Pairs follow container order. A container with no matched destination gets no pair,
            // so its view stays in container without moving.
            for (ConstraintLayout pairSource : containers) {
                View pairDest = null;
                for (View destination : matchedDestinations) {
                    if (pairSource.getId() == destination.getId()) {
                        pairDest = destination;
                        break;
                    }
                }
                if (pairDest != null) {
                    pairs.add(new Pair(pairSource, pairDest));
                }
            }

            // After the reversal, the first image chosen, which is the focused one when it was
            // moved to the front, comes last in the list passed to callback.
            Collections.reverse(pairs);

            for (Object pairObject : pairs) {
                Pair pair = (Pair) pairObject;
                View source = (View) pair.getFirst();
                View destination = (View) pair.getSecond();
                // Each bringToFront puts the view on top in turn, so the first container ends
                // highest: containers [F, A, B] are raised in the order B, A, F.
                source.bringToFront();
                destination.bringToFront();
                for (AlbumImageModel model : imageList) {
                    if (destination.getId() == (int) model.albumImageEntity.uid) {
                        int orientation = (int) model.weldevikImageEntityModel.entity.orientation;
                        int rotationCode;
                        if (orientation != 0) {
                            if (orientation == 1) {
                                rotationCode = 3;
                            } else if (orientation == 2) {
                                rotationCode = 2;
                            } else if (orientation == 3) {
                                rotationCode = 4;
                            } else {
                                rotationCode = 1;
                            }
                        } else {
                            rotationCode = 1;
                        }
                        float offset;
                        // One destination gets a fixed -17.5 degree offset; several destinations
                        // each get a whole-number offset from -35 to 35.
                        if (destinationViewlist.size() == 1) {
                            offset = -17.5f;
                        } else {
                            IntRange range = new IntRange(-35, 35);
                            offset = kotlin.random.RandomKt.nextInt(Random.Default, range);
                        }
                        destination.setRotation(ImageRotationUtils.toDegrees(rotationCode) + offset);
                    }
                }
            }

            // The focused container is raised last so it sits above all the others, unless
            // isAligned is set without useFilter.
            if ((this.useFilter || !this.isAligned) && this.focusedImage != null) {
                ConstraintLayout focusedContainer = null;
                for (ConstraintLayout containerView : containers) {
                    if (containerView.getId() == (int) this.focusedImage.albumImageEntity.uid) {
                        focusedContainer = containerView;
                        break;
                    }
                }
                if (focusedContainer != null) {
                    focusedContainer.bringToFront();
                }
            }

            ((Function1) callback).invoke(pairs);
            return;
        }
    }

    public final void startAnimation(ArrayList<Pair<View, View>> imageListToAnimate, Function0<Unit> completion) {
        // The flag is raised at once, so it already reads true during the 300 ms wait before
        // StartAnimationRunnable runs on the main looper.
        animating.set(Boolean.TRUE);
        final long ANIMATION_DELAY_MS = 300L;
        final int CHAIN_INDEX = 2;
        new Handler(Looper.getMainLooper())
                .postDelayed(new StartAnimationRunnable(CHAIN_INDEX, this, imageListToAnimate, completion), ANIMATION_DELAY_MS);
    }
}
