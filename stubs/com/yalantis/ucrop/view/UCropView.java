package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for uCrop's UCropView (uCrop is not served by the registry): a frame holding the crop
 * image view and the overlay above it.
 */
public class UCropView extends FrameLayout {

    protected final GestureCropImageView cropImageView;
    protected final OverlayView overlayView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = createCropImageView(context);
        overlayView = createOverlayView(context);
        // The overlay only frames the whole view and is not linked to the crop rectangle, unlike
        // uCrop, where these two views update each other.
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected GestureCropImageView createCropImageView(Context context) {
        return new GestureCropImageView(context);
    }

    protected OverlayView createOverlayView(Context context) {
        return new OverlayView(context);
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
