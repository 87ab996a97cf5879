/*
 * Gson type token for a BaseResponse parameterized with UserRichResponse.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.UserRichResponse;

public final class UserRichResponseType extends TypeToken<BaseResponse<UserRichResponse>> {
}
