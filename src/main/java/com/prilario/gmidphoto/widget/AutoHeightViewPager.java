/*
 * A ViewPager whose height follows the page now shown instead of filling its parent. ViewPager
 * measures first, the current page is measured again with the pager's own specs, and the pager's
 * height is then taken from that page according to the height spec mode.
 */
package com.prilario.gmidphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagePosition;
import androidx.viewpager.widget.ViewPager;

public class AutoHeightViewPager extends ViewPager {


    public AutoHeightViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Calling super first lets ViewPager measure its pages and set its width, which is read
        // back below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Pages are not kept in adapter order among the children, so the shown one is found by its
        // position.
        View view = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (PagePosition.of(getChildAt(i)) == getCurrentItem()) {
                view = getChildAt(i);
            }
        }
        if(view != null){

            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int width = getMeasuredWidth();
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height=0;


        // An exact height is kept; AT_MOST caps the page height, so a 500 px page under an 800 px
        // limit gives 500; with no limit the page height is used, and with no current page found
        // it is 0.
        if (mode != MeasureSpec.EXACTLY) {
            if (null != view) {
                height= view.getMeasuredHeight();
            }
            if (mode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(height, heightSize);
            } else {
                heightSize = height;
            }
        }
        setMeasuredDimension(width, heightSize);
    }
}
