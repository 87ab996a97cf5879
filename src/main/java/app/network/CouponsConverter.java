/*
 * Reads the coupon reply's text once and parses it with Gson into BaseResponse<CouponsResponse>;
 * text without "rc" yields an empty BaseResponse built by its no-argument constructor.
 */
package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CouponsResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class CouponsConverter implements Function<Object, Object> {

    public static final CouponsConverter INSTANCE = new CouponsConverter();

    @Override
    public BaseResponse<CouponsResponse> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        int defaultIndex = Constants.DEFAULT_INDEX;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        // A new Gson and a new type token are made on each call; the CouponsType subclass keeps
        // the CouponsResponse type argument that erasure would otherwise drop.
        return new Gson().fromJson(json, new CouponsType().getType());
    }
}
