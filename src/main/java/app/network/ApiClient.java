package app.network;

import app.config.AppConfig;
import app.remote.api.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient
{
    public static volatile Retrofit apiRetrofit;

    // Built by their screens, each for its own host: feedback (AppConfig.feedbackBaseUrl), feedback
    // image upload (same host, no envelope), beauty version (AppConfig.beautyBaseUrl) and OSS upload
    // (AppConfig.ossUploadUrl).
    public static Retrofit feedbackRetrofit;
    public static volatile Retrofit uploadRetrofit;
    public static Retrofit beautyRetrofit;
    public static Retrofit ossRetrofit;
    
    /**
     * apiRetrofit is built once under the class lock. The inner null check stops two threads that
     * both saw null from building it twice, and later calls reuse the first instance.
     */
    public static ApiService getApiService() {
        Retrofit retrofit = ApiClient.apiRetrofit;
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                retrofit = ApiClient.apiRetrofit;
                if (retrofit == null) {
                    final Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(AppConfig.apiBaseUrl);
                    builder.addConverterFactory(GsonConverterFactory.create());
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.client(HttpClientFactory.createNetworkAndAltClient());
                    retrofit = builder.build();
                    ApiClient.apiRetrofit = retrofit;
                }
            }
        }
        return retrofit.create(ApiService.class);
    }

    /**
     * Drops every built client, so the next use builds it again from the current AppConfig.
     */
    public static synchronized void reset() {
        apiRetrofit = null;
        feedbackRetrofit = null;
        uploadRetrofit = null;
        beautyRetrofit = null;
        ossRetrofit = null;
    }
}
