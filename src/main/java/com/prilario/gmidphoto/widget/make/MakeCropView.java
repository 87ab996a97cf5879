/*
 * Builds the editing area by inflating a layout that holds three gesture image layers (photo,
 * clothes, eraser) and one MakeOverlayView. It then configures them from the ucrop_UCropView
 * styled attributes. Two listeners tie them together: a crop-bounds change on the photo layer sets
 * the overlay's target aspect ratio. The overlay, once it has computed its crop rectangle, pushes
 * that rectangle to all three layers, so they use the crop area the overlay draws.
 */
package com.prilario.gmidphoto.widget.make;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.prilario.gmidphoto.R;
import com.yalantis.ucrop.callback.OverlayViewChangeListener;

/**
 * 裁剪视图
 */
public class MakeCropView extends FrameLayout {

    public PhotoGestureImageView photoImageView;
    public ClothesGestureImageView clothesImageView;
    public EraserGestureImageView eraserImageView;
    public final MakeOverlayView overlayView;

    public MakeCropView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The children are attached to this frame, so findViewById on this view resolves them
        // right after.
        LayoutInflater.from(context).inflate(2131493039, this, true);
        photoImageView = findViewById(R.id.image_photo);
        clothesImageView = findViewById(R.id.image_clothes);
        eraserImageView = findViewById(R.id.image_eraser);
        overlayView = findViewById(R.id.view_overlay);

        // The TypedArray is read by index and must be recycled when done, which happens after the
        // last read below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView);

        // 人物图属性
        float photoRatioX = Math.abs(a.getFloat(0, 0));
        // Both sides are made positive. A zero on either side gives ratio 0; otherwise the ratio
        // is x / y, e.g. 3 and 4 give 0.75.
        float photoRatioY = Math.abs(a.getFloat(1, 0));
        if (photoRatioX != 0 && photoRatioY != 0) {
            photoImageView.targetAspectRatio = photoRatioX / photoRatioY;
        } else {
            photoImageView.targetAspectRatio = 0;
        }
        // 衣服图属性
        float clothesRatioX = Math.abs(a.getFloat(0, 0));
        // These reads use the same indices 0 and 1 as the photo ratio, so all three layers get the
        // same value.
        float clothesRatioY = Math.abs(a.getFloat(1, 0));
        if (clothesRatioX != 0 && clothesRatioY != 0) {
            clothesImageView.targetAspectRatio = clothesRatioX / clothesRatioY;
        } else {
            clothesImageView.targetAspectRatio = 0;
        }
        // 橡皮擦图属性
        float eraserRatioX = Math.abs(a.getFloat(0, 0));
        float eraserRatioY = Math.abs(a.getFloat(1, 0));
        if (eraserRatioX != 0 && eraserRatioY != 0) {
            eraserImageView.targetAspectRatio = eraserRatioX / eraserRatioY;
        } else {
            eraserImageView.targetAspectRatio = 0;
        }

        //虚线颜色
        int lineColor = overlayView.getResources().getColor(2131099741);
        overlayView.lineColor = lineColor;
        overlayView.guidelinePaint.setColor(lineColor);
        overlayView.guidelinePaint.setStyle(Paint.Style.FILL);
        overlayView.guidelinePaint.setStrokeWidth(2);
        //文字颜色
        int wordColor = overlayView.getResources().getColor(2131099741);
        overlayView.wordColor = wordColor;
        overlayView.textPaint.setColor(wordColor);
        overlayView.textPaint.setStyle(Paint.Style.FILL);
        overlayView.textPaint.setStrokeWidth(2);
        overlayView.textPaint.setTextSize(40);
        overlayView.textPaint.setTextAlign(Paint.Align.CENTER);
        // The dimmed colour is also used as the border paint colour.
        int overlayViewCircleDimmedColor = a.getColor(3, Color.parseColor("#FFF2F4F7"));
        overlayView.setDimmedColor(overlayViewCircleDimmedColor);
        overlayView.borderPaint.setColor(overlayViewCircleDimmedColor);
        overlayView.borderPaint.setStyle(Paint.Style.STROKE);
        overlayView.borderPaint.setStrokeWidth(1);
        int frameStrokeSize = a.getDimensionPixelSize(5,
                overlayView.getResources().getDimensionPixelSize(2131165541));
        int frameColor = a.getColor(4,
                overlayView.getResources().getColor(2131099989));
        overlayView.setCropFrameStrokeWidth(frameStrokeSize);
        overlayView.setCropFrameColor(frameColor);
        overlayView.cropFramePaint.setStyle(Paint.Style.STROKE);
        // Corner strokes are three times the frame width, e.g. a 2 px frame gives 6 px corners.
        overlayView.cropCornerPaint.setStrokeWidth(frameStrokeSize * 3);
        overlayView.cropCornerPaint.setColor(frameColor);
        overlayView.cropCornerPaint.setStyle(Paint.Style.STROKE);
        overlayView.setShowCropFrame(a.getBoolean(10, false));
        // 网格线宽会被读取，但实际固定为1
        a.getDimensionPixelSize(9,
                overlayView.getResources().getDimensionPixelSize(2131165542));
        int gridColor = a.getColor(6,
                overlayView.getResources().getColor(2131100009));
        overlayView.setCropGridStrokeWidth(1);
        overlayView.setCropGridColor(gridColor);
        // Row and column counts default to 1, which gives one line across the middle each way.
        overlayView.setCropGridRowCount(a.getInt(8, 1));
        overlayView.setCropGridColumnCount(a.getInt(7, 1));
        overlayView.setShowCropGrid(a.getBoolean(11, true));
        // The watermark is switched on regardless of the attributes.
        overlayView.setShowWatermark(true);

        a.recycle();

        // Starts the chain: a new ratio on the photo layer reaches setTargetAspectRatio, which
        // recomputes the crop rectangle and calls the listener below.
        photoImageView.setCropBoundsChangeListener(cropRatio -> {
            overlayView.setTargetAspectRatio(cropRatio); //剪切比例改变
        });

        overlayView.setOverlayViewChangeListener(new OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                // Each layer is handed the overlay's own cropViewRect object.
                photoImageView.setCropRect(cropRect); //剪切比例改变
                clothesImageView.setCropRect(cropRect); //剪切比例改变
                eraserImageView.setCropRect(cropRect); //剪切比例改变
            }
        });
    }

    public ClothesGestureImageView getClothesGestureImageView() {
        return clothesImageView;
    }

    public EraserGestureImageView getEraserGestureImageView() {
        return eraserImageView;
    }

    public MakeOverlayView getOverlayView() {
        return overlayView;
    }

    public PhotoGestureImageView getPhotoGestureImageView() {
        return photoImageView;
    }

    /**
     * False tells the framework not to delay the pressed state of children, which suits a
     * container that does not scroll.
     */
    @Override
    public final boolean shouldDelayChildPressedState() {
        return false;
    }

}
