/*
 * Runs a button's callback and then closes its dialog, where action 1 dismisses it and 0 or any
 * other value cancels it.
 */
package app.backup2;

import kotlin.jvm.functions.Function0;

public final class DialogButtonClickListener implements android.view.View.OnClickListener {
	public final int action;
	public final Function0 callback;
	public final android.app.Dialog dialog;

	public DialogButtonClickListener(Function0 callback, android.app.Dialog dialog, int action) {
		this.action = action;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(android.view.View view) {
		int action = this.action;
		android.app.Dialog dialog = this.dialog;
		Function0 callback = this.callback;
		// cancel, unlike dismiss, also fires the dialog's cancel listener; in every branch the
		// callback runs before the dialog closes.
		switch (action) {
			case 0:
				callback.invoke();
				dialog.cancel();
				break;
			case 1:
				callback.invoke();
				dialog.dismiss();
				break;
			default:
				callback.invoke();
				dialog.cancel();
				break;
		}
	}
}
