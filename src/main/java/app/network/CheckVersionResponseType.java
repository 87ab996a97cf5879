/*
 * Gson type token capturing BaseResponse<CheckVersionResponse>, so the generic argument survives
 * erasure at runtime.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CheckVersionResponse;

public final class CheckVersionResponseType extends TypeToken<BaseResponse<CheckVersionResponse>> {

}
