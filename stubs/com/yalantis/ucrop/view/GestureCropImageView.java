package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for uCrop's GestureCropImageView (uCrop is not served by the registry); the picture is
 * not moved by gestures here, the crop stays centred.
 */
public class GestureCropImageView extends CropImageView {

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
