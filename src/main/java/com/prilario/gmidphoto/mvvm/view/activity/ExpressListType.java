/*
 * Captures the generic type ArrayList of ExpressBean so Gson can deserialize JSON arrays into that
 * list.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;

import java.util.ArrayList;

class ExpressListType extends TypeToken<ArrayList<ExpressBean>> {
    public ExpressListType() {}
}
