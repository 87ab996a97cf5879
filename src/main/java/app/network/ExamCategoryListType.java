package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ExamCategoryResponse;

import java.util.List;

/**
 * Subclassed so BaseResponse<List<ExamCategoryResponse>> survives erasure for Gson.
 */
public final class ExamCategoryListType extends TypeToken<BaseResponse<List<ExamCategoryResponse>>> {}
