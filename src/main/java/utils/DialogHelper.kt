package utils

import android.app.Dialog
import android.content.Context
import app.backup2.DialogFactory

/** The history background editor's dialogs, built by [DialogFactory]. */
object DialogHelper {
    @JvmStatic
    fun showInvalidImageDialog(context: Context) = DialogFactory.showImageNotSupportedDialog(context)

    /** Two buttons: [onCancel] runs on the cancel button, [onOk] on the OK button. */
    @JvmStatic
    fun createConfirmDialog(context: Context, message: String, ok: String, cancel: String, onCancel: () -> Unit, onOk: () -> Unit): Dialog =
        DialogFactory.createConfirmDialog(context, message, ok, cancel, onCancel, onOk)

    @JvmStatic
    fun createAlertDialog(context: Context, message: String, ok: String, onOk: () -> Unit): Dialog =
        DialogFactory.createAlertDialog(context, message, ok, onOk)
}
