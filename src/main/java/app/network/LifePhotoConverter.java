package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.LifePhotoResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Parses the reply with the life-photo print configuration (getPrintConfig) into
 * BaseResponse<LifePhotoResponse>, or returns an empty BaseResponse when the text lacks "rc".
 */
public final class LifePhotoConverter implements Function<Object, Object> {

    public static final LifePhotoConverter INSTANCE = new LifePhotoConverter();

    @Override
    public BaseResponse<LifePhotoResponse> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new LifePhotoType().getType());
    }
}
