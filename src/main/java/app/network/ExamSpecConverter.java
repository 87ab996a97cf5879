package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Parses the reply with one exam's details (getSpec) into BaseResponse<ExamResponse>, or returns
 * an empty BaseResponse when the text lacks "rc".
 */
public final class ExamSpecConverter implements Function<Object, Object> {

    public static final ExamSpecConverter INSTANCE = new ExamSpecConverter();

    @Override
    public BaseResponse<ExamResponse> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new ExamSpecType().getType());
    }
}
