/*
 * Captures BaseResponse<ChangeClothesResponse> at runtime so Gson builds the ChangeClothesResponse
 * payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ChangeClothesResponse;

public final class ChangeClothesType extends TypeToken<BaseResponse<ChangeClothesResponse>> {}
