/*
 * Type token for raw BaseResponse; Gson reads any field typed by its parameter as Object.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

public final class RawResponseTypeB extends TypeToken<BaseResponse> {}
