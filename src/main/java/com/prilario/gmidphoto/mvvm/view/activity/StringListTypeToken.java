/*
 * Keeps ArrayList<String> recoverable at runtime through Gson's getType(), which type erasure
 * would otherwise hide.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 继承自TypeToken
 */
class StringListTypeToken extends TypeToken<ArrayList<String>> {
    public StringListTypeToken() {}
}
