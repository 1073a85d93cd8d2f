/*
 * Keeps an EditText's text size in step with its content. When the field is empty the size shrinks
 * until the hint fits, and once text is present the original size is put back.
 */
package app.backup2;

import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

public final class AutoFitTextWatcher implements TextWatcher {
    public final EditText text;
    /**
     * Held in pixels, since it is compared with getTextSize and restored with COMPLEX_UNIT_PX.
     */
    public final float originalTextSize;
    public final TextPaint paint;

    public AutoFitTextWatcher(EditText text, float originalTextSize, TextPaint paint) {
        this.text = text;
        this.originalTextSize = originalTextSize;
        this.paint = paint;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        EditText editText = text;
        CharSequence content = editText.getText();
        if (content == null || content.length() == 0) {
            TextFitUtils.fitTextSizeToHint(editText, paint);
        }
        else if (editText.getTextSize() != originalTextSize) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
