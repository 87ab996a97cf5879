/*
 * Converts an OkHttp ResponseBody into BaseResponse<ChangeClothesResponse>. It reads the text with
 * BodyReader.readBody and returns an empty BaseResponse when the text lacks "rc". Otherwise Gson
 * parses the text with ChangeClothesType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ChangeClothesResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class ChangeClothesConverter implements Function<Object, Object> {

        public static final ChangeClothesConverter INSTANCE = new ChangeClothesConverter();

        @Override
        public BaseResponse<ChangeClothesResponse> apply(Object o) {
            ResponseBody body = (ResponseBody) o;
            int defaultIndex = Constants.DEFAULT_INDEX;
            String json = BodyReader.readBody(body);
            // Because this is only a substring check, a body without "rc" never reaches Gson, so
            // no parse error can arise from it.
            if (!json.contains("rc")) {
                return new BaseResponse<>();
            }
            return new Gson().fromJson(json, new ChangeClothesType().getType());
        }
    }
