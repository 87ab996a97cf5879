/*
 * Type token for BaseResponse<List<String>>, so Gson fills the list with strings.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import java.util.List;

public final class StringListType extends TypeToken<BaseResponse<List<String>>> {}
