/*
 * Makes UCropView build this package's image and overlay views through its two factory hooks. The
 * getters are narrowed to those types, so callers reach MyOverlayView's spec fields without a cast
 * of their own.
 */
package com.prilario.gmidphoto.widget.ucrop;

import android.content.Context;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

/**
 * The crop view of the cutting screen, holding its own image and overlay views.
 */
public class MyUCropView extends UCropView {

    public MyUCropView(Context context) {
        this(context, null);
    }

    public MyUCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GestureCropImageView createCropImageView(Context context) {
        return new MyGestureCropImageView(context);
    }

    @Override
    protected OverlayView createOverlayView(Context context) {
        return new MyOverlayView(context);
    }

    @Override
    public MyGestureCropImageView getCropImageView() {
        // This cast, and the one in getOverlayView, relies on the two factory methods above being
        // what fills cropImageView and overlayView.
        return (MyGestureCropImageView) cropImageView;
    }

    @Override
    public MyOverlayView getOverlayView() {
        return (MyOverlayView) overlayView;
    }
}
