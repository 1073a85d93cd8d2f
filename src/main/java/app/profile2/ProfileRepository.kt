package app.profile2

import a4.AppFlags
import android.content.Context
import androidx.appcompat.widget.u0_2
import app.profile.cache.ProfileCache
import com.elsadex.weldevikUP.api.profile.models.ProfileServerDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import va.Logger2
import vh.d0_2
import vh.q

object ProfileRepository {
    /**
     * SupervisorJob keeps one failed job from cancelling the scope or its sibling jobs.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val downloadFlags = ArrayList<Boolean>()

    fun scheduleDownload(context: Context, callId: Int) {
        scope.launch {
            FetchConfigCoroutine(context, callId)
        }
    }

    /**
     * further counts attempts. Callers pass 1, so a request is tried at most three times, 200 ms
     * apart.
     */
    suspend fun fetchDownloadContent(context: Context?, further: Int, callId: ProfileServerDataModel?, onDone: q?): ProfileServerDataModel? {
        var result: ProfileServerDataModel? = null
        val models = kotlinx.coroutines.withContext(
            scope.coroutineContext) {
            try {
                // A null callId throws here and takes the same retry path as any other exception.
                val profilePath = callId!!.c()
                // Paths that are null or contain whitespace are rejected before any request and
                // are not retried.
                if (profilePath == null) {
                    val error = Logger2.b(1050)!!
                    // 4: production and CN, 3: production, 2: CN, 1: otherwise
                    val environment = if (AppFlags.isProduction && "WW" == "CN") 4
                    else if (AppFlags.isProduction) 3
                    else if ("WW" == "CN") 2
                    else 1
                    Logger2.e(1050, String.format(error, *arrayOf(
                        u0_2.b(environment) +
                                ProfileCache.getProfileDataPath(callId))))
                    return@withContext null
                }
                var hasWhitespace = false
                for (c: Char in profilePath) {
                    if (c.isWhitespace()) {
                        hasWhitespace = true
                        break
                    }
                }
                if (hasWhitespace) {
                    val error = Logger2.b(1050)!!
                    // 4: production and CN, 3: production, 2: CN, 1: otherwise
                    val environment = if (AppFlags.isProduction && "WW" == "CN") 4
                    else if (AppFlags.isProduction) 3
                    else if ("WW" == "CN") 2
                    else 1
                    Logger2.c(1050, String.format(error, *arrayOf(
                        u0_2.b(environment) +
                                ProfileCache.getProfileDataPath(callId))))
                    return@withContext null
                }
                val requestLogCall: ApiService = ApiProvider.profileLanguageApiInterface
                val respondType = requestLogCall.fetchProfileLanguage(ProfileCache.getProfileDataPath(callId))
                if (respondType.a()) {
                    val body = respondType.b as d0_2?
                    val decodedExample = if (body != null) ProfileCache.decryptString(body.b()) else null
                    if (decodedExample != null) {
                        try {
                            // Assigned before d runs, so the model is still returned if d throws.
                            result = callId
                            callId.d(decodedExample)
                        } catch (e: Exception) {
                            Logger2.e(1052, String.format(Logger2.b(1052), callId.c()))
                        }
                        // Not awaited: the icon download can outlive this call, and its failure
                        // never reaches the caller.
                        scope.launch {
                            ScheduleProfileIconDownload(
                                decodedExample,
                                context,
                                onDone,
                                callId
                            )
                        }
                    } else {
                        Logger2.e(1051, String.format(Logger2.b(1051), "Profile"))
                    }
                } else {
                    if (further >= 3) {
                        val failureMessage = respondType.toString()
                        // Picks the first http(s) URL out of the response's string form for the
                        // log. It is null when nothing matches.
                        val urlRegex = Regex("url=(https?://[^\\s]+)")
                        val urlMatch = urlRegex.find(failureMessage)
                        val url = urlMatch?.groups?.get(1)?.value
                        val guideLoadedMessage = Logger2.b(1012)
                        Logger2.e(1012, "$guideLoadedMessage(${respondType.a.t}):[$url]")
                    } else {
                        delay(200)
                        result = fetchDownloadContent(context, further + 1, callId, onDone)
                    }
                }
                result
            } catch (e: Exception) {
                // On the last attempt, returns whatever was set before the failure, possibly the
                // model.
                if (further >= 3) {
                    Logger2.e(1052, java.lang.String.format(Logger2.b(1052), "ProfileServerDataModel"))
                    result
                } else {
                    delay(200)
                    fetchDownloadContent(context, further + 1, callId, onDone)
                }
            }
        }

        return models
    }

    suspend fun runInBackground(callId: Int, view: Context?, basePath: String) {
        withContext(scope.coroutineContext) {
            DownloadProfileIconCoroutine(callId, view, basePath)
        }
    }
}
