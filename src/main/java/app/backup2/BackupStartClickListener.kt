/*
 * Handles a tap on the backup start control by checking the email against its confirmation, then
 * checking for a usable network before handing off. When the email is valid and matches, it either
 * starts the backup through the callback or shows a no-internet failure dialog. When the email is
 * invalid or does not match, it shows an OK dialog instead.
 */
package app.backup2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Button
import android.widget.EditText
import analytics.AnalyticsLogger
import com.elsadex.instaxup.R

class BackupStartClickListener(private val emailField: EditText, private val confirmEmailField: EditText, private val startButton: Button, private val hostContext: Context, private val backupStartCallback: (String) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both checks use the raw, untrimmed text, so a trailing space in only one field fails the
        // match, even though the callback later gets the trimmed email.
        if (DialogFactory.isValidEmail(emailField.text.toString()) && emailField.text.toString() == confirmEmailField.text.toString()) {
            startButton.alpha = 1f
            startButton.isEnabled = true

            val cm =
                hostContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // This is false when there is no active network or its capabilities are null; only
            // cellular, Wi-Fi or Ethernet transports count as connected.
            val hasNetwork = cm.getNetworkCapabilities(cm.activeNetwork)?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || it.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false

            if (!hasNetwork) {

                DialogFactory.createDataRestoreCompletedDialog(
                    hostContext, hostContext.getString(
                        R.string.failure_backup
                    ),
                    hostContext.getString(R.string.no_internet_error, 1013)
                ).show()
                // The failure is recorded as a user property on the shared logger, and the
                // callback is not invoked.
                AnalyticsLogger.setUserProperty(AnalyticsLogger.get(), "BackupFailed")
            } else
            backupStartCallback.invoke(emailField.text.toString().trim())
        } else {
            // The button is restored to full opacity and re-enabled in both outcomes, so the user
            // can tap again after fixing the fields.
            startButton.alpha = 1f
            startButton.isEnabled = true
            DialogFactory.createOkDialog(
                hostContext,
                hostContext.getString(R.string.email_and_confirm_are_different),
                hostContext.getString(R.string.ok)
            ) { }.show()
        }
    }

}
