package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_privacy_policy2, built by DialogFactory.createPrivacyPolicyDialog after it has
 * looked up every view. topView, midView and bottomView are the three button areas (single
 * button, radio selection, two buttons) that the layout listeners measure; clickTarget is the
 * allow button that the single allow button forwards its tap to.
 */
public final class PrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout topView;
    @NonNull
    public final ConstraintLayout bottomView;
    @NonNull
    public final ConstraintLayout midView;
    @NonNull
    public final Button clickTarget;
    @NonNull
    public final RadioButton acceptRadio;
    @NonNull
    public final RadioButton declineRadio;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final WebView webView;

    public PrivacyPolicyBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout bottomLayoutSingleBtn,
                                @NonNull ConstraintLayout bottomLayoutWith2Btns, @NonNull Button btnAllow,
                                @NonNull Button btnCancel, @NonNull Button btnDoNotAllow, @NonNull Button btnOk,
                                @NonNull RadioButton radioButtonAllow, @NonNull RadioButton radioButtonDoNotAllow,
                                @NonNull ConstraintLayout radioButtonLayout, @NonNull RadioGroup radioGroup,
                                @NonNull Button singleBtnAllow, @NonNull WebView webView) {
        this.root = root;
        this.topView = bottomLayoutSingleBtn;
        this.bottomView = bottomLayoutWith2Btns;
        this.midView = radioButtonLayout;
        this.clickTarget = btnAllow;
        this.acceptRadio = radioButtonAllow;
        this.declineRadio = radioButtonDoNotAllow;
        this.radioGroup = radioGroup;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
