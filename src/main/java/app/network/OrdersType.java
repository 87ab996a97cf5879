/*
 * Captures BaseResponse<OrdersResponse> at runtime so Gson builds the OrdersResponse payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.OrdersResponse;

public final class OrdersType extends TypeToken<BaseResponse<OrdersResponse>> {}
