/*
 * Passes each request on unchanged, logging at debug level before the call and after the reply,
 * timed on the monotonic nanosecond clock.
 */
package app.remote.signing;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and URL, and the response code with the time it took.
 */
public class LoggingInterceptor implements Interceptor {
    public static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        // When proceed throws, the IOException propagates and no reply line is written.
        Response response = chain.proceed(request);
        // Integer division truncates: 1,999,999 ns logs as 1ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, "<-- " + response.code() + " " + request.method() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
