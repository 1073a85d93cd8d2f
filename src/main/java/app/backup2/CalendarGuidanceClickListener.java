/*
 * Handles the close click of the calendar-guidance dialog: it may record the user's opt-out, stops
 * the player held in DialogFactory.exoPlayer, runs onClose and then dismisses the dialog, in that
 * order.
 */
package app.backup2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.binding.PlayerBinding;
import app.preferences.AppPreferences;

import com.google.android.exoplayer2.Player;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarGuidanceClickListener implements View.OnClickListener {
	public final PlayerBinding binding;
	public final Dialog dialog;
	public final Function0 onClose;

	public CalendarGuidanceClickListener(PlayerBinding binding, Function0 onClose, Dialog dialog) {
		this.binding = binding;
		this.onClose = onClose;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Preferences are touched only when the box is checked, and then the preference store must
		// already be set up; otherwise the click throws before the player stops or the dialog
		// closes.
		if (binding.checkBox.isChecked()) {
			Lazy instanceLazy = AppPreferences.instance;
			SharedPreferences sharedPreferences = AppPreferences.AppPreferencesCompanion.getInstance().preferences;
			if (sharedPreferences == null) {
				Intrinsics.throwUninitializedPropertyAccessException("preferences");
				throw null;
			}
			androidx.recyclerview.widget.k_2.e(sharedPreferences, "dontShowCalendarGuidance", true);
		}
		Player player = DialogFactory.exoPlayer;
		if (player != null) {
			player.stop();
		}
		onClose.invoke();
		dialog.dismiss();
	}
}
