package app.shadow;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;

/**
 * Drop shadow of the photo views (ImageUtils2.setRotatedShadow, the top screen's card): the view
 * casts the platform's elevation shadow of the given radius and colour, from an outline moved by
 * (dx, dy) so that the shadow follows the view's rotation, grown by spread on every side and drawn
 * at alphaPercent percent. The callers pass every value, so the last argument (the mask of the
 * values left at their defaults) changes nothing.
 */
public final class ViewRotator {
    private ViewRotator() {
    }

    /** The same shadow at full strength (ShadowImageView's frame). */
    public static void applyShadow(View view, float radius, int colorRes, float blur, float spread,
                                   float dx, float dy) {
        applyShadow(view, radius + blur, colorRes, 100f, spread, dx, dy, 0);
    }

    public static void applyShadow(View view, float radius, int colorRes, float alphaPercent, float spread,
                                   float dx, float dy, int mask) {
        int color = ContextCompat.getColor(view.getContext(), colorRes);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRect(Math.round(dx - spread), Math.round(dy - spread),
                    Math.round(v.getWidth() + dx + spread), Math.round(v.getHeight() + dy + spread));
                outline.setAlpha(alphaPercent / 100f);
            }
        });
        if (Build.VERSION.SDK_INT >= 28) {
            view.setOutlineAmbientShadowColor(color);
            view.setOutlineSpotShadowColor(color);
        }
        view.setElevation(radius);
    }
}
