/*
 * Gson type token for a BaseResponse parameterized with LoginResponse.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

public final class LoginResponseType extends TypeToken<BaseResponse<LoginResponse>> {
}
