/*
 * Lets the user pan and pinch-zoom an image layer drawn by ClothesBoundsImageView. init builds a
 * scale detector and a gesture detector, and onTouchEvent routes each event to one or both of them
 * by pointer count and three public switches. The two inner listeners turn gestures into changes
 * of inherited state. Zoom goes through postScale around the centre of the inherited cropRect.
 * Panning edits currentImageMatrix directly and then reports the image bounds to imageListener
 * when one is set.
 */
package com.prilario.gmidphoto.widget.make;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.util.RectUtils;

import crop.ClothesBoundsImageView;

/**
 * 衣服 模板的GestureImageView
 */
public class ClothesGestureImageView extends ClothesBoundsImageView {
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public boolean scaleEnabled = true; //是否开启缩放
    public boolean gestureEnabled = true; //是否开启手势
    public boolean touchEnabled = true; //是否开启touch操作

    public ClothesGestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The detectors are created after super.init, and onTouchEvent uses them without null checks.
     */
    @Override
    public final void init() {
        super.init();
        scaleDetector = new ScaleGestureDetector(getContext(), new ClothesScaleListener());
        gestureDetector = new GestureDetector(getContext(), new ClothesGestureListener(), null, true);
    }

    /**
     * While touchEnabled is true every event is consumed, even with both detectors off, so nothing
     * reaches views behind. Events carrying more than one pointer go to the scale detector, and of
     * those the gesture detector gets only the pointer down and up. The gesture detector therefore
     * sees no moves while two fingers are down.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            if (event.getPointerCount() > 1) { // 多点触摸并且开启了缩放才能缩放
                if (scaleEnabled) {
                    scaleDetector.onTouchEvent(event); //缩放手势监听
                }
                int action = event.getActionMasked();
                if (gestureEnabled && (action == MotionEvent.ACTION_POINTER_DOWN
                        || action == MotionEvent.ACTION_POINTER_UP)) {
                    gestureDetector.onTouchEvent(event);
                }
            } else { // 单点触摸并且开启了手势
                if (gestureEnabled) {
                    gestureDetector.onTouchEvent(event); //手势监听
                }
            }
            return true;
        } else {
            // Returning false declines the whole gesture, so the layout can offer it to views
            // beneath this one, such as another layer in the same frame.
            return false;
        }
    }

    public ClothesGestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
    }

    public final class ClothesScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            // Because this method returns true, the detector resets its baseline, so each factor
            // is relative to the previous call. A step that would pass a limit is dropped, not
            // clamped: at scale 2.0 with max 3.0, a factor of 1.6 gives 3.2 and nothing changes,
            // though 1.5 would have fit. A factor of exactly 1 matches neither branch.
            float scaleFactor = detector.getScaleFactor();
            if (scaleFactor > 1 && getCurrentScale() * scaleFactor <= getMaxScale()) {
                postScale(scaleFactor, cropRect.centerX(), cropRect.centerY()); //放大
            } else if (scaleFactor < 1) {
                if (getCurrentScale() * scaleFactor >= getMinScale()) {
                    postScale(scaleFactor, cropRect.centerX(), cropRect.centerY()); //缩小
                }
            }
            return true;
        }
    }

    public final class ClothesGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the previous position minus the current one, so negating
            // them gives the finger's own movement: a drag of 10 px to the right arrives as
            // distanceX -10 and translates the image by +10.
            float scaleX = -distanceX;
            float scaleY = -distanceY;
            if (scaleX != 0 || scaleY != 0) {
                currentImageMatrix.postTranslate(scaleX, scaleY); //移动
                setImageMatrix(currentImageMatrix);
                // The bounds sent are the RectF that RectUtils.trapToRect builds around
                // currentImageCorners.
                if (imageListener != null) {
                    //通知图片所在区域变化
                    RectF imageRect = RectUtils.trapToRect(currentImageCorners);
                    imageListener.onImageRectChanged(imageRect);
                }
            }
            return true;
        }

    }

    /**
     * The switches are read on every event, so a change applies from the next event on, even in
     * the middle of a gesture.
     */
    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

}
