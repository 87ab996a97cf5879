/*
 * Converts an OkHttp ResponseBody into BaseResponse<CashOrderResponse>. It reads the text with
 * BodyReader.readBody and returns an empty BaseResponse when the text lacks "rc". Otherwise Gson
 * parses the text with CashOrderType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class CashOrderConverter implements Function<Object, Object> {

        public static final CashOrderConverter INSTANCE = new CashOrderConverter();

        @Override
        public BaseResponse<CashOrderResponse> apply(Object o) {
            ResponseBody body = (ResponseBody) o;
            int defaultIndex = Constants.DEFAULT_INDEX;
            String json = BodyReader.readBody(body);
            // Example: {"rc":0,"data":{}} goes to Gson, while an empty body string has no "rc" and
            // yields the empty response.
            if (!json.contains("rc")) {
                return new BaseResponse<>();
            }
            return new Gson().fromJson(json, new CashOrderType().getType());
        }
    }
