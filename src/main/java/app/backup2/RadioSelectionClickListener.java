/*
 * Reacts to a privacy-policy choice by running the accept or decline handler from DialogFactory,
 * then reporting the agreement flag from AppPreferences. With neither button checked, nothing
 * happens and the callback is not invoked.
 */
package app.backup2;

import android.content.Context;
import android.view.View;

import app.binding.PrivacyPolicyBinding;
import app.preferences.AppPreferences;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * When clicked, checks which radio button is selected, applies it and invokes the callback
 * with the stored agreement state.
 */
public final class RadioSelectionClickListener implements View.OnClickListener {
    public final PrivacyPolicyBinding binding;
    /**
     * Receives the stored flag, not the radio choice, so it reflects whatever the DialogFactory
     * handler saved.
     */
    public final Function1<? super Boolean, Unit> onPositiveButtonClick;
    public final Context context;

    public RadioSelectionClickListener(PrivacyPolicyBinding binding, Function1<? super Boolean, Unit> onPositiveButtonClick, Context context) {
        this.binding = binding;
        this.onPositiveButtonClick = onPositiveButtonClick;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        PrivacyPolicyBinding binding = this.binding;
        Function1 onPositiveButtonClick = this.onPositiveButtonClick;
        Context context = this.context;
        int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == binding.acceptRadio.getId()) {
            // The handler runs before the preference is read, so the value passed on includes its
            // effect.
            DialogFactory.onPrivacyPolicyAccepted(context);
            Lazy preferencesDelegate = AppPreferences.instance;
            onPositiveButtonClick.invoke(Boolean.valueOf(AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed()));
        } else if (checkedRadioButtonId == binding.declineRadio.getId()) {
            DialogFactory.onPrivacyPolicyDeclined(context);
            Lazy preferencesDelegate = AppPreferences.instance;
            // The decline branch also passes the stored flag rather than a literal false.
            onPositiveButtonClick.invoke(Boolean.valueOf(AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed()));
        }
    }
}
