/*
 * Converts an OkHttp ResponseBody into BaseResponse<AlbumsResponse>. It reads the text with
 * BodyReader.readBody and returns an empty BaseResponse when the text lacks "rc". Otherwise Gson
 * parses the text with AlbumsType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.AlbumsResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class AlbumsConverter implements Function<Object, Object> {

    public static final AlbumsConverter INSTANCE = new AlbumsConverter();

    @Override
    public BaseResponse<AlbumsResponse> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        int defaultIndex = Constants.DEFAULT_INDEX;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        // Text that contains "rc" but is not valid JSON makes fromJson throw; it does not fall
        // back to the empty response.
        return new Gson().fromJson(json, new AlbumsType().getType());
    }
}
