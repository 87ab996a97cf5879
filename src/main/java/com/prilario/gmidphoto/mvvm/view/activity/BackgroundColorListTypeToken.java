/*
 * Lets Gson deserialize a JSON array into an ArrayList of BackgroundColorBean.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;

import java.util.ArrayList;

class BackgroundColorListTypeToken extends TypeToken<ArrayList<BackgroundColorBean>> {}
