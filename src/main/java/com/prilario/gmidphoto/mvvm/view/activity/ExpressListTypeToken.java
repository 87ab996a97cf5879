/*
 * Fixes ArrayList<ExpressBean> as the type argument, so Gson's getType() returns the full generic
 * list type at runtime.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;

import java.util.ArrayList;

class ExpressListTypeToken extends TypeToken<ArrayList<ExpressBean>> {
    public ExpressListTypeToken() {}
}
