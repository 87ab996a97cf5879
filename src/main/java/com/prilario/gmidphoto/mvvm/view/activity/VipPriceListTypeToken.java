package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;

import java.util.ArrayList;

/**
 * Gson type token keeping VipPriceBean as the element type.
 * The subclass captures ArrayList<VipPriceBean> so Gson sees the element type despite erasure.
 * The subclass keeps ArrayList<VipPriceBean> at runtime so Gson can read JSON arrays into it.
 */
class VipPriceListTypeToken extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceListTypeToken() {}
}
