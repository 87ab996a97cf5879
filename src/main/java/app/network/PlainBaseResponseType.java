/*
 * Gson type token for BaseResponse with no type argument given.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

public final class PlainBaseResponseType extends TypeToken<BaseResponse> {
}
