/*
 * Downloads profile data files, decrypts them and passes the text on, all on one shared IO scope.
 * fetchDownloadContent checks the model's URL, downloads from the ProfileCache path, stores the
 * decrypted text in the model's content and launches the icon download. Failed responses and
 * exceptions retry after 200 ms until the attempt counter reaches 3, so a first call with 1 makes
 * at most three attempts.
 */
package app.profile2

import config.BuildFlags
import android.content.Context
import app.profile.cache.ProfileCache
import com.elsadex.weldevikUP.api.profile.models.ProfileServerDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger2
import okhttp3.Headers

object ProfileRepository {
    /**
     * SupervisorJob keeps a failing child, such as the icon download, from cancelling the scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Only add is synchronized; every other read or write goes through the plain ArrayList.
     */
    val downloadFlags: ArrayList<Boolean> = object : ArrayList<Boolean>() {
        @Synchronized
        override fun add(element: Boolean): Boolean = super.add(element)
    }

    fun scheduleDownload(context: Context, callId: Int) {
        scope.launch {
            fetchConfig(context, callId)
        }
    }

    /**
     * further counts attempts; returns callId with content set, or null.
     */
    suspend fun fetchDownloadContent(context: Context?, further: Int, callId: ProfileServerDataModel?, onDone: Headers?): ProfileServerDataModel? {
        var result: ProfileServerDataModel? = null
        val models = kotlinx.coroutines.withContext(
            scope.coroutineContext) {
            try {
                // A null callId throws here and goes to the catch below, which retries and finally
                // returns null.
                val profilePath = callId!!.url
                if (profilePath == null) {
                    val error = Logger2.getMessage(1050)
                    // 4: production and CN, 3: production, 2: CN, 1: otherwise
                    val environment = if (BuildFlags.isProduction && "WW" == "CN") 4
                    else if (BuildFlags.isProduction) 3
                    else if ("WW" == "CN") 2
                    else 1
                    Logger2.error(1050, String.format(error, *arrayOf(
                        "env$environment/" +
                                ProfileCache.getProfileDataPath(callId))))
                    // A missing URL is logged and returns null at once, without retrying.
                    return@withContext null
                }
                var hasWhitespace = false
                for (c: Char in profilePath) {
                    if (c.isWhitespace()) {
                        hasWhitespace = true
                        break
                    }
                }
                // Any whitespace in the URL, such as "a b", also ends with null and no retry.
                if (hasWhitespace) {
                    val error = Logger2.getMessage(1050)
                    // 4: production and CN, 3: production, 2: CN, 1: otherwise
                    val environment = if (BuildFlags.isProduction && "WW" == "CN") 4
                    else if (BuildFlags.isProduction) 3
                    else if ("WW" == "CN") 2
                    else 1
                    Logger2.warn(1050, String.format(error, *arrayOf(
                        "env$environment/" +
                                ProfileCache.getProfileDataPath(callId))))
                    return@withContext null
                }
                val requestLogCall: ApiService = ApiProvider.profileLanguageApiInterface
                val respondType = requestLogCall.downloadFile(ProfileCache.getProfileDataPath(callId)!!)
                if (respondType.isSuccessful) {
                    val body = respondType.body()
                    // A null body or a null decryption result leaves result null and logs 1051.
                    val decodedExample = if (body != null) ProfileCache.decryptString(body.string()) else null
                    if (decodedExample != null) {
                        try {
                            result = callId
                            callId.content = decodedExample
                        } catch (e: Exception) {
                            Logger2.error(1052, String.format(Logger2.getMessage(1052), callId.url))
                        }
                        // Not awaited, so the caller gets the model before icons finish; a null
                        // context or onDone throws inside this child only.
                        scope.launch {
                            ScheduleProfileIconDownload(
                                decodedExample,
                                context!!,
                                onDone!!,
                                callId
                            ).invokeSuspend(this)
                        }
                    } else {
                        Logger2.error(1051, String.format(Logger2.getMessage(1051), "Profile"))
                    }
                } else {
                    if (further >= 3) {
                        val failureMessage = respondType.toString()
                        val urlRegex = Regex("url=(https?://[^\\s]+)")
                        val urlMatch = urlRegex.find(failureMessage)
                        val url = urlMatch?.groups?.get(1)?.value
                        val guideLoadedMessage = Logger2.getMessage(1012)
                        Logger2.error(1012, "$guideLoadedMessage(${respondType.code()}):[$url]")
                    } else {
                        // Waits 200 ms, then retries with further + 1; the recursive call's result
                        // becomes this call's result.
                        delay(200)
                        result = fetchDownloadContent(context, further + 1, callId, onDone)
                    }
                }
                result
            } catch (e: Exception) {
                // Exceptions follow the same limit: at 3 the current result is returned.
                if (further >= 3) {
                    Logger2.error(1052, java.lang.String.format(Logger2.getMessage(1052), "ProfileServerDataModel"))
                    result
                } else {
                    delay(200)
                    fetchDownloadContent(context, further + 1, callId, onDone)
                }
            }
        }

        return models
    }

    /** Downloads each updated profile's data and icons, one after the other. */
    suspend fun scheduleLanguageDownloads(context: Context, models: List<ProfileServerDataModel>, headers: Headers) {
        for (model in models) {
            // withContext waits for scheduleProfileDownloads' async children, including the
            // content write, before the next model.
            withContext(scope.coroutineContext) { scheduleProfileDownloads(context, model, headers) }
        }
    }

    suspend fun runInBackground(callId: Int, view: Context?, basePath: String) {
        withContext(scope.coroutineContext) {
            // A null view throws here.
            downloadProfileIcon(callId, view!!, basePath)
        }
    }
}
