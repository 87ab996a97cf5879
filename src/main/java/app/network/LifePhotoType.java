package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.LifePhotoResponse;

/**
 * Subclassed so BaseResponse<LifePhotoResponse> survives erasure for Gson.
 */
public final class LifePhotoType extends TypeToken<BaseResponse<LifePhotoResponse>> {}
