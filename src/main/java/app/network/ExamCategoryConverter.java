package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ExamCategoryResponse;

import java.util.List;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Parses the reply with exam categories (getCategories) into
 * BaseResponse<List<ExamCategoryResponse>>, or returns an empty BaseResponse when the text lacks
 * "rc".
 */
public final class ExamCategoryConverter implements Function<Object, Object> {

    public static final ExamCategoryConverter INSTANCE = new ExamCategoryConverter();

    @Override
    public BaseResponse<List<ExamCategoryResponse>> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new ExamCategoryListType().getType());
    }
}
