/*
 * Captures BaseResponse<VipPricesResponse> at runtime so Gson builds the VipPricesResponse
 * payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.VipPricesResponse;

public final class VipPricesType extends TypeToken<BaseResponse<VipPricesResponse>> {}
