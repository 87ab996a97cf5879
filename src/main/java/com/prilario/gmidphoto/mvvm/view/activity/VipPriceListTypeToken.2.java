package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;

import java.util.ArrayList;

/**
 * The subclass captures ArrayList<VipPriceBean> so Gson sees the element type despite erasure.
 */
class VipPriceListTypeToken extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceListTypeToken() {}
}
