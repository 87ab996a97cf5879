/*
 * RxJava map function that turns a ResponseBody into a BaseResponse. BodyReader reads the body as
 * text, and Gson decodes it with the type from DeviceInfoType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class BaseResponseParserI implements Function<Object, Object> {
    public static final BaseResponseParserI INSTANCE;

    static {
        INSTANCE = new BaseResponseParserI();
    }

    @Override
    public final Object apply(final Object o) {
        final ResponseBody body = (ResponseBody) o;
        final int defaultIndex = Constants.DEFAULT_INDEX;
        // The "rc" check is a substring match, so the key need not be present for the Gson path.
        final String json = BodyReader.readBody(body);
        // Bodies without an "rc" field map to an empty response
        return (json.contains("rc")) ? ((BaseResponse<Object>) new Gson().fromJson(json, new DeviceInfoType().getType())) : new BaseResponse<Object>();
    }
}
