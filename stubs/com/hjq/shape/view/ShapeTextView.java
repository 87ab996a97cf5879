package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for ShapeView's (com.hjq.shape) ShapeTextView, which the registry does not serve: a
 * plain TextView; the shape drawable comes from its layout background.
 */
public class ShapeTextView extends TextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
