/*
 * Gson type token for a BaseResponse of List<BannerResponse>, so Gson knows the element type of
 * the list.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BannerResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import java.util.List;

public final class BannerListResponseType extends TypeToken<BaseResponse<List<BannerResponse>>> {
}
