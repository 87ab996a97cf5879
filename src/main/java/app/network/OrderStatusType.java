/*
 * Captures BaseResponse<OrderStatusResponse> at runtime so Gson builds the OrderStatusResponse
 * payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;

public final class OrderStatusType extends TypeToken<BaseResponse<OrderStatusResponse>> {}
