/*
 * Keeps an album dialog's content above the on-screen keyboard.
 */
package app.backup2;

import android.app.Dialog;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.binding.AlbumDialogBinding;

public final class BindingInsetsListener implements View.OnApplyWindowInsetsListener {
    public final AlbumDialogBinding binding;
    public final Dialog dialog;

    public BindingInsetsListener(Dialog dialog, AlbumDialogBinding binding) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        AlbumDialogBinding binding = this.binding;
        Dialog dialog = this.dialog;
        // From API 30 the keyboard (IME) inset is read directly and applied as bottom padding.
        // Older versions instead switch the dialog window to adjust-resize mode.
        if (Build.VERSION.SDK_INT >= 30) {
            Insets insets = windowInsets.getInsets(WindowInsets.Type.ime());
            // Left, top and right padding are set to 0, replacing any padding the root had.
            binding.getRoot().setPadding(0, 0, 0, insets.bottom);
        }
        else {
            Window window = dialog.getWindow();
            // If the dialog has no window, nothing is changed.
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        // Returned unconsumed, so child views still receive the insets.
        return windowInsets;
    }
}
