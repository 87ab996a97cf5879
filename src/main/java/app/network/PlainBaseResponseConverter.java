/*
 * Converts an OkHttp ResponseBody into a raw BaseResponse. It reads the text with
 * BodyReader.readBodyAlt instead of readBody and returns an empty BaseResponse when "rc" is
 * absent. Otherwise Gson parses the text with PlainBaseResponseType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class PlainBaseResponseConverter implements Function<Object, Object> {

    public static final PlainBaseResponseConverter INSTANCE = new PlainBaseResponseConverter();

    @Override
    public BaseResponse apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        int defaultIndex = Constants.DEFAULT_INDEX;
        String json = BodyReader.readBodyAlt(body);
        // Example: {"rc":0} passes on to Gson, while {"code":0} returns the empty response.
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new PlainBaseResponseType().getType());
    }
}
