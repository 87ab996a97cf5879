/*
 * Gson type token for a BaseResponse of List<SpecCategoryResponse>, keeping the element type for
 * Gson.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;

import java.util.List;

public final class SpecCategoryListResponseType extends TypeToken<BaseResponse<List<SpecCategoryResponse>>> {
}
