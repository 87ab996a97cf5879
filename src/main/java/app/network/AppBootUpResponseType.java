/*
 * Gson type token for a BaseResponse parameterized with AppBootUpResponse.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

public final class AppBootUpResponseType extends TypeToken<BaseResponse<AppBootUpResponse>> {
}
