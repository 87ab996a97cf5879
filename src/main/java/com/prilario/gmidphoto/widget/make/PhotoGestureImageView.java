/*
 * Pan and pinch-zoom for the photo layer drawn by PhotoBoundsImageView. After init creates a scale
 * detector and a gesture detector, onTouchEvent hands multi-pointer events to the first and
 * single-pointer events to the second. Three switches, which can be flipped at any time, gate this
 * routing. Zooming calls postScale around the centre of the inherited cropRect, within the min and
 * max scale. Dragging translates currentImageMatrix and tells imageListener the new image bounds;
 * MakeCropView listens to this layer's crop-bounds changes to set the overlay's aspect ratio.
 */
package com.prilario.gmidphoto.widget.make;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.util.RectUtils;

import crop.PhotoBoundsImageView;

/**
 * 人物 模板的GestureImageView
 */
public class PhotoGestureImageView extends PhotoBoundsImageView {
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public boolean scaleEnabled = true; //是否开启缩放
    public boolean gestureEnabled = true; //是否开启手势
    public boolean touchEnabled = true; //是否开启touch操作

    public PhotoGestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The detectors are built after super.init, and onTouchEvent calls them without null checks.
     */
    @Override
    public final void init() {
        super.init();
        scaleDetector = new ScaleGestureDetector(getContext(), new PhotoScaleListener());
        gestureDetector = new GestureDetector(getContext(), new PhotoGestureListener(), null, true);
    }

    /**
     * While touchEnabled is true every event is consumed, even with both detectors off, so views
     * behind get nothing. Multi-pointer events go to the scale detector. While two fingers are down
     * the gesture detector sees only the extra finger's down and up, so its focus stays current.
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
            // Declining lets the layout offer the touch to views beneath this one.
            return false;
        }
    }

    public PhotoGestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
    }

    public final class PhotoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            // Because this returns true, each factor is measured from the last call. Limits reject
            // a step whole: at scale 1.0 with min 0.5, a factor of 0.4 gives 0.4 and is ignored
            // rather than clamped to 0.5.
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

    public final class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Negating the deltas gives the finger's movement; e.g. an upward drag of 8 px arrives
            // as distanceY 8 and moves the image by -8.
            float scaleX = -distanceX;
            float scaleY = -distanceY;
            if (scaleX != 0 || scaleY != 0) {
                currentImageMatrix.postTranslate(scaleX, scaleY); //移动
                setImageMatrix(currentImageMatrix);
                // The bounds sent are a RectF from RectUtils.trapToRect over currentImageCorners.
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
     * Read on every event, so a change applies from the next event, even during a gesture.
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
