/*
 * Gson type token for a BaseResponse of List<ServiceMessageResponse>, so Gson knows the list's
 * element type.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ServiceMessageResponse;

import java.util.List;

public final class ServiceMessageListResponseType extends TypeToken<BaseResponse<List<ServiceMessageResponse>>> {
}
