/*
 * Binds the splash screen's layout. inflate creates activity_splash without a parent and hands it
 * to bind. bind finds the GIF image and the white background view, throws a NullPointerException
 * if either is missing, and then casts the root to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView splashGiffImage;
    public final View whiteBackgroundView;

    private ActivitySplashBinding(FrameLayout root, ImageView splashGiffImage, View whiteBackgroundView) {
        this.root = root;
        this.splashGiffImage = splashGiffImage;
        this.whiteBackgroundView = whiteBackgroundView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The result is not attached to anything, so the caller must attach getRoot() itself.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    public static ActivitySplashBinding bind(View view) {
        ImageView splashGiffImage = ViewBindings.findChildViewById(view, R.id.splashGiffImage);
        View whiteBackgroundView = ViewBindings.findChildViewById(view, R.id.whiteBackgroundView);
        // Both lookups run before this test, so either missing view produces the same message.
        if (splashGiffImage == null || whiteBackgroundView == null) {
            throw new NullPointerException("Missing required view in activity_splash");
        }
        return new ActivitySplashBinding((FrameLayout) view, splashGiffImage, whiteBackgroundView);
    }
}
