/*
 * Captures BaseResponse<List<ProvinceResponse>> at runtime so Gson builds ProvinceResponse list
 * elements.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ProvinceResponse;

import java.util.List;

public final class ProvinceType extends TypeToken<BaseResponse<List<ProvinceResponse>>> {
}
