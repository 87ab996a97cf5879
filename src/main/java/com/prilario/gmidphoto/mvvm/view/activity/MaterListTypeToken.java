/*
 * Gson type token for ArrayList<MaterBean>, keeping the element type that erasure would drop.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.MaterBean;

import java.util.ArrayList;

class MaterListTypeToken extends TypeToken<ArrayList<MaterBean>> {
    public MaterListTypeToken() {}
}
