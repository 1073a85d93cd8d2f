/*
 * Binds the notification dialog's layout, whose only looked-up child is the OK button. bind fails
 * with a NullPointerException when the button is absent, then casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;

public final class DialogNotificationBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnOk;

    private DialogNotificationBinding(LinearLayout root, Button btnOk) {
        this.root = root;
        this.btnOk = btnOk;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflated without a parent or attachment, so the root is free to be handed to a dialog or any
     * other container.
     */
    public static DialogNotificationBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_notification, null, false));
    }

    public static DialogNotificationBinding bind(View view) {
        Button btnOk = ViewBindings.findChildViewById(view, R.id.btnOk);
        if (btnOk == null) {
            throw new NullPointerException("Missing required view in dialog_notification");
        }
        return new DialogNotificationBinding((LinearLayout) view, btnOk);
    }
}
