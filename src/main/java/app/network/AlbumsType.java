/*
 * Captures BaseResponse<AlbumsResponse> at runtime so Gson builds the AlbumsResponse payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.AlbumsResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

public final class AlbumsType extends TypeToken<BaseResponse<AlbumsResponse>> {}
