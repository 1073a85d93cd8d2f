/*
 * Downloads profile device icons into a temporary folder and swaps that folder in only if it ends
 * up with the expected number of files. JSON device groups are flattened into one list, and one
 * coroutine is started per device in the given scope. Devices whose icon name contains an invalid
 * character are logged instead of downloaded. Once every coroutine has finished, the folder count
 * decides whether the old profile folder is replaced and the headers, modified date and loaded
 * flag are saved.
 */
package app.profile2

import android.content.Context
import android.util.Log
import app.preferences.AppPreferences
import app.profile.cache.ProfileCache
import com.elsadex.weldevikUP.api.profile.models.DeviceDetails
import com.elsadex.weldevikUP.api.profile.models.ProfileDeviceData
import com.elsadex.weldevikUP.api.profile.models.ProfileServerDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.BuildFlags
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.logging.Logger2 as Logger
import okhttp3.Headers
import util.isInvalidCharacter

class ScheduleProfileIconDownload(
    private val profileData: String,
    private val context: Context,
    private val onDone: Headers,
    private val serverModel: ProfileServerDataModel
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        try {

            // Any parse failure is thrown here and handled by the catch at the end, so nothing
            // below runs.
            val deviceList: ArrayList<ProfileDeviceData> = Gson().fromJson(
                profileData,
                ProfileDeviceListType().type
            )

            val models = arrayListOf<DeviceDetails> ()
            deviceList.forEach {
                it.devices.forEach{details ->
                    models.add(details)
                }
            }

            // Downloads run at the same time. awaitAll suspends until every device's coroutine has
            // finished, so the folder count below sees all their results.
            models.map { details ->
                scope.async {

                   // This is null when the device has no image name, and null is not treated as
                   // invalid, so such devices still go to the download call.
                   val isInvalid = details.deviceImageName?.any { char ->
                        isInvalidCharacter(char)
                    };

                    // Icon paths with such characters are reported instead of downloaded
                    if (isInvalid == true) {
                        val format = Logger.getMessage(1050)
                        val isProduction = BuildFlags.isProduction
                        val isChinaRegion = "WW" == "CN"
                        // Environment index: production and China region variants
                        val environment = if (isProduction && isChinaRegion) 4 else if (isProduction) 3 else if (isChinaRegion) 2 else 1
                        Logger.log(
                            1050,
                            String.format(
                                format,
                                "env$environment/" + ProfileCache.getIconPath(details.deviceImageName.toString())
                            )
                        )
                        // Skips only this device, and the other coroutines keep going.
                        return@async;
                    }

                    ProfileRepository.runInBackground(
                        1,
                        context,
                        details.deviceImageName
                    )
                }
            }.awaitAll()

            val iconData = File(context.filesDir, "resources/profileTemp").listFiles()
            val dataSize = iconData?.size ?: 0
            // The temporary folder must hold one more file than there are devices: 4 devices need
            // 5 files. With any other count, nothing is swapped or saved, and the current profile
            // folder stays.
            if (dataSize ==  models.size + 1){
                // The old folder is deleted first so the rename can put the temporary folder in
                // its place.
                ProfileCache.deleteFolder(File(context.filesDir, "resources/profile"))
                val deviceIconFolder = File(context.filesDir, "resources/profile")
                File(context.filesDir, "resources/profileTemp").renameTo(deviceIconFolder)

                ProfileCache.saveModifiedDate(onDone);

                val updatedDate = serverModel.metaDataLastModifiedDate

                updatedDate?.let { date ->
                    AppPreferences.getInstance().preferences.edit()
                        .putString("profileMetaDataLatestModifiedDate", date)
                        .apply()
                }

                // This stays true only if no entry in downloadFlags is false.
                AppPreferences.getInstance().preferences.edit()
                    .putBoolean("isProfileDeviceLoaded", !ProfileRepository.downloadFlags.contains(false))
                    .apply()

                ProfileCache.syncDeviceProfiles(context)
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so the caller can't tell that the download failed.
            Log.e("iconDownloadException", "Exception in scheduleLanguageDownloads :> $e")
        }
    }


    /**
     * The subclass carries the generic list type, so Gson builds ProfileDeviceData elements and
     * not plain maps.
     */
    class ProfileDeviceListType : TypeToken<java.util.ArrayList<ProfileDeviceData>>()
}
