/*
 * Maps a ResponseBody to a BaseResponse<String>, decoded by Gson with StringResponseType. It reads
 * the body with OkHttp's string() instead of BodyReader.
 */
package app.network;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import java.io.IOException;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class StringBodyResponseParser implements Function<Object, Object> {
    public static final StringBodyResponseParser INSTANCE;

    static {
        INSTANCE = new StringBodyResponseParser();
    }

    @Override
    public final Object apply(final Object o) throws IOException {
        final ResponseBody responseBody = (ResponseBody) o;
        final int defaultIndex = Constants.DEFAULT_INDEX;
        // string() reads the whole body into memory and closes it. An IOException here reaches the
        // subscriber as onError through map.
        final String string = responseBody.string();
        // Bodies without an "rc" field map to an empty response
        return (string.contains("rc")) ? ((BaseResponse<Object>) new Gson().fromJson(string, new StringResponseType().getType())) : new BaseResponse<Object>();
    }
}
