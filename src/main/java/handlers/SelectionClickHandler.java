package handlers;

import android.view.View;
import android.widget.RadioButton;

import app.binding.SizeOptionsBinding;

/**
 * Click listener of the region dialog's US radio (DialogFactory.createRegionSettingDialog, kind
 * 13): like the other three radios' listeners, it checks its own option, clears the other three
 * and enables Next, because a region is now chosen.
 */
public final class SelectionClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SelectionClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SizeOptionsBinding binding = (SizeOptionsBinding) this.target;
        // firstButton is the Next button, fourthRadio the US radio.
        binding.firstButton.setEnabled(true);
        ((RadioButton) binding.fourthRadio).setChecked(true);
        ((RadioButton) binding.firstRadio).setChecked(false);
        ((RadioButton) binding.secondRadio).setChecked(false);
        ((RadioButton) binding.thirdRadio).setChecked(false);
    }
}
