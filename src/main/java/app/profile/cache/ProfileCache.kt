package app.profile.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.backup2.PhotoUtils
import app.preferences.AppPreferences
import com.elsadex.weldevikUP.api.profile.models.ProfileConfigurationDataModel
import com.elsadex.weldevikUP.api.profile.models.ProfileServerDataModel
import okhttp3.Headers
import java.io.File

/**
 * The profile config's local side: where the profile data and icons sit on the profile server,
 * which profile data is newer than the one kept, and the kept dates. The server sends plain JSON
 * and PNG, so the decrypt steps read them as they come.
 */
object ProfileCache {

    /** The profile data that the last config named as newer than the one kept. */
    @JvmField
    val serverDataModels = ArrayList<ProfileServerDataModel>()

    fun getProfileDataPath(model: ProfileServerDataModel?): String? = model?.url

    fun getIconPath(iconName: String): String = "Profile/Icon/$iconName.png"

    fun decryptString(content: String?): String? = content

    fun decryptJson(content: String?): String? = content

    fun decryptBitmap(bytes: ByteArray?): Bitmap? = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    fun deleteFolder(file: File): Boolean = file.deleteRecursively()

    /** True when the config's Last-Modified differs from the one kept (or none is kept). */
    fun isServerConfigNewer(headers: Headers): Boolean {
        val kept = AppPreferences.getInstance().preferences.getString("profileConfigLastModified", null)
        return kept == null || kept != headers["Last-Modified"]
    }

    /** Keeps the config's Last-Modified once its profile data has been stored. */
    fun saveModifiedDate(headers: Headers) {
        AppPreferences.getInstance().preferences.edit()
            .putString("profileConfigLastModified", headers["Last-Modified"]).apply()
    }

    /**
     * The profile data of the config that is newer than the one kept: the first entry of each
     * meta data.
     */
    fun findUpdatedProfile(model: ProfileConfigurationDataModel?): ArrayList<ProfileServerDataModel>? {
        val metaData = model?.metaData ?: return null
        val kept = AppPreferences.getInstance().preferences.getString("profileMetaDataLatestModifiedDate", null)
        serverDataModels.clear()
        for (meta in metaData) {
            val data = meta.data ?: continue
            val entry = data.firstOrNull()
            if (entry != null && (kept == null || kept != meta.lastModifiedDate)) {
                serverDataModels.add(ProfileServerDataModel(meta.lastModifiedDate, entry.url, entry.lastModifiedDate))
            }
        }
        return serverDataModels
    }

    /** Positions of the '1' characters of a stored selection, e.g. "0101" gives [1, 3]. */
    @JvmStatic
    fun indexesOfOnes(selection: String?): ArrayList<Int> {
        val indexes = ArrayList<Int>()
        selection?.forEachIndexed { index, c -> if (c == '1') indexes.add(index) }
        return indexes
    }

    /** Drops the stored camera selections whose property the current device list no longer has. */
    fun syncDeviceProfiles(context: Context) {
        val properties = PhotoUtils.loadProfileDeviceData(context)
            .flatMap { (it as com.elsadex.weldevikUP.api.profile.models.ProfileDeviceData).devices.orEmpty() }
            .mapNotNull { it.logPropertyName }.toSet()
        val preferences = AppPreferences.getInstance()
        val stored = preferences.deviceLogProperty ?: return
        if (stored.keys.retainAll(properties)) {
            preferences.setDeviceLogProperty(stored)
        }
    }
}
