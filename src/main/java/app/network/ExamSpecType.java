package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;

/**
 * Subclassed so BaseResponse<ExamResponse> survives erasure for Gson.
 */
public final class ExamSpecType extends TypeToken<BaseResponse<ExamResponse>> {}
