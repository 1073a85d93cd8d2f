/*
 * Gates the backup-restore start behind three checks in order: free internal storage, then email
 * and password input, then network transport. The storage check comes first, so with low storage
 * only an OK dialog appears and the submit button's state is left unchanged. Valid input enables
 * the button. An offline device gets a failure dialog and an analytics user property. Only when
 * every check passes are the trimmed credentials handed to restoreStartCallback.
 */
package app.backup2

import analytics.AnalyticsLogger
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.backup.RestoreStartListener
import com.elsadex.instaxup.R

class BackupClickListener(private val emailInput: EditText,
        private val passwordInput: EditText,
        private val submitButton: TextView,
        private val context: Context,
        private val restoreStartCallback: RestoreStartListener): View.OnClickListener {
    override fun onClick(v: View?) {
        //Check available storage
        val internalStorage = Environment.getDataDirectory()
        val availableStorage = StatFs(internalStorage.path)
        val availableBlocks = availableStorage.availableBlocksLong
        val blockSize = availableStorage.blockSizeLong
        // More than 3 MB must be free
        if(availableBlocks*blockSize > 3145728){
            val isValidEmail = DialogFactory.isValidEmail(emailInput.text.toString())
            // The email is validated untrimmed, while the password only needs one non-whitespace
            // character. Both are trimmed before being passed on.
            if(isValidEmail && passwordInput.text.toString().trim().isNotEmpty()){
                submitButton.alpha = 1f
                submitButton.isEnabled = true
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // A null capabilities object (no active network) counts as offline. So does a
                // network that has none of the cellular, Wi-Fi or Ethernet transports.
                if (networkCapabilities == null  || !(networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    // No network available
                    val errMsg = context.getString(R.string.failure_backup)
                    val msg = context.getString(R.string.no_internet_error, 1013)
                    val diff = DialogFactory.createDataRestoreCompletedDialog(context, errMsg, msg)
                    diff.show()
                    // The early return after logging means the restore callback never runs without
                    // a usable network.
                    AnalyticsLogger.setUserProperty(
                        AnalyticsLogger.getInstance(),
                        "BackupFailed")
                    return
                }
                // This is reached only with enough storage, valid input and a usable network.
                restoreStartCallback?.invoke(emailInput.text.toString().trim(), passwordInput.text.toString().trim())
            }
            else{
                // Invalid input dims the button to 30% opacity and disables it; nothing else
                // happens on this click.
                submitButton.alpha = 0.3f
                submitButton.isEnabled = false
            }
        }
        else{
            // Low storage shows a single-button dialog whose action is EmptyAction, and no
            // credentials are checked.
            val errMsg = context.getString(R.string.storage_full_error)
            val btnText = context.getString(R.string.ok)
            val diff = DialogFactory.createOkDialog(context, errMsg, btnText, EmptyAction.INSTANCE)
            diff.show()
        }
    }
}
