/*
 * Gson type token for a BaseResponse parameterized with String.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

public final class StringResponseType extends TypeToken<BaseResponse<String>> {
}
