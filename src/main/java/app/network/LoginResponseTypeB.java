/*
 * Gson type token for BaseResponse<LoginResponse>, the type LoginResponseParser decodes into.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

public final class LoginResponseTypeB extends TypeToken<BaseResponse<LoginResponse>> {
}
