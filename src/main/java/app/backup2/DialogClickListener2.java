/*
 * Click handler with two behaviours, chosen by which constructor built it. Mode 0 records that
 * capture guidance was shown and reports true to a one-argument callback. Mode 1 hands the dialog
 * itself to a NotificationDialogCallback.
 */
package app.backup2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import analytics.AnalyticsLogger;
import app.preferences.AppPreferences;

import com.elsadex.weldevikUP.ui.splash.NotificationDialogCallback;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener2 implements View.OnClickListener {
	public final int mode;
	public final Dialog dialog;
	public final Function1 callback;

	public DialogClickListener2(Dialog dialog, Function1 callback) {
		this.mode = 0;
		this.dialog = dialog;
		this.callback = callback;
	}

	public DialogClickListener2(NotificationDialogCallback callback, Dialog dialog) {
		this.mode = 1;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// The guide action is logged before preferences are read, so if the preference store is
		// not set up the event is still logged, the click then throws and the dialog stays open.
		if (mode == 0) {
			Dialog dialog = this.dialog;
			Function1 callback = this.callback;
			Lazy analyticsLazy = AnalyticsLogger.lazyInstance;
			AnalyticsLogger.InstanceAccessor.get();
			AnalyticsLogger.logScanHelpAction("guide");
			Lazy preferencesLazy = AppPreferences.instance;
			SharedPreferences sharedPreferences = AppPreferences.AppPreferencesCompanion.getInstance().preferences;
			if (sharedPreferences != null) {
				sharedPreferences.edit().putBoolean("isCaptureGuidance", true).apply();
				dialog.dismiss();
				callback.invoke(true);
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException("preferences");
			throw null;
		} else {
			Dialog dialog = this.dialog;
			// Unlike mode 0, the callback runs before the dismiss here, so it still receives an
			// open dialog.
			callback.invoke(dialog);
			dialog.dismiss();
		}
	}
}
