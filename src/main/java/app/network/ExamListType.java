package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;

import java.util.List;

/**
 * Subclassed so BaseResponse<List<ExamResponse>> survives erasure for Gson.
 */
public final class ExamListType extends TypeToken<BaseResponse<List<ExamResponse>>> {}
