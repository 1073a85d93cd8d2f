/*
 * Handles clicks for two settings buttons, chosen by the action code given at construction. Both
 * branches are guarded by the activity's isActive flag, so a second tap opens nothing while a
 * dialog is up. Code 0 shows the region setting dialog, whose result handler clears the flag. Any
 * other code builds the OSS dialog by hand: it inflates dialog_oss and checks that six views
 * exist. It then loads a bundled HTML page into the web view and wires the close button to a
 * listener that holds RegionDialogResetAction and the dialog.
 */
package app.menu.listeners;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elsadex.weldevikUP.ui.menu.MenuActivity;
import com.elsadex.instaxup.R;

import analytics.AnalyticsLogger;
import app.backup2.DialogFactory;
import app.backup2.DialogNegativeClickListener;
import app.backup2.DimOnTouchListener;
import views.ViewFinder;

public final class SettingsDialogClickListener implements View.OnClickListener {

    public final int action;
    public final MenuActivity activity;

    public SettingsDialogClickListener(final MenuActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                {
                    if (!activity.isActive) {
                        activity.isActive = true;
                        (activity.dialogRegionSetting = DialogFactory.createRegionSettingDialog(
                                activity, false, new RegionDialogResultHandler(activity))).show();
                    }
                    return;
                }
            default:
                {
                    if (!activity.isActive) {
                        activity.isActive = true;
                        // The reset action is created up front so the close button's listener can
                        // set isActive back to false.
                        RegionDialogResetAction resetAction = new RegionDialogResetAction(activity);
                        AnalyticsLogger.sendScreenView(AnalyticsLogger.Companion.getInstance(), "SettingsOSS");
                        Dialog dialog = new Dialog(activity, R.style.AppTheme_DialogBase);
                        // With cancelling turned off, the back key and taps outside the dialog do
                        // not close it, which leaves the close button as the way out.
                        dialog.setCancelable(false);
                        // The layout is inflated with no parent and not attached. Its root becomes
                        // the dialog's content only after every required view has been found.
                        View root = dialog.getLayoutInflater().inflate(R.layout.dialog_oss, null, false);
                        // Id of the view checked last, reported when it is missing from the layout.
                        int missingId = R.id.btnClose;
                        // The views are checked in a fixed order, and each success moves missingId
                        // on to the next view. For example, if btnClose and constraintLayout4 are
                        // found but guidelineBottomBtn is not, missingId stays at
                        // guidelineBottomBtn and that name is reported.
                        TextView btnClose = (TextView) ViewFinder.findChildViewById(R.id.btnClose, root);
                        if (btnClose != null) {
                            missingId = R.id.constraintLayout4;
                            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.constraintLayout4, root) != null) {
                                missingId = R.id.guidelineBottomBtn;
                                if ((Guideline) ViewFinder.findChildViewById(R.id.guidelineBottomBtn, root) != null) {
                                    missingId = com.elsadex.instaxup.R.id.scrollView;
                                    if ((ScrollView) ViewFinder.findChildViewById(com.elsadex.instaxup.R.id.scrollView, root) != null) {
                                        missingId = R.id.txtTitle;
                                        if ((TextView) ViewFinder.findChildViewById(R.id.txtTitle, root) != null) {
                                            missingId = R.id.webView;
                                            WebView webView = (WebView) ViewFinder.findChildViewById(R.id.webView, root);
                                            if (webView != null) {
                                                // The layout's root must be a ConstraintLayout,
                                                // otherwise this cast throws.
                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                btnClose.setOnTouchListener(new DimOnTouchListener());
                                                dialog.setContentView(layout);
                                                // With the wide viewport and overview mode both off,
                                                // the page is laid out at the WebView's own width
                                                // instead of being zoomed out to fit.
                                                webView.getSettings().setUseWideViewPort(false);
                                                webView.getSettings().setLoadWithOverviewMode(false);
                                                // The page is loaded from the app's bundled assets,
                                                // not over the network.
                                                webView.loadUrl("file:///android_asset/OSS/OSS.html");
                                                btnClose.setOnClickListener(new DialogNegativeClickListener(resetAction, dialog, 1));
                                                dialog.show();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This point is reached only when one of the six views is missing. The
                        // exception carries the resource name of the first view that was missing.
                        String resourceName = root.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    return;
                }
        }
    }
}
