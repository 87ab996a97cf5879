/*
 * Type token for BaseResponse<Object>; Gson fills the payload with plain maps, lists and
 * primitives.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

public final class RawObjectType extends TypeToken<BaseResponse<Object>> {}
