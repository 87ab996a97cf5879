/*
 * Converts an OkHttp ResponseBody into BaseResponse<List<String>>. It reads the text with
 * BodyReader.readBody and returns an empty BaseResponse when the text lacks "rc". Otherwise Gson
 * parses the text with StringListType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import java.util.List;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class StringListConverter implements Function<Object, Object> {

    public static final StringListConverter INSTANCE = new StringListConverter();

    @Override
    public BaseResponse<List<String>> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        int defaultIndex = Constants.DEFAULT_INDEX;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        // Gson builds the list elements as strings, as declared by StringListType.
        return new Gson().fromJson(json, new StringListType().getType());
    }
}
