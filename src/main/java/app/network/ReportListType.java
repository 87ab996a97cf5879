package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ReportResponse;

import java.util.List;

/**
 * Subclassed so BaseResponse<List<ReportResponse>> survives erasure for Gson.
 */
public final class ReportListType extends TypeToken<BaseResponse<List<ReportResponse>>> {}
