/*
 * Converts an OkHttp ResponseBody into a BeautyVersionResponse. It reads the text with
 * BodyReader.readBodyAlt and returns an empty BeautyVersionResponse when the text lacks "code".
 * Otherwise Gson parses the text with BeautyVersionType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BeautyVersionResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class BeautyVersionConverter implements Function<Object, Object> {

    public static final BeautyVersionConverter INSTANCE = new BeautyVersionConverter();

    @Override
    public BeautyVersionResponse apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        int defaultIndex = Constants.DEFAULT_INDEX;
        String json = BodyReader.readBodyAlt(body);
        // Unlike the "rc" converters, this one keys on "code", so {"rc":0} on its own returns the
        // empty response.
        if (!json.contains("code")) {
            return new BeautyVersionResponse();
        }
        return new Gson().fromJson(json, new BeautyVersionType().getType());
    }
}
