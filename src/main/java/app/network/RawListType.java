package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import java.util.List;

/**
 * Elements are PlainItem, which has no fields, so only the list's length carries over.
 */
public final class RawListType extends TypeToken<BaseResponse<List<PlainItem>>> {}
