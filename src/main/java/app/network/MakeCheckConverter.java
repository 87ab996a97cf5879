/*
 * Converts an OkHttp ResponseBody into BaseResponse<MakeCheckResponse>. It reads the text with
 * BodyReader.readBody and returns an empty BaseResponse when the text lacks "rc". Otherwise Gson
 * parses the text with MakeCheckType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.MakeCheckResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class MakeCheckConverter implements Function<Object, Object> {

        public static final MakeCheckConverter INSTANCE = new MakeCheckConverter();

        @Override
        public BaseResponse<MakeCheckResponse> apply(Object o) {
            ResponseBody body = (ResponseBody) o;
            int defaultIndex = Constants.DEFAULT_INDEX;
            String json = BodyReader.readBody(body);
            // This is a substring test, not a key lookup: "rc" inside any value also lets the text
            // through to Gson.
            if (!json.contains("rc")) {
                return new BaseResponse<>();
            }
            return new Gson().fromJson(json, new MakeCheckType().getType());
        }
    }
