package scannerflow

import android.app.Activity
import android.net.Uri
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult
import kotlin.jvm.internal.Ref

/**
 * Gets the auto-filtered copy of a saved scan (DispatchTask 13, through ImageUtils.applyAutoFilter,
 * on its worker thread). A null uri means the filter failed, and the unfiltered file in uriRef is
 * kept. The result handler then runs on the UI thread with that uri and the scan result.
 */
class ScanImageLoadedCallback(
    private val activity: Activity,
    private val uriRef: Ref.ObjectRef<Uri>,
    private val result: WeldevikScanResult,
    private val handler: (Uri, WeldevikScanResult) -> Unit,
) : (Uri?) -> Unit {
    override fun invoke(filteredUri: Uri?) {
        if (filteredUri != null) {
            uriRef.element = filteredUri
        }
        activity.runOnUiThread { handler(uriRef.element, result) }
    }
}
