/*
 * Captures BaseResponse<MakeCheckResponse> at runtime so Gson builds the MakeCheckResponse
 * payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.MakeCheckResponse;

public final class MakeCheckType extends TypeToken<BaseResponse<MakeCheckResponse>> {}
