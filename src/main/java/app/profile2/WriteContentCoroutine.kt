package app.profile2

import android.content.Context
import com.elsadex.weldevikUP.api.profile.models.ProfileServerDataModel
import java.io.File

/**
 * Writes the downloaded profile data beside its icons in resources/profileTemp, as
 * profile_data.json; the folder becomes resources/profile once every icon is there.
 */
fun WriteContentCoroutine(context: Context, model: ProfileServerDataModel) {
    val file = File(context.filesDir, "resources/profileTemp/profile_data.json")
    file.parentFile?.mkdirs()
    file.writeText(model.content ?: return)
}
