/*
 * Downloads one profile's icon and stores it on the device, retrying failed attempts by calling
 * itself. The body is decrypted by ProfileCache.decryptBitmap and written by FileStore.saveBitmap
 * as profileTemp/<profileId>.png. The value returned from the save is appended to the shared
 * ProfileRepository.downloadFlags.
 */
package app.profile2

import android.content.Context
import android.util.Log
import app.logging.Logger2
import app.profile.cache.FileStore
import app.profile.cache.ProfileCache
import kotlinx.coroutines.delay
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.util.regex.Pattern

suspend fun ProfileRepository.downloadProfileIcon(
    retryCount: Int,
    context: Context,
    profileId: String
) {
    try {
        // profile 아이콘 파일 다운로드
        val response = ApiProvider.profileLanguageApiInterface.downloadFile(ProfileCache.getIconPath(profileId))

        if (response.isSuccessful) {
            // 다운로드한 데이터를 Bitmap으로 변환하여 파일로 저장
            val decryptedBytes = response.body()?.let { ProfileCache.decryptBitmap(it.bytes()) }
                ?: run {
                    Logger2.error(
                        1051,
                        String.format(
                            Logger2.getMessage(1051),
                            "Profile icon(${ProfileCache.getIconPath(profileId)})"
                        )
                    )
                    return
                }

            val savedUri2 = FileStore.saveBitmap(
                context,
                decryptedBytes,
                "profileTemp/${profileId}.png"
            )
            ProfileRepository.downloadFlags.add(savedUri2)
        } else {
            // Starting from 0, requests run with retryCount 0, 1, 2 and 3, so there are four
            // attempts in all before this branch logs.
            if (retryCount >= 3) {
                // Pulls the first http(s) URL after url= out of the response's text form; with no
                // match, the log shows [null].
                val pattern = Pattern.compile("url=(https?://[^\\s]+)")
                val matcher = pattern.matcher(response.toString())
                var url: String? = null
                if (matcher.find()) {
                    url = matcher.group(1)
                }
                Logger2.error(
                    1012,
                    Logger2.getMessage(1012) + "(${response.code()}):[${url}]"
                )
            } else {
                delay(200L)
                ProfileRepository.downloadProfileIcon(retryCount + 1, context, profileId)
            }
            // Runs on every failed level, even after a nested retry has returned.
            Log.e("TAG", "Error: > $response")
        }
    } catch (e: Exception) {
        // 재시도 횟수 초과 시 오류 호출 및 종료
        if (retryCount >= 3) {
            // HTTP errors log their status code and timeouts log 1030; anything else logs a
            // warning plus 1012.
            val code = when (e) {
                is HttpException -> e.code()
                is SocketTimeoutException -> 1030
                else -> {
                    Logger2.warn(
                        1012,
                        Logger2.getMessage(1012)
                    )
                    1012
                } // 일반적인 에러 코드
            }
            Logger2.error(code, Logger2.getMessage(code))
            return
        }
        delay(200L) // 재시도 간격
        ProfileRepository.downloadProfileIcon(retryCount + 1, context, profileId)
    }
}
