/*
 * Gives Gson the full generic type ArrayList<String>, which a plain class literal cannot carry, so
 * a JSON array of image URLs deserializes.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ImageUrlsTypeToken extends TypeToken<ArrayList<String>>{
}
