package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;

import java.util.List;

/**
 * Elements are PlainItem, which keeps only each area's name.
 */
public final class RawListType extends TypeToken<BaseResponse<List<PlainItem>>> {}
