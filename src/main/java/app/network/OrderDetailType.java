package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;

/**
 * Subclassed so BaseResponse<OrderResponse> survives erasure for Gson.
 */
public final class OrderDetailType extends TypeToken<BaseResponse<OrderResponse>> {}
