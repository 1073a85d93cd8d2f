package dispatch;

import android.text.TextPaint;
import android.widget.EditText;

import app.backup2.TextFitUtils;

/**
 * A deferred text fit, posted to a field's queue so that it runs once the field is measured. Kind
 * 7 (the restore dialog's password field): shrinks the field's text size until its hint fits.
 */
public final class AutoFitRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public AutoFitRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        if (kind == 7) {
            TextFitUtils.fitTextSizeToHint((EditText) target, (TextPaint) extra);
        }
    }
}
