/*
 * Gson type token for a BaseResponse parameterized with SpecDetailsResponse.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.SpecDetailsResponse;

public final class SpecDetailsResponseType extends TypeToken<BaseResponse<SpecDetailsResponse>> {
}
