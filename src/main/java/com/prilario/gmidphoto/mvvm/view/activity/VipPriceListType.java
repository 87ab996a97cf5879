/*
 * Gson type token for ArrayList<VipPriceBean>, letting JSON lists deserialize into typed beans.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;

import java.util.ArrayList;

class VipPriceListType extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceListType() {}
}
