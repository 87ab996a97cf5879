/*
 * Draws the usual crop overlay and, while specApplied is set, one white line of text with the
 * spec's sizes in pixels and millimetres. Callers set the public fields directly.
 */
package com.prilario.gmidphoto.widget.ucrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.OverlayView;

/**
 * The crop frame of the cutting screen; once a spec is applied it names the spec's size.
 */
public class MyOverlayView extends OverlayView {
    public boolean specApplied;
    public int specWidthPx, specHeightPx, specWidthMm, specHeightMm;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyOverlayView(Context context) {
        this(context, null);
    }

    public MyOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        // setTextSize takes raw pixels, so the label does not scale with screen density.
        textPaint.setTextSize(32);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (specApplied) {
            // Example: 295, 413, 25 and 35 draw "295×413px 25×35mm" at x 16 with baseline y 40.
            // The fields are read only here, so a change shows at the next redraw.
            canvas.drawText(specWidthPx + "×" + specHeightPx + "px " + specWidthMm + "×" + specHeightMm + "mm", 16, 40, textPaint);
        }
    }
}
