package app.mvvm.listener;

import android.text.TextUtils;

// Accepts non-empty paths that are not GIF files
public final class GifFilter implements m.a.a.b_2 {
    public static final GifFilter INSTANCE = new GifFilter();

    @Override
    public final boolean apply(String path) {
        // Case-insensitive: "a.GIF" is rejected, while "a.png" and "a.gifx" pass.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
