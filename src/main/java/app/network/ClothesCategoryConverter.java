/*
 * Converts an OkHttp ResponseBody into BaseResponse<List<ClothesCategoryResponse>>. It reads the
 * text with BodyReader.readBody and returns an empty BaseResponse when the text lacks "rc".
 * Otherwise Gson parses the text with ClothesCategoryType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ClothesCategoryResponse;

import java.util.List;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class ClothesCategoryConverter implements Function<Object, Object> {

        public static final ClothesCategoryConverter INSTANCE = new ClothesCategoryConverter();

        @Override
        public BaseResponse<List<ClothesCategoryResponse>> apply(Object o) {
            ResponseBody body = (ResponseBody) o;
            int defaultIndex = Constants.DEFAULT_INDEX;
            String json = BodyReader.readBody(body);
            if (!json.contains("rc")) {
                return new BaseResponse<>();
            }
            // A new Gson is created on each call; invalid JSON that contains "rc" makes fromJson
            // throw.
            return new Gson().fromJson(json, new ClothesCategoryType().getType());
        }
    }
