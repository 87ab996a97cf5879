/*
 * Converts an OkHttp ResponseBody into a raw BaseResponse. It reads the text with
 * BodyReader.readBody and returns an empty BaseResponse when "rc" is absent. Otherwise Gson parses
 * the text with SpecCategoryListResponseType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class SpecCategoryListConverter implements Function<Object, Object> {
    public static final SpecCategoryListConverter INSTANCE = new SpecCategoryListConverter();

    @Override
    public BaseResponse apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        int defaultIndex = Constants.DEFAULT_INDEX;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        // The declared type comes from the token, but the method signature returns raw
        // BaseResponse.
        return new Gson().fromJson(json, new SpecCategoryListResponseType().getType());
    }
}
