package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;

import java.util.ArrayList;

/**
 * The subclass keeps the generic type, so Gson can build ArrayList<ExpressBean>.
 * The subclass keeps ArrayList<ExpressBean> at runtime so Gson can read JSON arrays into it.
 * Subclass keeps ArrayList<ExpressBean> at runtime for Gson list parsing.
 */
class ExpressListTypeToken extends TypeToken<ArrayList<ExpressBean>> {
    public ExpressListTypeToken() {}
}
