/*
 * Starts a restore from an email and an authentication number. When a cellular, Wi-Fi or ethernet
 * transport is present, it shows a non-cancelable progress dialog, resets the host's progress
 * fields and requests a restore token. The response or error is passed to a RestoreTokenCallback
 * that shares the host, through RestoreTokenHandler or RestoreTokenErrorHandler. Without a network
 * it only reports failure through the host.
 */
package app.backup

import analytics.AnalyticsLogger
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.WindowManager
import app.backup.api.BackupApi
import app.backup.api.RestoreTokenErrorHandler
import app.backup.api.RestoreTokenHandler
import app.backup.api.StorageClient
import app.backup2.DialogFactory
import com.elsadex.weldevikUP.api.backup.model.GenerateRestoreTokenRequestModel
import com.elsadex.instaxup.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RestoreStartListener(private val host: BackupRestoreManager) : Function2<String, String, Unit> {

    override fun invoke(email: String, authenticationNumber: String) {

        val ctx = host.context
        // Online when a cellular, Wi-Fi or ethernet transport is available
        val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val isOnline = networkCapabilities != null && (
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            )
        if (isOnline) {
            host.selectedIndex = 0
            AnalyticsLogger.setUserProperty(AnalyticsLogger.InstanceAccessor.get(), "RestoreProgress")
            val dialog = DialogFactory.createDataTransferProgressDialog(ctx, R.drawable.ic_db_restoreimg, ctx.getString(R.string.restore_in_progress))
            host.loadingDialog = dialog
            // The progress bar is looked up inside the new dialog, so it has to be assigned after
            // the dialog is created.
            host.progressBar = dialog.findViewById(R.id.progressBarBackup)
            host.loadingDialog?.show()
            host.loadingDialog?.setCancelable(false)
            host.loadingDialog?.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Clears progress left over from an earlier run before any token callback can read
            // these fields.
            host.touchY = 0f
            host.touchX = 0f
            host.selectedIndex = 0
            val listener = RestoreTokenCallback(host)
            // Both credentials go into the request body. The call runs on the io scheduler, and
            // its outcome is handled on the main thread.
            StorageClient.instance.retrofit.create(BackupApi::class.java)
                .requestRestoreToken(GenerateRestoreTokenRequestModel(email, authenticationNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RestoreTokenHandler(listener), RestoreTokenErrorHandler(listener))
        } else {
            // No dialog is created on this path, so there is nothing for the failure handling to
            // dismiss.
            host.showRestoreFailure(1013)
        }
    }
}
