/*
 * Gson type token for a BaseResponse of List<SpecResponse>, keeping the element type.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

import java.util.List;

public final class SpecListResponseType extends TypeToken<BaseResponse<List<SpecResponse>>> {
}
