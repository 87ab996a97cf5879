/*
 * Captures the generic type ArrayList of BackgroundColorBean so Gson can deserialize JSON arrays
 * into that list.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;

import java.util.ArrayList;

class BackgroundColorListType extends TypeToken<ArrayList<BackgroundColorBean>> {
    public BackgroundColorListType() {}
}
