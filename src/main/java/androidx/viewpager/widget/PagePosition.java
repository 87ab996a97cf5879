package androidx.viewpager.widget;

import android.view.View;

/**
 * Reads the adapter position that ViewPager keeps in a page's layout params, which the library
 * leaves package-private. AutoHeightViewPager finds the page shown by it.
 */
public final class PagePosition {

    /** The page's adapter position, or -1 for a decor view. */
    public static int of(View page) {
        ViewPager.LayoutParams params = (ViewPager.LayoutParams) page.getLayoutParams();
        return params.isDecor ? -1 : params.position;
    }
}
