/*
 * Captures BaseResponse<List<CityResponse>> at runtime so Gson builds CityResponse list elements.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CityResponse;

import java.util.List;

public final class CityType extends TypeToken<BaseResponse<List<CityResponse>>> {
}
