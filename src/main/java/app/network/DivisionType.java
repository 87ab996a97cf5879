package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.DivisionResponse;

/**
 * Subclassed so BaseResponse<DivisionResponse> survives erasure for Gson.
 */
public final class DivisionType extends TypeToken<BaseResponse<DivisionResponse>> {}
