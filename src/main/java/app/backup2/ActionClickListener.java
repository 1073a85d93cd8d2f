/*
 * Handles clicks for two dialogs, chosen by the mode value. Mode 0 saves the region picked in a
 * radio group and reports it back. Every other mode highlights the restore option and passes the
 * dialog on. The four constructor arguments are untyped and are cast inside onClick, so the caller
 * must supply types that match the mode. The non-zero branch uses the static ClickDebounce
 * timestamp, so a recent click on another listener that uses it also blocks this one.
 */
package app.backup2;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsLogger;
import app.binding.SizeOptionsBinding;
import app.film.Region;
import app.preferences.AppPreferences;
import app.util.ClickDebounce;
import com.elsadex.instaxup.R;
import kotlin.Function;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActionClickListener implements View.OnClickListener {
    
    /**
     * Selects the branch in onClick: 0 is the region dialog, and any other value is the restore
     * option.
     */
    public final int mode;
    
    /**
     * Mode 0 expects the Region in effect before the dialog opened; other modes expect the restore
     * layout.
     */
    public final Object payload;
    
    public final Object secondary;
    
    public final Function callback;
    
    public final Object target;

    public ActionClickListener(Object payload, Object secondary, Lambda callback, Object target, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.secondary = secondary;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                final Region previousAppRegion = (Region) payload;
                final Context context = (Context) secondary;
                final Function2 onDismiss = (Function2) callback;
                final SizeOptionsBinding binding = (SizeOptionsBinding) target;
                Lazy preferencesDelegate = AppPreferences.instance;
                final AppPreferences appPreferences = AppPreferences.Companion.getInstance();
                // Any id other than firstRadio, secondRadio or fourthRadio falls through to OTHER,
                // including -1 when nothing is checked.
                int checkedRadioButtonId = ((RadioGroup) binding.radioGroup).getCheckedRadioButtonId();
                if (checkedRadioButtonId == ((RadioButton) binding.firstRadio).getId()) {
                    appPreferences.setCurrentAppRegion(Region.CN);
                } else if (checkedRadioButtonId == ((RadioButton) binding.fourthRadio).getId()) {
                    appPreferences.setCurrentAppRegion(Region.US);
                } else if (checkedRadioButtonId == ((RadioButton) binding.secondRadio).getId()) {
                    appPreferences.setCurrentAppRegion(Region.EU);
                } else {
                    appPreferences.setCurrentAppRegion(Region.OTHER);
                }
                // The region is read back from preferences after it is stored, so picking the same
                // region again gives false.
                final boolean hasRegionChanged = previousAppRegion != AppPreferences.Companion.getInstance().getCurrentAppRegion();
                if (hasRegionChanged) {
                    Lazy analyticsDelegate = AnalyticsLogger.lazyInstance;
                    AnalyticsLogger.InstanceAccessor.get();
                    // Analytics collection is refreshed only when the region changed, using the
                    // stored privacy-policy agreement.
                    AnalyticsLogger.updateCollectionState(context, AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed());
                }
                // The callback receives the saved region and the change flag even when nothing
                // changed.
                onDismiss.invoke(AppPreferences.Companion.getInstance().getCurrentAppRegion(), hasRegionChanged);
                break;
            }
            default: {
                final ConstraintLayout restoreLayout = (ConstraintLayout) payload;
                final ConstraintLayout backupLayout = (ConstraintLayout) secondary;
                final Function1 btnRestoreCallback = (Function1) callback;
                final Dialog dialog = (Dialog) target;
                // Example: the last accepted click was at 5000 ms and this one is at 5900, a gap
                // of 900 < 1200, so it is ignored and the timestamp stays. At 6300 the gap is
                // 1300, so the click is accepted and 6300 is recorded.
                boolean canClick = SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200 ? false : true;
                if (canClick) {
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (canClick) {
                    // Restore gets the selected background and backup the default one, then the
                    // callback receives the dialog.
                    restoreLayout.setBackgroundResource(R.drawable.backup_and_restore_selected_bg);
                    backupLayout.setBackgroundResource(R.drawable.backup_and_restore_default_bg);
                    btnRestoreCallback.invoke(dialog);
                }
                break;
            }
        }
    }
}
