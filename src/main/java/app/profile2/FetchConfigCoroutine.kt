/*
 * Downloads the encrypted configuration file and decrypts and parses it with Gson, but only when
 * its response headers show it is newer than the cached one. It then asks
 * ProfileCache.findUpdatedProfile which entries changed and starts scheduleLanguageDownloads for
 * them in ProfileRepository.scope without waiting for it. Failed responses and exceptions retry
 * after 200 ms by recursion until retryCount reaches 3, then log 1012 or 1052.
 */
package app.profile2

import android.content.Context
import android.util.Log
import app.logging.Logger2
import app.profile.cache.ProfileCache
import app.profile.cache.ResourcePath
import com.elsadex.weldevikUP.api.profile.models.ProfileConfigurationDataModel
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.regex.Pattern

suspend fun ProfileRepository.fetchConfig(
    context: Context,
    retryCount: Int
) {
    try {
        // Profile 설정 스펙 파일 다운로드
        val path = "Config/Android/" + ResourcePath.VERSION.path + "/" + ResourcePath.END_POINT.path
        val response = ApiProvider.profileLanguageApiInterface.downloadFile(path)

        if (response.isSuccessful) {
            val serverVersion = response.headers()

            // When the server copy is not newer, the call ends with nothing parsed or logged.
            if (ProfileCache.isServerConfigNewer(serverVersion)) {
                val content = response.body()?.let { ProfileCache.decryptJson(it.string()) }
                // A null body or decrypt result logs 1051 and stops; this case is not retried.
                if (content == null) {
                    Logger2.error(
                        1051,
                        String.format(
                            Logger2.getMessage(1051),
                            "Config"
                        )
                    )
                    return
                }
                val model = Gson().fromJson(
                    content,
                    ProfileConfigurationDataModel::class.java
                )

                // A null result throws here and is caught by the outer catch, which treats it as a
                // failed attempt and retries.
                val insList = ProfileCache.findUpdatedProfile(model)!!

                // background 다운로드 요청
                try {
                    // launch returns at once, so this try only sees exceptions from starting the
                    // job, not from the downloads it runs.
                    ProfileRepository.scope.launch {
                        ProfileRepository.scheduleLanguageDownloads(context, insList, serverVersion)
                    }
                } catch (e: Exception) {
                    Log.e("TAG", "Exception in scheduleLanguageDownloads :> $e")
                }
            }
        } else {
            if (retryCount >= 3) {
                val pattern = Pattern.compile("url=(https?://[^\\s]+)")
                val matcher = pattern.matcher(response.toString())
                var url: String? = null
                if (matcher.find()) {
                    url = matcher.group(1)
                }
                // For example, a 404 with no URL found logs the 1012 message plus (404):[null].
                Logger2.error(1012, Logger2.getMessage(1012) + "(${response.code()}):[${url}]")
                return
            }
            delay(200L) // 재시도 간격
            ProfileRepository.fetchConfig(context, retryCount + 1)
        }
    } catch (e: Exception) {
        if (retryCount >= 3) {
            Logger2.error(
                1052, String.format(
                    Logger2.getMessage(1052),
                    "MetaData"
                )
            )
            return
        }

        delay(200L) // 재시도 간격
        ProfileRepository.fetchConfig(context, retryCount + 1)
    }
}
