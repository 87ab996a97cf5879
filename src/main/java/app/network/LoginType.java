/*
 * Captures BaseResponse<LoginResponse> at runtime so Gson builds the LoginResponse payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

public final class LoginType extends TypeToken<BaseResponse<LoginResponse>> {}
