package com.elsadex.weldevikUP.ui.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Range;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ItemBoxViewBinding;
import app.calendar.jobs.AnimatorUpdateHandler;
import app.carousel.LongPressAnimationListener;
import app.touch.TouchHandler;
import app.ui.listeners2.ClearFlagRunnable;
import app.ui.listeners2.InvokeCallbackAction;
import app.ui.listeners2.ScaleAnimationListener;
import app.ui.listeners2.ViewTouchHandler;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * A compound View that handles touch events and zooms its content according to the
 * user gesture.
 * <p>
 * Box views are placed in the {@link ConstraintLayout} {@code boxViewContainer}, which lies above
 * the {@link ImageView} {@code wallpaperView} and the placeholder {@code bgPlaceholder}.
 */
public final class WeldevikBoxView extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * A scale equal to the lower bound (1) means "not zoomed"; resetZoom, onScale and
     * onInterceptTouchEvent all test against it.
     */
    public static final Range<Float> zoomScaleRange = new Range<>(1f, 3f);
    /** zoomScaleRange under the name the touch and scale listeners read. */
    public static final Range<Float> ZOOM_SCALE_RANGE = zoomScaleRange;
    /**
     * Static, so the flag is shared by every instance, not kept per view.
     */
    public static boolean isDragging;
    /**
     * Position of parentLayout that the zoom reset animates back to.
     */
    public final PointF origin = new PointF();
    /**
     * The area clampToBounds keeps covered by the parent layout's visible rect.
     */
    public final Rect screenRect = new Rect();
    public final PointF lastDoubleTapPoint = new PointF();
    public final PointF scratchPoint = new PointF();
    /**
     * In the offset coordinates used by onInterceptTouchEvent, not raw view coordinates.
     */
    public final PointF downPoint = new PointF();
    /** downPoint (the last touch down), as the touch handler reads it. */
    public final PointF lastTouchPoint = downPoint;
    public final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), this);
    public final GestureDetector gestureDetector = new GestureDetector(getContext(), new DoubleTapGestureListener());
    /**
     * Box view container to render layouts of different sizes and shapes of weldevik box.
     */
    public ConstraintLayout boxViewContainer;
    /**
     * Rendering height of background.
     */
    public Integer renderingHeight;
    /**
     * Whether an additional pointer is down on the view.
     */
    public boolean actionPointerDown;
    /**
     * A root layout for {@link #boxViewContainer View} and {@link #wallpaperView Background View}.
     */
    public ConstraintLayout parentLayout;
    /**
     * Background view to load user provided image.
     */
    public ImageView wallpaperView;
    public FrameLayout bgPlaceholder;
    public float currentScale;
    public WeldevikBoxViewListener weldevikBoxViewListener;

    public WeldevikBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final ViewTouchHandler touchHandler = new ViewTouchHandler(0, this);

        // Lets the zoomed or shifted parent layout draw outside this view's bounds.
        setClipChildren(false);

        ConstraintLayout layout = new ConstraintLayout(context);
        layout.setId(View.generateViewId());
        layout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setClipChildren(false);
        boxViewContainer = layout;

        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setId(View.generateViewId());
        constraintLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        constraintLayout.setClipChildren(false);
        ConstraintLayout constraintLayout1 = new ConstraintLayout(context);
        constraintLayout1.setId(View.generateViewId());
        constraintLayout1.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        constraintLayout1.setClipChildren(false);
        parentLayout = constraintLayout1;

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(View.generateViewId());
        frameLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setClipChildren(false);
        bgPlaceholder = frameLayout;

        ImageView imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        wallpaperView = imageView;

        // The override below clears only boxViewContainer, so this call never detaches
        // parentLayout or the background views.
        removeAllViews();

        ConstraintLayout constraintLayout2 = parentLayout;
        // Goes straight to RelativeLayout's addView.
        super.addView(constraintLayout2);

        // Order of adding sets the drawing order: wallpaperView at the bottom, then bgPlaceholder,
        // with boxViewContainer on top.
        parentLayout.addView(wallpaperView);

        parentLayout.addView(bgPlaceholder);

        parentLayout.addView(boxViewContainer);

        View view = parentLayout;
        view.setOnTouchListener(touchHandler);
    }

    /**
     * Animates zoom back if scale is zoomed above 1.
     *
     * @param view The {@link WeldevikBoxView} object calling the function.
     */
    public static void resetZoom(WeldevikBoxView view) {
        // Exact float comparison with 1, which onScale's clamp and the reset animation both
        // produce exactly.
        if (view.getCurrentScale() != zoomScaleRange.getLower()) {
            view.animateZoom(true, false, new InvokeCallbackAction(null));
        }
    }

    /**
     * Get background view.
     *
     * @return background view in current scope.
     */
    public final ImageView getBackgroundView() {
        ImageView imageView = wallpaperView;
        return imageView;
    }

    public final ViewGroup getBgPlaceholder() {
        ViewGroup viewGroup = bgPlaceholder;
        return viewGroup;
    }

    public final ConstraintLayout getRoot() {
        ConstraintLayout constraintLayout = parentLayout;
        return constraintLayout;
    }

    public final void setImageURI(Uri uri) {
        ImageView imageView = wallpaperView;
        imageView.setImageURI(uri);
    }

    @Override
    public void setBackgroundColor(int color) {
        ImageView imageView = wallpaperView;
        imageView.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int theme_colors) {
        ImageView imageView = wallpaperView;
        imageView.setBackgroundResource(theme_colors);
    }

    public final void setActionPointerDown(boolean z) {
        this.actionPointerDown = z;
    }

    /**
     * Only scaleX is read; X and Y scale are always set to the same value.
     */
    public final float getCurrentScale() {
        ConstraintLayout view = parentLayout;
        return view.getScaleX();
    }

    /**
     * Grows wallpaperView and bgPlaceholder by value and moves both up by value, so the extra
     * height sits above their old top. With a measured height of 1000 and value 120, height
     * becomes 1120 and y moves from 0 to -120. Zero is ignored. Every call grows and moves them
     * again from their current state. Before the first measure pass the measured height is 0, so
     * the new height is just value.
     */
    public final void setBackgroundViewRenderingHeight(int value) {
        if (value == 0) {
            return;
        }
        this.renderingHeight = value;
        Integer num = renderingHeight;
        if (num != null) {
            int frameInsetHeight = num;
            ImageView imageView = wallpaperView;
            imageView.getLayoutParams().height = imageView.getMeasuredHeight() + frameInsetHeight;
            ImageView imageView5 = wallpaperView;
            imageView5.requestLayout();

            ImageView imageView6 = wallpaperView;
            imageView6.setY(imageView6.getY() - ((float) frameInsetHeight));

            ViewGroup bgPlaceholder2 = bgPlaceholder;
            bgPlaceholder2.getLayoutParams().height = bgPlaceholder2.getMeasuredHeight() + frameInsetHeight;
            bgPlaceholder2.requestLayout();

            ViewGroup bgPlaceholder6 = bgPlaceholder;
            bgPlaceholder6.setY(bgPlaceholder6.getY() - ((float) frameInsetHeight));
        }
    }

    /**
     * A ScaleGestureDetector.OnGestureListener callback will notify users when a particular
     * gesture event has occurred.
     *
     * @param detector The detector reporting the event - use this to query the current gesture state.
     * @return true, so that the scale gesture is handled.
     */
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true makes the detector go on to report onScale.
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        ConstraintLayout view = parentLayout;
        currentScale = view.getScaleX();

        // The factor multiplies the current scale and the result is clamped to [1, 3]. At 2.5 with
        // a factor of 1.4 the product 3.5 becomes 3.
        currentScale *= detector.getScaleFactor();
        currentScale = Math.max(zoomScaleRange.getLower(),
                Math.min(currentScale,
                        zoomScaleRange.getUpper()));

        view.setScaleX(currentScale);
        view.setScaleY(currentScale);

        // Re-clamp after scaling so that growing or shrinking about the pivot does not uncover the
        // edges of screenRect.
        clampToBounds();
        if (weldevikBoxViewListener != null) {
            // Sent on every scale step, not only when the zoomed state flips.
            boolean condition = currentScale != zoomScaleRange.getLower();
            weldevikBoxViewListener.onZoomStateChanged(condition);
        }
        return true;
    }

    /**
     * A ScaleGestureDetector.OnGestureListener callback will notify users when a particular
     * gesture event has occurred.
     *
     * @param detector The detector reporting the event - use this to query the current gesture state.
     */
    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }

    public final void addBoxView(ItemBoxViewBinding boxViewBinding) {
        ViewGroup rootView = boxViewBinding.rootView;
        // Lets box content draw beyond its own bounds and padding.
        rootView.setClipToPadding(false);
        rootView.setClipChildren(false);
        boxViewContainer.addView(rootView);
    }

    /**
     * Moves the parent layout back so that its visible rect does not leave the bounds of screenRect.
     */
    /** clampToBounds, under the name the touch handler calls. */
    public final void adjustPosition() {
        clampToBounds();
    }

    public final void clampToBounds() {
        // parentRect is read only once, so when both the left and right (or top and bottom)
        // conditions hold, both corrections are added. With parentRect.right 900 and
        // screenRect.right 1080, x grows by 180.
        Rect parentRect = new Rect();
        ConstraintLayout parentLayout1 = parentLayout;
        parentLayout1.getGlobalVisibleRect(parentRect);

        if (parentRect.right < screenRect.right) {
            ConstraintLayout constraintLayout = parentLayout;
            constraintLayout.setX(constraintLayout.getX() + ((float) screenRect.right - (float) parentRect.right));
        }
        if (parentRect.left > screenRect.left) {
            ConstraintLayout constraintLayout = parentLayout;
            constraintLayout.setX(constraintLayout.getX() - ((float) parentRect.left - (float) screenRect.left));
        }
        if (parentRect.bottom < screenRect.bottom) {
            ConstraintLayout constraintLayout = parentLayout;
            constraintLayout.setY(constraintLayout.getY() + ((float) screenRect.bottom - (float) parentRect.bottom));
        }
        if (parentRect.top > screenRect.top) {
            ConstraintLayout constraintLayout = parentLayout;
            constraintLayout.setY(constraintLayout.getY() - ((float) parentRect.top - (float) screenRect.top));
        }
        invalidate();
    }

    /**
     * Animates the scale of the parent layout. When resetXY is set, it animates back to the lowest
     * scale and to the x,y coordinates of the origin, otherwise from the lowest to the highest scale.
     *
     * @param resetXY Reset the current x and y axis.
     * @param instant Shortens the scale animation to 10 ms instead of 310 ms.
     * @param onEnd   Invoked when the scale animation ends.
     */
    public final void animateZoom(boolean resetXY, boolean instant, Function0<kotlin.Unit> onEnd) {
        float target_x, target_y;
        // Without resetXY, the zoom always runs from 1 to 3, whatever the current scale.
        float startScale = zoomScaleRange.getLower();
        float targetScale = zoomScaleRange.getUpper();

        if (resetXY) {
            startScale = getCurrentScale();
            targetScale = zoomScaleRange.getLower();

            // The position animations last 300 ms whatever instant says.
            target_x = origin.x;
            float start_x = parentLayout.getX();
            ValueAnimator animator_x = ValueAnimator.ofFloat(start_x, target_x);
            animator_x.addUpdateListener(new AnimatorUpdateHandler(1, this));
            animator_x.setDuration(300);
            animator_x.start();

            target_y = origin.y;
            float start_y = parentLayout.getY();
            ValueAnimator y_animator = ValueAnimator.ofFloat(start_y, target_y);
            y_animator.addUpdateListener(new LongPressAnimationListener(2, this));
            y_animator.setDuration(300);
            y_animator.start();
        }

        ValueAnimator animator = ValueAnimator.ofFloat(startScale, targetScale);
        animator.addUpdateListener(new ScaleAnimationListener(this, 0));
        animator.setDuration((instant ? 0L : 300L) + 10L);
        animator.start();
        // Attached after start(). Even with instant set the duration is 10 ms, so the end arrives
        // on a later frame and the listener is still called.
        animator.addListener(new AnimationEndListener(onEnd));
    }


    public final void setWeldevikBoxViewCallback(WeldevikBoxViewListener weldevikBoxViewListener) {
        this.weldevikBoxViewListener = weldevikBoxViewListener;
    }

    @Override
    public final void removeAllViews() {
        ConstraintLayout constraintLayout = boxViewContainer;
        constraintLayout.removeAllViews();
    }

    public final ConstraintLayout getContainer() {
        ConstraintLayout viewGroup = boxViewContainer;
        return viewGroup;
    }

    public final class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            // Stored in the double-tap event's own coordinates.
            lastDoubleTapPoint.x = e.getX();
            lastDoubleTapPoint.y = e.getY();
            if (weldevikBoxViewListener != null) {
                weldevikBoxViewListener.onDoubleTapped();
            }
            return super.onDoubleTap(e);
        }
    }

    /**
     * Point of the content that is shown at the center of this view, taking the shift and the
     * scale of the {@link #parentLayout parent View} into account.
     *
     * @return {@code PointF} instance of the centered point
     */
    public final PointF getCenterPointWithRespectToScreen() {
        // Example: a 1080-wide view with the layout shifted by -270 from origin at scale 3 gives
        // 540 - (-270 / 3) = 630.
        float centerX = ((float) getMeasuredWidth()) / 2;
        float centerY = ((float) getMeasuredHeight()) / 2;
        ConstraintLayout parentLayout1 = parentLayout;
        float shiftX = (parentLayout1.getX() - origin.x);
        ConstraintLayout parentLayout2 = parentLayout;
        float shiftY = parentLayout2.getY() - origin.y;

        ConstraintLayout parentLayout3 = parentLayout;
        float centerXWithRespectToScreen = centerX - (shiftX / parentLayout3.getScaleX());
        ConstraintLayout parentLayout4 = parentLayout;
        float centerYWithRespectToScreen = centerY - (shiftY / parentLayout4.getScaleY());
        return new PointF(centerXWithRespectToScreen, centerYWithRespectToScreen);
    }

    /**
     * Zero on both axes whenever parentLayout sits at origin.
     */
    public final PointF getShift() {
        ConstraintLayout parentLayout1 = parentLayout;
        float shiftX = (parentLayout1.getX()) - origin.x;
        ConstraintLayout parentLayout2 = parentLayout;
        float shiftY = (parentLayout2.getY()) - origin.y;
        return new PointF(shiftX, shiftY);
    }

    public final Integer getRenderingHeight() {
        return this.renderingHeight;
    }

    public final WallpaperViewParams getWallpaperViewParams() {
        ConstraintLayout constraintLayout = parentLayout;
        float x = constraintLayout.getX();
        ConstraintLayout constraintLayout1 = parentLayout;
        float y = constraintLayout1.getY();
        ImageView imageView = wallpaperView;
        // Layout-param height stays MATCH_PARENT (-1) until setBackgroundViewRenderingHeight sets
        // a pixel value. The width is the measured width.
        int height = imageView.getLayoutParams().height;
        ImageView imageView1 = wallpaperView;
        int width = imageView1.getMeasuredWidth();
        ConstraintLayout constraintLayout2 = parentLayout;
        float scale = constraintLayout2.getScaleX();
        // A null renderingHeight is passed on as 0.
        Float valueOf = renderingHeight != null ? Float.valueOf((float) renderingHeight) : null;
        if (valueOf != null) {
            return new WallpaperViewParams(x, y, height, width, scale, valueOf);
        }
        return new WallpaperViewParams(x, y, height, width, scale, 0.0F);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Works on a copy, so the caller's event keeps its coordinates.
        MotionEvent eventNew = MotionEvent.obtain(event);

        // Move the event into the coordinates of the shifted parent layout.
        ConstraintLayout parentLayout1 = parentLayout;
        float centerXWithRespectToScreen = (-parentLayout1.getX());
        ConstraintLayout parentLayout2 = parentLayout;
        // Shifting by the layout's position makes the delta from downPoint on each move equal the
        // finger's travel since the previous move. Down at 500 with x -200 gives 700. A move to
        // 520 reads 720, so delta is 20 and x becomes -180. A move to 530 reads 710, so delta is
        // 10. This holds while clampToBounds does not move the layout.
        eventNew.offsetLocation(centerXWithRespectToScreen, -parentLayout2.getY());
        // The scale detector sees every event before any early return.
        scaleDetector.onTouchEvent(eventNew);
        // Same as getActionMasked(), since the masked action is the low byte of getAction(). In
        // the chain below, 1 is ACTION_UP.
        switch (eventNew.getAction() & eventNew.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = eventNew.getX();
                downPoint.y = eventNew.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Unless TouchHandler.blocked is set, moves are neither intercepted nor used to
                // pan.
                if (!TouchHandler.blocked) {
                    eventNew.recycle();
                    return false;
                }
                ConstraintLayout parentLayout3 = parentLayout;
                Float scaleX = parentLayout3.getScaleX();
                Float lower = zoomScaleRange.getLower();
                int compareTo = scaleX.compareTo(lower);
                // At the unzoomed scale there is nothing to pan, so RelativeLayout's own
                // interception decides.
                if (compareTo <= 0) {
                    boolean unzoomedResult = super.onInterceptTouchEvent(eventNew);
                    eventNew.recycle();
                    return unzoomedResult;
                } else {
                    float deltaX = eventNew.getX() - downPoint.x;
                    float deltaY = eventNew.getY() - downPoint.y;

                    // Movements above 15 px count as a drag.
                    boolean flag_check = false;
                    // Only sets the shared drag flag. The layout is panned even for moves below 15
                    // px.
                    if (Math.abs(deltaX) > 15 || Math.abs(deltaY) > 15) {
                        flag_check = true;
                    }

                    if (flag_check) {
                        isDragging = true;
                    }

                    parentLayout3.setX(parentLayout3.getX() + deltaX);
                    parentLayout3.setY(parentLayout3.getY() + deltaY);

                    clampToBounds();
                }
                break;
            default:
                if ((eventNew.getAction() & eventNew.getActionMasked()) == MotionEvent.ACTION_POINTER_DOWN) {
                    actionPointerDown = true;
                } else if ((eventNew.getAction() & eventNew.getActionMasked()) == MotionEvent.ACTION_POINTER_UP) {
                    actionPointerDown = false;
                } else if ((eventNew.getAction() & eventNew.getActionMasked()) == MotionEvent.ACTION_CANCEL) {
                    isDragging = false;
                    actionPointerDown = false;
                } else if ((eventNew.getAction() & eventNew.getActionMasked()) == 1) {
                    // On ACTION_UP the ClearFlagRunnable runs 50 ms later on the main looper
                    // instead of right away.
                    new Handler(Looper.getMainLooper()).postDelayed(new ClearFlagRunnable(), 50);
                }
                break;
        }
        boolean result = super.onInterceptTouchEvent(eventNew);
        eventNew.recycle();
        return result;
    }

    public interface WeldevikBoxViewListener {
        void onDoubleTapped();

        void onZoomStateChanged(boolean zoomed);
    }

    /**
     * Position, size and scale of the {@link #wallpaperView background view}.
     */
    public static final class WallpaperViewParams {
        public final float posX;
        public final float posY;
        public final int height;
        public final int width;
        public final float scale;
        /**
         * Always false; the constructor never takes it.
         */
        public final boolean dimensionUpdated;
        public final float renderingHeight;

        /**
         * Creates the WallpaperViewParams with position, height, width, scale and rendering height.
         *
         * @param posX            x of the parent layout.
         * @param posY            y of the parent layout.
         * @param height          holds the identical set for height.
         * @param width           holds the identical set for width.
         * @param scale           adjust the scale factor for the view.
         * @param renderingHeight adjust the height based on the generated view.
         */
        public WallpaperViewParams(float posX, float posY, int height, int width, float scale, float renderingHeight) {
            this.posX = posX;
            this.posY = posY;
            this.height = height;
            this.width = width;
            this.scale = scale;
            this.dimensionUpdated = false;
            this.renderingHeight = renderingHeight;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof WallpaperViewParams)) {
                return false;
            } else {
                WallpaperViewParams wallpaperViewParams = (WallpaperViewParams) obj;
                // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
                // Float.hashCode.
                if (Float.compare(posX, wallpaperViewParams.posX) != 0) {
                    return false;
                } else if (Float.compare(posY, wallpaperViewParams.posY) != 0) {
                    return false;
                } else if (height != wallpaperViewParams.height) {
                    return false;
                } else if (width != wallpaperViewParams.width) {
                    return false;
                } else if (Float.compare(scale, wallpaperViewParams.scale) != 0) {
                    return false;
                } else if (dimensionUpdated != wallpaperViewParams.dimensionUpdated) {
                    return false;
                } else {
                    return Float.compare(renderingHeight, wallpaperViewParams.renderingHeight) == 0;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Uses the same fields as equals.
            int hashCode = Float.hashCode(posX);
            hashCode = hashCode * 31 + Float.hashCode(posY);
            hashCode = hashCode * 31 + height;
            hashCode = hashCode * 31 + width;
            hashCode = hashCode * 31 + Float.hashCode(scale);
            int hashCode2 = this.dimensionUpdated ? 1 : 0;
            if (hashCode2 != 0) {
                hashCode2 = 1;
            }
            return ((hashCode * 31 + hashCode2) * 31 + Float.hashCode(renderingHeight));

        }

        @Override
        public final String toString() {
            return "WallpaperViewParams(x=" + posX + ", y=" + posY + ", height=" + height + ", width=" + width + ", scale=" + scale + ", isDimensionUpdated=" + dimensionUpdated + ", renderingHeight=" + renderingHeight + ')';
        }
    }
}
