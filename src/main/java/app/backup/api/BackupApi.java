/*
 * Declares the Retrofit endpoints of the backup service, each returning an RxJava Single that
 * emits once per call. Paths are relative and resolve against the Retrofit base URL. Methods that
 * wrap the body in Response let callers read the HTTP status and headers. The others emit only the
 * body, and a non-2xx status arrives as an HttpException error.
 */
package app.backup.api;

import com.elsadex.weldevikUP.api.backup.model.BackUpTokenResponseModel;
import com.elsadex.weldevikUP.api.backup.model.BackupCompletedResponse;
import com.elsadex.weldevikUP.api.backup.model.CompleteStoreRequestModel;
import com.elsadex.weldevikUP.api.backup.model.GenerateRestoreTokenRequestModel;
import com.elsadex.weldevikUP.api.backup.model.GetRestoreFileRequestModel;
import com.elsadex.weldevikUP.api.backup.model.GetRestoreKeyFileRequestModel;
import com.elsadex.weldevikUP.api.backup.model.RestoreTokenResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public interface BackupApi {

    @GET("store")
    Single<Response<BackUpTokenResponseModel>> fetchToken();

    @POST("restore")
    @Headers("Content-Type: application/json")
    Single<RestoreTokenResponseModel> requestRestoreToken(@Body GenerateRestoreTokenRequestModel requestBody);
    /**
     * This method and fetchRestoreFile both post to restore_file. They differ in request model and
     * in whether the raw body is wrapped in Response.
     */
    @Headers("Content-Type: application/json")
    @POST("restore_file")
    Single<Response<ResponseBody>> getRestoreKeyFile(@Body GetRestoreKeyFileRequestModel request);
    @Headers("Content-Type: application/json")
    @POST("restore_file")
    Single<ResponseBody> fetchRestoreFile(@Body GetRestoreFileRequestModel request);
    @Multipart
    @POST("store_file")
    Single<Response<ResponseBody>> uploadStoreFile(@Part MultipartBody.Part queryKeyTextFile,
                                                   @Part MultipartBody.Part keyFile,@Part MultipartBody.Part encQueryFile,
                                                   @Part MultipartBody.Part encDataFile);

    @POST("complete_store")
    @Headers("Content-Type: application/json")
    Single<BackupCompletedResponse> completeStore(@Body CompleteStoreRequestModel request);
}
