/*
 * Captures BaseResponse<DeviceInfoResponse> at runtime so Gson builds the DeviceInfoResponse
 * payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.DeviceInfoResponse;

public final class DeviceInfoType extends TypeToken<BaseResponse<DeviceInfoResponse>> {}
