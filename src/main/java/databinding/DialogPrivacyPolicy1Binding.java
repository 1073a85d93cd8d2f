/*
 * Binds the first privacy policy dialog's layout. inflate builds it without a parent. bind finds
 * the next button, the title and one more text view, throws a NullPointerException if any of the
 * three is missing, and only then casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;

public final class DialogPrivacyPolicy1Binding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnNext;
    public final TextView txtTitle;
    public final TextView textView4;

    private DialogPrivacyPolicy1Binding(LinearLayout root, Button btnNext, TextView txtTitle, TextView textView4) {
        this.root = root;
        this.btnNext = btnNext;
        this.txtTitle = txtTitle;
        this.textView4 = textView4;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogPrivacyPolicy1Binding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_privacy_policy1, null, false));
    }

    public static DialogPrivacyPolicy1Binding bind(View view) {
        Button btnNext = ViewBindings.findChildViewById(view, R.id.btnNext);
        TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
        TextView textView4 = ViewBindings.findChildViewById(view, R.id.textView4);
        // All three lookups happen before this single test, so the message cannot tell which view
        // was absent.
        if (btnNext == null || txtTitle == null || textView4 == null) {
            throw new NullPointerException("Missing required view in dialog_privacy_policy1");
        }
        // The unchecked cast means the layout's root must be a LinearLayout, or a
        // ClassCastException follows.
        return new DialogPrivacyPolicy1Binding((LinearLayout) view, btnNext, txtTitle, textView4);
    }
}
