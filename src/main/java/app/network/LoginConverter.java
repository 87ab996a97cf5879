/*
 * Converts an OkHttp ResponseBody into BaseResponse<LoginResponse>. It reads the text with
 * BodyReader.readBody and returns an empty BaseResponse when the text lacks "rc". Otherwise Gson
 * parses the text with LoginType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class LoginConverter implements Function<Object, Object> {

    public static final LoginConverter INSTANCE = new LoginConverter();

    @Override
    public BaseResponse<LoginResponse> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        int defaultIndex = Constants.DEFAULT_INDEX;
        String json = BodyReader.readBody(body);
        // Example: {"code":401} lacks "rc", so the caller gets an empty BaseResponse rather than
        // an exception.
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new LoginType().getType());
    }
}
