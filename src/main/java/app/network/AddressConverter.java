/*
 * Converts an OkHttp ResponseBody into BaseResponse<List<AddressResponse>>. It reads the text with
 * BodyReader.readBody and returns an empty BaseResponse when the text lacks "rc". Otherwise Gson
 * parses the text with the type held by AddressListType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import java.util.List;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class AddressConverter implements Function<Object, Object> {

    public static final AddressConverter INSTANCE = new AddressConverter();

    @Override
    public BaseResponse<List<AddressResponse>> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        int defaultIndex = Constants.DEFAULT_INDEX;
        String json = BodyReader.readBody(body);
        // This is a plain substring test: {"msg":"source"} passes on to Gson, while {"code":0}
        // returns the empty response.
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new AddressListType().getType());
    }
}
