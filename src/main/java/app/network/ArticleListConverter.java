package app.network;

import app.network.util.BodyReader;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ArticleBean;

import java.util.List;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Parses the reply with exam articles (getArticles) into BaseResponse<List<ArticleBean>>, or
 * returns an empty BaseResponse when the text lacks "rc".
 */
public final class ArticleListConverter implements Function<Object, Object> {

    public static final ArticleListConverter INSTANCE = new ArticleListConverter();

    @Override
    public BaseResponse<List<ArticleBean>> apply(Object o) {
        ResponseBody body = (ResponseBody) o;
        String json = BodyReader.readBody(body);
        if (!json.contains("rc")) {
            return new BaseResponse<>();
        }
        return new Gson().fromJson(json, new ArticleListType().getType());
    }
}
