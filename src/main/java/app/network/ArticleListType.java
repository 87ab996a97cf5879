package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ArticleBean;

import java.util.List;

/**
 * Subclassed so BaseResponse<List<ArticleBean>> survives erasure for Gson.
 */
public final class ArticleListType extends TypeToken<BaseResponse<List<ArticleBean>>> {}
