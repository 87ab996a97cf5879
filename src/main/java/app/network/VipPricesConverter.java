/*
 * Converts an OkHttp ResponseBody into BaseResponse<VipPricesResponse>. It reads the text with
 * BodyReader.readBody and returns an empty BaseResponse when the text lacks "rc". Otherwise Gson
 * parses the text with VipPricesType.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.VipPricesResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class VipPricesConverter implements Function<Object, Object> {

        public static final VipPricesConverter INSTANCE = new VipPricesConverter();

        @Override
        public BaseResponse<VipPricesResponse> apply(Object o) {
            ResponseBody body = (ResponseBody) o;
            int defaultIndex = Constants.DEFAULT_INDEX;
            String json = BodyReader.readBody(body);
            // This is a substring test: "rc" inside a value such as "price" also lets the text
            // through to Gson.
            if (!json.contains("rc")) {
                return new BaseResponse<>();
            }
            return new Gson().fromJson(json, new VipPricesType().getType());
        }
    }
