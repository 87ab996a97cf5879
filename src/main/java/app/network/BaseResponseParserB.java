/*
 * RxJava map function that turns a ResponseBody into a BaseResponse. BodyReader reads the body as
 * text, and Gson decodes it with the type from CheckVersionResponseType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class BaseResponseParserB implements Function<Object, Object> {
    public static final BaseResponseParserB INSTANCE;

    static {
        INSTANCE = new BaseResponseParserB();
    }

    @Override
    public final Object apply(final Object o) {
        final ResponseBody body = (ResponseBody) o;
        final int defaultIndex = Constants.DEFAULT_INDEX;
        // The "rc" test is a substring match on the raw text, not a check for a parsed field.
        final String json = BodyReader.readBody(body);
        // Bodies without an "rc" field map to an empty response
        return (json.contains("rc")) ? ((BaseResponse<Object>) new Gson().fromJson(json, new CheckVersionResponseType().getType())) : new BaseResponse<Object>();
    }
}
