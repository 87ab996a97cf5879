package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;

import java.util.List;

/**
 * Subclassed so BaseResponse<List<BackgroundColorBean>> survives erasure for Gson.
 */
public final class BackgroundColorListType extends TypeToken<BaseResponse<List<BackgroundColorBean>>> {}
