package app.profile2

import com.elsadex.instaxup.R
import com.elsadex.weldevikUP.WeldevikUpApplication
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

/** The profile server's files, by path below the base URL. */
interface ApiService {
    @GET
    suspend fun downloadFile(@Url path: String): Response<ResponseBody>
}

/** The profile server's client; its base URL is the setting R.string.profile_server_url. */
object ApiProvider {
    val profileLanguageApiInterface: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(WeldevikUpApplication.instance!!.getString(R.string.profile_server_url))
            .build()
            .create(ApiService::class.java)
    }
}
