/*
 * Captures ArrayList<MealBean> as a Gson type token so parsed elements become MealBean objects.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.MealBean;

import java.util.ArrayList;

class MealListTypeToken extends TypeToken<ArrayList<MealBean>> {
    public MealListTypeToken() {}
}
