/*
 * Passes a server profile model to WriteContentCoroutine on the repository's IO scope, but only
 * when the model and its content are both non-null.
 */
package app.profile2

import android.content.Context
import com.elsadex.weldevikUP.api.profile.models.ProfileServerDataModel
import kotlinx.coroutines.withContext

suspend fun initiateContentWriting(context: Context, ApiService: ProfileServerDataModel?) {
    withContext(ProfileRepository.scope.coroutineContext) {
        if (ApiService?.content != null) {
            withContext(ProfileRepository.scope.coroutineContext) { WriteContentCoroutine(context, ApiService) }
        }
    }
}
