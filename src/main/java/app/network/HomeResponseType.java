/*
 * Gson type token for a BaseResponse parameterized with HomeResponse.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.HomeResponse;

public final class HomeResponseType extends TypeToken<BaseResponse<HomeResponse>> {
}
