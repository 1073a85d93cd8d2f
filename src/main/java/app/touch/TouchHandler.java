package app.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling of a photo view: taps, double taps, long presses and press/release go to the
 * callback; in mode 1 (the box view's photos) a one-finger move drags the view and a two-finger
 * twist rotates it, each step reported to the transform listener. The static flag blocked, shared
 * by every handler and by the box view, stops the moves while the box itself is zoomed or pinched.
 */
public final class TouchHandler implements View.OnTouchListener {

    /** What a touch on the view means to its owner. */
    public interface TouchCallback {
        void onClick(View view);

        void onDoubleTap(View view);

        void onLongPress(View view);

        void onDown(View view);

        void onDrag(View view);

        void onRelease(View view);
    }

    /** Moves and turns of the view (mode 1). */
    public interface TransformListener {
        void onMove(View view);

        void onRotate(View view);
    }

    public static boolean blocked;

    public final int mode;
    public TouchCallback callback;
    public TransformListener transformListener;
    /** The view being touched, from the press to the release. */
    public View targetView;

    private final GestureDetector detector;
    private float lastX;
    private float lastY;
    private float lastAngle = Float.NaN;

    public TouchHandler(Context context, int mode) {
        this.mode = mode;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (callback != null) {
                    callback.onClick(targetView);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (callback != null) {
                    callback.onDoubleTap(targetView);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (callback != null) {
                    callback.onLongPress(targetView);
                }
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                targetView = view;
                lastX = event.getRawX();
                lastY = event.getRawY();
                lastAngle = Float.NaN;
                if (callback != null) {
                    callback.onDown(view);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (callback != null) {
                    callback.onDrag(view);
                }
                if (mode == 1 && !blocked) {
                    if (event.getPointerCount() >= 2) {
                        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0))) + view.getRotation();
                        if (!Float.isNaN(lastAngle)) {
                            view.setRotation(view.getRotation() + angle - lastAngle);
                            if (transformListener != null) {
                                transformListener.onRotate(view);
                            }
                        }
                        lastAngle = angle;
                    } else if (!Float.isNaN(lastX)) {
                        view.setX(view.getX() + event.getRawX() - lastX);
                        view.setY(view.getY() + event.getRawY() - lastY);
                        if (transformListener != null) {
                            transformListener.onMove(view);
                        }
                    }
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastAngle = Float.NaN;
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (callback != null) {
                    callback.onRelease(view);
                }
                break;
            default:
                break;
        }
        detector.onTouchEvent(event);
        return true;
    }
}
