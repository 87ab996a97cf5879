package app.network;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;

import java.util.List;

/**
 * Subclassed so BaseResponse<List<ExpressBean>> survives erasure for Gson.
 */
public final class ExpressListType extends TypeToken<BaseResponse<List<ExpressBean>>> {}
