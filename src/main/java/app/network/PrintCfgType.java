package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.PrintCfgResponse;

/**
 * Subclassed so BaseResponse<PrintCfgResponse> survives erasure for Gson.
 */
public final class PrintCfgType extends TypeToken<BaseResponse<PrintCfgResponse>> {}
