/*
 * Adds only its own type to GestureCropImageView, so MyUCropView can create it and return it
 * typed. The one-argument constructor passes null attributes.
 */
package com.prilario.gmidphoto.widget.ucrop;

import android.content.Context;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * The crop image view of the cutting screens.
 */
public class MyGestureCropImageView extends GestureCropImageView {

    public MyGestureCropImageView(Context context) {
        this(context, null);
    }

    public MyGestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
