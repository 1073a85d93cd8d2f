// Stand-in for CameraX's androidx.camera.view.PreviewView (CameraX is not served): a FrameLayout
// that shows the frame of each SurfaceRequest (the image file that FrameSource names) in an
// ImageView, scaled as its ScaleType says.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PreviewView extends FrameLayout {
    private final ImageView frameView;
    private final MutableLiveData<StreamState> streamState = new MutableLiveData<>(StreamState.IDLE);
    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;
    private Bitmap frame;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameView = new ImageView(context);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setScaleType(scaleType);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> new Handler(Looper.getMainLooper()).post(() -> {
            frame = request.getFrame();
            frameView.setImageBitmap(frame);
            streamState.setValue(frame == null ? StreamState.IDLE : StreamState.STREAMING);
        });
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return streamState;
    }

    /** The frame shown, or null before the first one. */
    public Bitmap getBitmap() {
        return frame;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        switch (scaleType) {
            case FILL_START:
            case FILL_END:
            case FILL_CENTER:
                // FILL_START and FILL_END crop around the centre here, as FILL_CENTER does,
                // whereas PreviewView aligns them to the start or the end.
                frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case FIT_START:
                frameView.setScaleType(ImageView.ScaleType.FIT_START);
                break;
            case FIT_END:
                frameView.setScaleType(ImageView.ScaleType.FIT_END);
                break;
            default:
                frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public ImplementationMode getImplementationMode() {
        return implementationMode;
    }

    public void setImplementationMode(ImplementationMode implementationMode) {
        // Only stored in this stub, whereas PreviewView uses the mode to choose between a
        // SurfaceView and a TextureView.
        this.implementationMode = implementationMode;
    }

    public enum ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    public enum ImplementationMode { PERFORMANCE, COMPATIBLE }

    public enum StreamState { IDLE, STREAMING }
}
