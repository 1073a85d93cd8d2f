package app.backup.api

import com.elsadex.instaxup.R
import com.elsadex.weldevikUP.WeldevikUpApplication
import com.elsadex.weldevikUP.api.backup.model.GetRestoreFileRequestModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The backup server's client: one Retrofit over [BackupApi], whose base URL is the setting
 * R.string.backup_server_url, and the store token of the backup that is running.
 */
class StorageClient {

    lateinit var retrofit: Retrofit

    /** Set by [BackupTokenHandler] from the server's answer to "store"; sent by complete_store. */
    @JvmField
    var storeToken: String? = null

    fun init(baseUrl: String) {
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    /**
     * Stores one file under [name] with the running backup's token (store_file); [callback] gets
     * the server's answer, or null when the upload failed.
     */
    fun uploadFile(name: String, file: File, callback: (String?) -> Unit) {
        val text = "text/plain".toMediaType()
        retrofit.create(BackupApi::class.java).uploadStoreFile(
            MultipartBody.Part.createFormData("token", storeToken.orEmpty()),
            MultipartBody.Part.createFormData("key", name),
            MultipartBody.Part.createFormData("query", "query", name.toRequestBody(text)),
            MultipartBody.Part.createFormData("data", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callback(if (response.isSuccessful) response.body()?.string() else null) }, { callback(null) })
    }

    /** Fetches the file stored under [name] for [restoreToken] (restore_file); null when it failed. */
    fun fetchRestoreFile(restoreToken: String, name: String, callback: (ResponseBody?) -> Unit) {
        retrofit.create(BackupApi::class.java).fetchRestoreFile(GetRestoreFileRequestModel(name, restoreToken))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ body -> callback(body) }, { callback(null) })
    }

    companion object {
        @JvmField
        val instance = StorageClient().apply {
            WeldevikUpApplication.instance?.let { init(it.getString(R.string.backup_server_url)) }
        }
    }
}
