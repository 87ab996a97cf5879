/*
 * Captures BaseResponse<LocalBeautyResponse> at runtime so Gson builds the LocalBeautyResponse
 * payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.LocalBeautyResponse;

public final class LocalBeautyType extends TypeToken<BaseResponse<LocalBeautyResponse>> {}
