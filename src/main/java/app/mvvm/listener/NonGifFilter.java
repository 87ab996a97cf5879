/*
 * A Luban compression predicate that accepts only non-empty paths not ending in ".gif". The check
 * ignores case, so "A.GIF" is rejected.
 */
package app.mvvm.listener;

import android.text.TextUtils;


import top.zibin.luban.CompressionPredicate;

public final class NonGifFilter implements CompressionPredicate {
    public static final NonGifFilter INSTANCE = new NonGifFilter();
  
    @Override
    public final boolean apply(String input) {
      return (!TextUtils.isEmpty(input) && !input.toLowerCase().endsWith(".gif"));
    }
  }
