package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;

import java.util.ArrayList;

/**
 * Keeps ArrayList<VipPriceBean> at runtime so Gson can build the typed list.
 */
class VipPriceListToken extends TypeToken<ArrayList<VipPriceBean>> {

    public VipPriceListToken() {
    }
}
