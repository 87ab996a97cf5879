/*
 * Gives Gson the generic type ArrayList<VipPriceBean>, so a JSON array of VIP prices deserializes
 * with its element type kept.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;

import java.util.ArrayList;

// 会员价格列表的 Gson 类型令牌
class VipPriceListToken extends TypeToken<ArrayList<VipPriceBean>> {
    public VipPriceListToken() {
    }
}
