/*
 * Captures BaseResponse<List<ClothesCategoryResponse>> at runtime so Gson builds the list elements
 * as ClothesCategoryResponse.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ClothesCategoryResponse;

import java.util.List;

public final class ClothesCategoryType extends TypeToken<BaseResponse<List<ClothesCategoryResponse>>> {}
