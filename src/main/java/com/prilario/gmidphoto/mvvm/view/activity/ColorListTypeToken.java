/*
 * Gives Gson the full generic type, a list of BackgroundColorBean, for parsing a JSON color array.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;

import java.util.ArrayList;

class ColorListTypeToken extends TypeToken<ArrayList<BackgroundColorBean>> {
    public ColorListTypeToken() {}
}
