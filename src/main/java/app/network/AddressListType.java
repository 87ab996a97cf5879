/*
 * Captures BaseResponse<List<AddressResponse>> at runtime so Gson builds AddressResponse list
 * elements.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import java.util.List;

public final class AddressListType extends TypeToken<BaseResponse<List<AddressResponse>>> {}
