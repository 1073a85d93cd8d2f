package app.backup2;

import android.content.Context;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Utilities for sizing EditText text and resolving theme attributes.
 */
public final class TextFitUtils {
    /**
     * Shrinks the EditText's text size until its hint fits within the measured width less
     * twice the horizontal padding, then applies the size divided by the display density.
     */
    public static final void fitTextSizeToHint(EditText editText, TextPaint paint) {
        int horizontalPadding = editText.getPaddingStart() + editText.getPaddingEnd();
        // The padding sum is taken off twice: width 400 with padding 20 and 20 leaves 320.
        int widthToFitHint = editText.getMeasuredWidth() - 2 * horizontalPadding;
        float currentTextSize = editText.getTextSize();
        paint.setTextSize(currentTextSize);
        // Requires a hint, since a null hint throws here. Steps down 1 px per pass and stops at 0
        // even if the hint still doesn't fit.
        while (paint.measureText(editText.getHint().toString()) > (float) widthToFitHint && currentTextSize > 0.0f) {
            currentTextSize += -1.0f;
            paint.setTextSize(currentTextSize);
        }

        DisplayMetrics displayMetrics = editText.getContext().getResources().getDisplayMetrics();
        // For example, 42 px at density 2.0 gives 21.
        float pixelsToDp = currentTextSize / displayMetrics.density;
        editText.setTextSize(pixelsToDp);
    }

    public static TypedValue resolveThemeAttribute(final Context context, int attrId) {
        TypedValue outTypedValue = new TypedValue();
        // With resolveRefs set to true, a theme reference is followed to its final value.
        context.getTheme().resolveAttribute(attrId, outTypedValue, true);
        return outTypedValue;
    }
}
