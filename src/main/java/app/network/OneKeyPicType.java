package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.OneKeyPicResponse;

/**
 * Subclassed so BaseResponse<OneKeyPicResponse> survives erasure for Gson.
 */
public final class OneKeyPicType extends TypeToken<BaseResponse<OneKeyPicResponse>> {}
