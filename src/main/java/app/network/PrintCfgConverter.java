package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.PrintCfgResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Parses the reply with the photo print configuration (getPrintSpecList) into
 * BaseResponse<PrintCfgResponse>, or returns an empty BaseResponse when the text lacks "rc".
 */
public final class PrintCfgConverter implements Function<Object, Object> {

    public static final PrintCfgConverter INSTANCE = new PrintCfgConverter();

    @Override
    public BaseResponse<PrintCfgResponse> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new PrintCfgType().getType());
    }
}
