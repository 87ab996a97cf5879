/*
 * Captures BaseResponse<CashOrderResponse> at runtime so Gson builds the CashOrderResponse
 * payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;

public final class CashOrderType extends TypeToken<BaseResponse<CashOrderResponse>> {}
