/*
 * Converts an OkHttp ResponseBody into BaseResponse<List<ProvinceResponse>>. It reads the text
 * with BodyReader.readBody and returns an empty BaseResponse when the text lacks "rc". Otherwise
 * Gson parses the text with ProvinceType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ProvinceResponse;

import java.util.List;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class ProvinceConverter implements Function<Object, Object> {

    public static final ProvinceConverter INSTANCE = new ProvinceConverter();

    @Override
    public BaseResponse<List<ProvinceResponse>> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        int defaultIndex = Constants.DEFAULT_INDEX;
        String json = BodyReader.readBody(body);
        // A body whose text has no "rc" anywhere, including an empty string, gives the empty
        // response without parsing.
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new ProvinceType().getType());
    }
}
