/*
 * Gson type token that carries the generic type ArrayList<Integer> at runtime, which erasure would
 * otherwise lose.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerListTypeToken extends TypeToken<ArrayList<Integer>> {
}
