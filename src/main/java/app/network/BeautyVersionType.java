/*
 * Gson type token for a plain BeautyVersionResponse, with no BaseResponse around it.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BeautyVersionResponse;

public final class BeautyVersionType extends TypeToken<BeautyVersionResponse> {
}
