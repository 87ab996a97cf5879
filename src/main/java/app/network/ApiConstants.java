package app.network;

import app.config.AppConfig;
import app.remote.api.ApiService;

import java.io.File;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiConstants
{
    // Read into unused locals before a request, like Constants.DEFAULT_INDEX.
    public static final int status = 0;
    public static final int flag = 0;
    public static final int mode = 0;
    public static final int DEFAULT_CODE = 0;

    /**
     * Error code that means the user has to log in (again); a screen that sees it opens the login
     * page.
     */
    public static final int LOGIN_CODE = 401;

    /**
     * Uploads one image file as the raw body of /v2base/common/uploadimg, through the same upload
     * client as the feedback screen. The reply's model is the stored image's URL.
     */
    public static Observable<ResponseBody> uploadFile(String path) {
        Retrofit retrofit = ApiClient.uploadRetrofit;
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                retrofit = ApiClient.uploadRetrofit;
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(AppConfig.feedbackBaseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(HttpClientFactory.createUploadClient())
                            .build();
                    ApiClient.uploadRetrofit = retrofit;
                }
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), new File(path));
        return retrofit.create(ApiService.class).uploadImage(body);
    }
}
