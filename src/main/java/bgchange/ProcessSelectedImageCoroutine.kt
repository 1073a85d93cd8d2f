package bgchange

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.backup2.DialogFactory
import app.backup2.ImageUtils2
import app.backup2.PhotoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private suspend fun processSelectedImageUri(
    selectedImageUri: Uri,
    fragment: BgChangeFragment,
    onUriReady: (Uri) -> Unit
) {
    // 선택한 이미지에서 Bitmap 로드
    val opt = selectedImageUri.path
    // A decoding failure shows the dialog, hides the loader and returns without ever calling
    // onUriReady.
    val original = opt?.let { ImageUtils2.loadBitmapWithOrientation(it) } ?: run {
        // 디코딩 실패 시 메인에서 다이얼로그 표시
        withContext(Dispatchers.Main) {
            DialogFactory.showImageNotSupportedDialog(fragment.requireContext())
            fragment.binding.loadingIndicator.visibility = View.INVISIBLE
        }
        return
    }

    // 크기 조정
    val maxSize = 1080
    var newW = original.width
    var newH = original.height
    val ratio = newW.toFloat() / newH
    // Landscape images shrink to width 1080 only when wider than 1080, e.g. 4000x3000 (ratio 1.33) becomes 1080x810.
    // Portrait or square images shrink only when taller than 1080, e.g. 3000x4000 becomes
    // 810x1080; otherwise they are kept as is.
    when {
        ratio > 1f && original.width > maxSize -> {
            newH = (maxSize / ratio).toInt()
            newW = maxSize
        }
        original.height > maxSize -> {
            newW = (maxSize * ratio).toInt()
            newH = maxSize
        }
    }
    val resized = Bitmap.createScaledBitmap(original, newW, newH, true)

    // Uri 저장 (PNG)
    val dir = ContextCompat.getExternalFilesDirs(fragment.requireContext(), "Temp").first()
    if (!dir.exists()) dir.mkdirs()
    // The file name is fixed, so each selection overwrites the previous temporary PNG.
    val saveUri = PhotoUtils.saveBitmap(
        resized,
        dir,
        "saveToGallery.png"
    )

    // 멤버 업데이트
    fragment.originalBitmap = resized

    // 최종 콜백 (메인 스레드)
    withContext(Dispatchers.Main) {
        onUriReady(saveUri)
    }
}

/**
 * The coroutine ImageUriCallback launches on IO for a picked photo: processSelectedImageUri for
 * [uri] on [fragment], then [onUriReady] with the resized copy's uri.
 */
class ProcessSelectedImageCoroutine(
    private val uri: Uri,
    private val fragment: BgChangeFragment,
    private val onUriReady: (Uri) -> Unit,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { processSelectedImageUri(uri, fragment, onUriReady) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
