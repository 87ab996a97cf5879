/*
 * Gson type token for ArrayList<VipPriceBean>, used when initViews parses the stored plan list.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;

import java.util.ArrayList;

class VipPriceListTypeToken extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceListTypeToken() {}
}
