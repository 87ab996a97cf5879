package app.network;

import app.remote.api.ApiService;

public class ApiClient
{
    public static l.v apiRetrofit;
    public static l.v apiRetrofit1;
    public static l.v apiRetrofit2;
    public static l.v apiRetrofit3;
    public static l.v apiRetrofit4;
    
    /**
     * apiRetrofit is built once under the class lock. The inner null check stops two threads that
     * both saw null from building it twice, and later calls reuse the first instance.
     */
    public static ApiService getApiService() {
        if (ApiClient.apiRetrofit == null) {
            synchronized (ApiClient.class) {
                if (ApiClient.apiRetrofit == null) {
                    final l.v.b_2 builder = new l.v.b_2();
                    builder.a("http://192.168.3.43:20003");
                    final l.b0.a.a_2 converterFactory = l.b0.a.a_2.a();
                    builder.d.add(converterFactory);
                    final l.a0.a.g_2 callAdapterFactory = l.a0.a.g_2.b();
                    builder.e.add(callAdapterFactory);
                    builder.c(HttpClientFactory.createNetworkAndAltClient());
                    ApiClient.apiRetrofit = builder.b();
                }
            }
        }
        return ApiClient.apiRetrofit.b(ApiService.class);
    }
}
