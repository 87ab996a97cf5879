/*
 * Declares a Gson type token whose type is an ArrayList of VipPriceBean, which initViews uses to
 * parse the VIP price list.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;

import java.util.ArrayList;

class VipPriceBeanListToken extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceBeanListToken() {
    }
}
