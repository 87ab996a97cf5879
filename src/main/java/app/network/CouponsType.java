package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CouponsResponse;

/**
 * Subclassed so BaseResponse<CouponsResponse> survives erasure for Gson.
 */
public final class CouponsType extends TypeToken<BaseResponse<CouponsResponse>> {}
