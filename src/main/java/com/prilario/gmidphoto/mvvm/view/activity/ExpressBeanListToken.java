/*
 * Declares a Gson type token whose type is an ArrayList of ExpressBean, so JSON arrays can be
 * parsed into that list.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;

import java.util.ArrayList;

class ExpressBeanListToken extends TypeToken<ArrayList<ExpressBean>> {
    public ExpressBeanListToken() {
    }
}
