package com.prilario.gmidphoto.widget;

/**
 * Page events of ViewPagerLayoutManager: the first page is laid out, a page snapped into view, a
 * page left the screen.
 */
public interface PageChangeListener {

    void onInitComplete();

    /**
     * @param isTop    the page is the first one
     * @param isBottom the page is the last one
     */
    void onPageSelected(int position, boolean isTop, boolean isBottom);

    /**
     * @param isNext true when the list was scrolled forward
     */
    void onPageRelease(boolean isNext, int position);
}
