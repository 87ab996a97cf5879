package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;

import java.util.List;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Parses the reply with exam search results (searchExam) into BaseResponse<List<ExamResponse>>, or
 * returns an empty BaseResponse when the text lacks "rc".
 */
public final class ExamListConverter implements Function<Object, Object> {

    public static final ExamListConverter INSTANCE = new ExamListConverter();

    @Override
    public BaseResponse<List<ExamResponse>> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new ExamListType().getType());
    }
}
