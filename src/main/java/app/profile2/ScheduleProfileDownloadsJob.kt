package app.profile2

import android.content.Context
import app.profile.cache.ProfileCache
import com.elsadex.weldevikUP.api.profile.models.ProfileServerDataModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.Headers

suspend fun CoroutineScope.scheduleProfileDownloads(thisry: Context, callId: ProfileServerDataModel?, onDone: Headers?) {

    // Clean up existing resources
    val resourceDirectory = File(thisry.filesDir, "resources")
    // Leftover temp files are removed before fetching so they cannot mix with the new download.
    val tempDirectory = File(resourceDirectory, "profileTemp")
    ProfileCache.deleteRecursively(tempDirectory)

    // Fetch the profile download content
    val fetchDeferred = async {
        ProfileRepository.fetchDownloadContent(thisry, 1, callId, onDone)
    }

    val serverResponse = fetchDeferred.await() // Await the result

    // Write the content once the fetch has finished
    val ApiService = async {
        initiateContentWriting(thisry, serverResponse)
    }

    ApiService.await() // Await job completion
}
