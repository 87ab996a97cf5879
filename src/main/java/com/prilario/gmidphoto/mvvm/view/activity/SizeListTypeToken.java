/*
 * Gson type token carrying ArrayList<SizeBean>, so fromJson builds SizeBean elements.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.SizeBean;

import java.util.ArrayList;

class SizeListTypeToken extends TypeToken<ArrayList<SizeBean>> {
    public SizeListTypeToken() {}
}
