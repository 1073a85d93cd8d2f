/*
 * Starts a backup: it resets the host's backup state, checks for a usable network and, when
 * online, shows a non-cancelable progress dialog and requests a backup token. The token result
 * goes to BackupTokenHandler or BackupTokenErrorHandler, both built around a BackupTokenListener
 * that shares the same host and email. When offline, no dialog is shown and the host reports
 * failure instead. The host's fields are the state shared with the later backup steps.
 */
package app.backup

import analytics.AnalyticsLogger
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.WindowManager
import app.album.WeldevikDatabaseClient
import app.backup.api.BackupApi
import app.backup.api.BackupTokenErrorHandler
import app.backup.api.BackupTokenHandler
import app.backup.api.StorageClient
import app.backup2.DialogFactory
import com.elsadex.instaxup.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class BackupStartListener(private val host: BackupRestoreManager) : Function1<String, Unit> {

    override fun invoke(emailId: String) {
        // Rebuilds the data and resets the counters on every run, so a second backup doesn't carry
        // over indexes or progress from the first.
        host.backupDataModel = WeldevikDatabaseClient.buildBackupData()
        host.albumEntries = BackupRestoreManager.collectAlbumEntries(host)
        host.imageIndex = 0
        host.touchX = 0f
        host.touchY = 0f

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
            AnalyticsLogger.setUserProperty(AnalyticsLogger.InstanceAccessor.get(), "BackupProgress")
            val dialog = DialogFactory.createDataTransferProgressDialog(ctx, R.drawable.ic_data_backup, ctx.getString(R.string.backing_up_data))
            host.loadingDialog = dialog
            host.progressBar = dialog.findViewById(R.id.progressBarBackup)
            host.loadingDialog?.show()
            host.loadingDialog?.setCancelable(false)
            host.loadingDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // There is one step per image and one per album entry, plus one extra; missing lists
            // count as zero. For example, 3 images and 1 entry give 5 steps.
            val total = (host.backupDataModel?.weldevikImages?.size?.toFloat() ?: 0f) + (host.albumEntries?.size?.toFloat() ?: 0f) + 1f
            val progressStep = 100f / total
            // touchY holds the progress so far, starting at one step. With 5 steps the bar starts
            // at 20.
            host.touchY = progressStep
            host.progressBar?.progress = host.touchY.toInt()
            val storageClient = StorageClient.instance
            val listener = BackupTokenListener(host, emailId)
            // The token request runs on the io scheduler, and its result and error callbacks are
            // delivered on the main thread, where they can update the dialog.
            storageClient.retrofit.create(BackupApi::class.java).fetchToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BackupTokenHandler(storageClient, listener), BackupTokenErrorHandler(listener))
        } else {
            // Offline: nothing is requested, and no dialog exists to close.
            host.showBackupFailure(1013)
        }
    }
}
