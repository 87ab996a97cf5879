package app.mvvm.listener;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

// Accepts non-empty paths that are not GIF files
public final class GifFilter implements CompressionPredicate {
    public static final GifFilter INSTANCE = new GifFilter();

    @Override
    public final boolean apply(String path) {
        // Case-insensitive: "a.GIF" is rejected, while "a.png" and "a.gifx" pass.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
