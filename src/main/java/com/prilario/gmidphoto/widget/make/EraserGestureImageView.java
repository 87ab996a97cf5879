/*
 * Moves an image layer drawn by EraserBoundsImageView by dragging, with no zoom. init adds a
 * gesture detector whose scroll callback translates the inherited currentImageMatrix and reports
 * the image bounds to imageListener when one is set. Touch starts switched off, so the view
 * ignores touches until setTouchEnabled(true) is called.
 */
package com.prilario.gmidphoto.widget.make;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.yalantis.ucrop.util.RectUtils;

import crop.EraserBoundsImageView;

/**
 * 橡皮擦 模板的GestureImageView
 */
public class EraserGestureImageView extends EraserBoundsImageView {

    public GestureDetector gestureDetector;

    public boolean gestureEnabled = true; //是否开启手势
    /**
     * Defaults to false, unlike the photo and clothes layers, so touches pass through this layer
     * until it is enabled.
     */
    public boolean touchEnabled = false; //是否开启touch操作

    public EraserGestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void init() {
        super.init();
        gestureDetector = new GestureDetector(getContext(), new EraserGestureListener(), null, true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            if (gestureEnabled) { // 单点触摸并且开启了手势
                // Unlike the photo and clothes views, multi-pointer events are not filtered here;
                // the detector receives all of them.
                gestureDetector.onTouchEvent(event); //手势监听
            }
            return true;
        } else {
            return false;
        }
    }

    public EraserGestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
    }

    public final class EraserGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Negating the deltas turns them into finger movement; a zero move is skipped, so no
            // matrix update or listener call happens.
            float scaleX = -distanceX;
            float scaleY = -distanceY;
            if (scaleX != 0 || scaleY != 0) {
                currentImageMatrix.postTranslate(scaleX, scaleY); //移动
                setImageMatrix(currentImageMatrix);
                if (imageListener != null) {
                    //通知图片所在区域变化
                    RectF imageRect = RectUtils.trapToRect(currentImageCorners);
                    imageListener.onImageRectChanged(imageRect);
                }
            }
            return true;
        }

    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

}
