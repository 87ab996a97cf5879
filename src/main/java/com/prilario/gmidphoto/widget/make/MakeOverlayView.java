/*
 * Draws the crop overlay over the image layers. Outside the crop rectangle it draws a dimmed mask
 * and optional size labels and guide lines; inside it draws a grid, a frame and a watermark.
 * setTargetAspectRatio computes the crop rectangle as the largest rectangle of the wanted ratio
 * centred in the padded view; if the view has no width yet, the ratio is stored and applied from
 * onLayout. Each new rectangle is reported to overlayViewChangeListener and clears the cached
 * grid, which onDraw rebuilds on the next frame. Paints and flags are public and MakeCropView
 * writes several of them directly.
 */
package com.prilario.gmidphoto.widget.make;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.prilario.gmidphoto.base.BaseApplication;
import com.yalantis.ucrop.callback.OverlayViewChangeListener;
import com.yalantis.ucrop.util.RectUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 覆盖在图片上的装饰View，负责绘制虚线十字，裁剪框，阴影等。
 */
public class MakeOverlayView extends View {

    /**
     * Kept in view coordinates, padding included; getCropViewRect and the listener hand out this
     * same object.
     */
    public final RectF cropViewRect = new RectF();    // 裁剪尺寸Rect
    public float targetAspectRatio;       // 期望裁剪的宽高比
    /**
     * Line endpoints in the x0, y0, x1, y1 order that Canvas.drawLines takes; null means stale,
     * and onDraw rebuilds it.
     */
    public float[] gridPoints = null;      //网格
    public Paint borderPaint;
    public Paint gridPaint;
    public Paint cropFramePaint;
    public Paint cropCornerPaint;
    public Paint guidelinePaint; //视线线（参考线）
    public Paint textPaint; //文字画笔
    public boolean showLabels = false; //是否显示文字
    //295x413
    public int widthPx = 295; //像素
    public int heightPx = 413; //像素
    public int widthMm = 25;
    public int heightMm = 35;
    /**
     * When equal to 684, onDraw draws the reference-line texts and a fixed three-line grid instead
     * of size labels and an even grid.
     */
    public int cropStyle; //裁剪尺寸
    /**
     * Pixel values converted once, when the view is constructed, from the application context.
     */
    public int labelOffset = AutoSizeUtils.dp2px(BaseApplication.appContext, 18); //标签偏移量
    public int lineGap = AutoSizeUtils.dp2px(BaseApplication.appContext, 6); //线的间隙
    public int cornerLength = AutoSizeUtils.dp2px(BaseApplication.appContext, 40); //角线的长度
    /**
     * Set when a ratio arrives before layout; cleared by onLayout when it applies that ratio.
     */
    public boolean aspectRatioPending;    // 期望裁剪的比例是否待生效
    public boolean showCropFrame;         // 是否显示裁剪边框
    public boolean showCropGrid;          // 是否显示裁剪网格
    public int dimmedColor;               // 半透明阴影颜色
    public int lineColor; //线的颜色
    public int wordColor; //文字的颜色
    public int cropGridRowCount, cropGridColumnCount; // 裁剪被网格划分成几个单元格
    /**
     * Padded content size, updated by onLayout only when the bounds change.
     */
    public int viewWidth, viewHeight;              // View尺寸
    public int leftLabelX, topLabelY, rightLabelX, bottomLabelY; //文字标签所在位置
    public int centerX, centerY;                     //中心线位置

    public OverlayViewChangeListener overlayViewChangeListener;  //裁剪区域尺寸变化回调

    public Bitmap watermarkBitmap;//水印图片


    public MakeOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        //获取水印图片
        watermarkBitmap = BitmapFactory.decodeResource(getResources(), 2131624147);
        BitmapFactory.decodeResource(getResources(), 2131624146);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cropFramePaint.setStyle(Paint.Style.STROKE);
        cropCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 绘制裁剪框时，调用
     *
     * @param canvas 画布
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /* 1、绘制阴影路径到Canvas画布上：将裁剪框区域从背景阴影中挖去
         */
        canvas.save();
        // Everything drawn until the restore below is limited to the area outside the crop
        // rectangle. Labels and guide lines placed around the rectangle stay visible, and any part
        // falling inside it is cut away.
        canvas.clipRect(cropViewRect, Region.Op.DIFFERENCE);//从当前构造栈操作上 剪切区域
        canvas.drawColor(dimmedColor);
        /* 8、添加辅助线宽高
         */
        if(showLabels){
            textPaint.setColor(wordColor); //文字颜色
            guidelinePaint.setColor(lineColor); //线的颜色
            // Label anchors sit just outside the rectangle; e.g. left 100 and width 300 put
            // centerX at 250.
            centerX = (int) (cropViewRect.width() / 2 + cropViewRect.left);
            topLabelY = (int) (cropViewRect.top - lineGap);
            bottomLabelY = (int) (cropViewRect.bottom + labelOffset);
            leftLabelX = (int) (cropViewRect.left - labelOffset);
            centerY = (int) (cropViewRect.height() / 2 + cropViewRect.top);
            rightLabelX = (int) (cropViewRect.right + lineGap);
            //文字
            if(cropStyle == 684){ //参考线样式：只显示参考线说明文字
                canvas.drawText("脸部两侧参考线", centerX, topLabelY, textPaint);
                // Rotating about the text anchor turns the label vertical. The matching -90
                // rotation must follow before the next draw, or every later label would stay
                // rotated.
                canvas.rotate(90, rightLabelX, centerY);//画布旋转角度
                canvas.drawText("眼部水平参考线", rightLabelX, centerY, textPaint);
                canvas.rotate(-90, rightLabelX, centerY);//画布旋转角度
                canvas.drawText("脸部两侧参考线", centerX, bottomLabelY, textPaint);
                canvas.rotate(90, leftLabelX, centerY);
                canvas.drawText("眼部水平参考线", leftLabelX, centerY, textPaint);
                canvas.rotate(-90, leftLabelX, centerY);//画布旋转角度
            }else{
                canvas.drawText(widthPx + "px", centerX, topLabelY, textPaint);
                canvas.rotate(90, rightLabelX, centerY);//画布旋转角度
                canvas.drawText(heightPx + "px", rightLabelX, centerY, textPaint);
                canvas.rotate(-90, rightLabelX, centerY);//画布旋转角度
                canvas.drawText(widthMm + "mm", centerX, bottomLabelY, textPaint);
                canvas.rotate(90, leftLabelX, centerY);//画布旋转角度
                canvas.drawText(heightMm + "mm", leftLabelX, centerY, textPaint);
                canvas.rotate(-90, leftLabelX, centerY);//画布旋转角度

                //四个线宽
                //，画上下线的时候不要左右线，画左右线的时候不要上下线
                canvas.drawLine(cropViewRect.left - lineGap * 2, cropViewRect.top + lineGap, cropViewRect.left - lineGap * 2, centerY - cornerLength, guidelinePaint); //左上线
                // Each vertical side is drawn as two segments, the one above and this one, leaving
                // a gap of 2 * cornerLength around centerY for the rotated label. Each sits 2 *
                // lineGap outside the rectangle and starts lineGap in from the corner; e.g. with
                // centerY 400 and cornerLength 40, the left line skips 360 to 440.
                canvas.drawLine(cropViewRect.left - lineGap * 2, centerY + cornerLength, cropViewRect.left - lineGap * 2, cropViewRect.bottom - lineGap, guidelinePaint);//左下线
                canvas.drawLine(cropViewRect.right + lineGap * 2, cropViewRect.top + lineGap, cropViewRect.right + lineGap * 2, centerY - cornerLength, guidelinePaint);//右上线
                canvas.drawLine(cropViewRect.right + lineGap * 2, centerY + cornerLength, cropViewRect.right + lineGap * 2, cropViewRect.bottom - lineGap, guidelinePaint);//右下线
                //四个线高
                canvas.drawLine(cropViewRect.left + lineGap, cropViewRect.top - lineGap * 2, centerX - cornerLength, cropViewRect.top - lineGap * 2, guidelinePaint); //做左上线
                // Top and bottom lines use the same split around centerX, leaving room for the
                // width labels.
                canvas.drawLine(centerX + cornerLength, cropViewRect.top - lineGap * 2, cropViewRect.right - lineGap, cropViewRect.top - lineGap * 2, guidelinePaint);//左右上线
                canvas.drawLine(cropViewRect.left + lineGap, cropViewRect.bottom + lineGap * 2, centerX - cornerLength, cropViewRect.bottom + lineGap * 2, guidelinePaint); //做左下线
                canvas.drawLine(centerX + cornerLength, cropViewRect.bottom + lineGap * 2, cropViewRect.right - lineGap, cropViewRect.bottom  + lineGap * 2, guidelinePaint);//右下左线
            }
        }
        // Restoring removes the clip, so the grid, frame and watermark below can draw inside the
        // rectangle.
        canvas.restore();

        /* 6、绘制网格
         */
        if (showCropGrid) {
            // The cache is built only while the rectangle is non-empty; an empty one leaves
            // gridPoints null, and no grid is drawn.
            if (gridPoints == null && !cropViewRect.isEmpty()) {
                // Three fixed lines: one horizontal at 0.395 of the height and two verticals at
                // the given fractions of the width. A 300 by 400 rectangle at the origin gets y
                // 158 and x 76 and 224.
                if(cropStyle == 684){
                    //固定3条参考线
                    gridPoints = new float[12];
                    gridPoints[0] = cropViewRect.left;
                    gridPoints[1] = 0.395f * cropViewRect.height() + cropViewRect.top;
                    gridPoints[2] = cropViewRect.right;
                    gridPoints[3] = 0.395f * cropViewRect.height() + cropViewRect.top;

                    gridPoints[4] = 0.25333333f * cropViewRect.width() + cropViewRect.left;
                    gridPoints[5] = cropViewRect.top;
                    gridPoints[6] = 0.25333333f * cropViewRect.width() + cropViewRect.left;
                    gridPoints[7] = cropViewRect.bottom;

                    gridPoints[8] = 0.74666667f * cropViewRect.width() + cropViewRect.left;
                    gridPoints[9] = cropViewRect.top;
                    gridPoints[10] = 0.74666667f * cropViewRect.width() + cropViewRect.left;
                    gridPoints[11] = cropViewRect.bottom;
                }else{
                    // A count of n gives n evenly spaced lines at (i + 1) / (n + 1); with 2 rows
                    // and height 300 from top 0, lines sit at y 100 and 200. A count of 0 adds no
                    // lines.
                    gridPoints = new float[(cropGridRowCount) * 4 + (cropGridColumnCount) * 4];
                    int index = 0;
                    for (int i = 0; i < cropGridRowCount; i++) {
                        gridPoints[index++] = cropViewRect.left;
                        gridPoints[index++] = (cropViewRect.height() * ((float) (i + 1) / (float) (cropGridRowCount + 1))) + cropViewRect.top;
                        gridPoints[index++] = cropViewRect.right;
                        gridPoints[index++] = (cropViewRect.height() * ((float) (i + 1) / (float) (cropGridRowCount + 1))) + cropViewRect.top;
                    }
                    for (int i = 0; i < cropGridColumnCount; i++) {
                        gridPoints[index++] = (cropViewRect.width() * ((float) (i + 1) / (float) (cropGridColumnCount + 1))) + cropViewRect.left;
                        gridPoints[index++] = cropViewRect.top;
                        gridPoints[index++] = (cropViewRect.width() * ((float) (i + 1) / (float) (cropGridColumnCount + 1))) + cropViewRect.left;
                        gridPoints[index++] = cropViewRect.bottom;
                    }
                }
            }
            if (gridPoints != null) {
                canvas.drawLines(gridPoints, gridPaint);
            }
        }

        /* 7、绘制裁剪框
         */
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, cropFramePaint);
        }

        /* 8、添加水印
         */
        if (showWatermark) {
            Paint paint = new Paint();  // 建立画笔
            // The bitmap is drawn unscaled at its own size, with its top-left corner on the crop
            // rectangle's top-left.
            canvas.drawBitmap(watermarkBitmap, cropViewRect.left, cropViewRect.top, paint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes are recomputed only when the bounds changed. A ratio deferred by
        // setTargetAspectRatio is applied once, here, after viewWidth is known.
        if (changed) {
            int l = getPaddingLeft();
            int t = getPaddingTop();
            int r = getWidth() - getPaddingRight();
            int b = getHeight() - getPaddingBottom();
            viewWidth = r - l;
            viewHeight = b - t;
            if (aspectRatioPending) {
                aspectRatioPending = false;
                setTargetAspectRatio(targetAspectRatio);
            }
        }
    }

    public void setCropGridColumnCount(int gridColumnCount) {
        this.cropGridColumnCount = gridColumnCount;
        // Clearing the cache makes the next onDraw rebuild the grid with the new count; no redraw
        // is requested here.
        gridPoints = null;
    }

    public void setCropGridRowCount(int gridRowCount) {
        this.cropGridRowCount = gridRowCount;
        gridPoints = null;
    }

    /**
     * 目标裁剪比例。用户可能会强行覆写裁剪的边界比例，从而得到一个自定义的裁剪比例
     *
     * @param targetAspectRatio 裁剪后的最终宽高比。 宽 / 高
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        // Before the first layout viewWidth is 0, so the ratio is kept and onLayout calls this
        // method again.
        if (viewWidth <= 0) {
            //如果宽度未设置，则希望在我们的onLayout() 被调用之前，我们应用此比率，
            //但直到我们已经有了一个恒定的宽度和 高度 的类
            aspectRatioPending = true;
            return;
        }

        // Fits the widest rectangle of the ratio into the padded area and centres the spare space.
        // With 600 by 800, ratio 1.0 gives height 600 and 100 px top and bottom; ratio 0.5 needs
        // height 1200, so width becomes 400 with 100 px each side. Ratio 0 divides to infinity,
        // which casts to Integer.MAX_VALUE and yields a zero-width rectangle.
        int height = (int) (viewWidth / targetAspectRatio);
        if (height > viewHeight) {
            int width = (int) (viewHeight * targetAspectRatio);
            int halfDiff = (viewWidth - width) / 2;
            cropViewRect.set(getPaddingLeft() + halfDiff, getPaddingTop(),
                    getPaddingLeft() + width + halfDiff, getPaddingTop() + viewHeight);
        } else {
            int halfDiff = (viewHeight - height) / 2;
            cropViewRect.set(getPaddingLeft(), getPaddingTop() + halfDiff,
                    getPaddingLeft() + viewWidth, getPaddingTop() + height + halfDiff);

        }

        // The listener runs before the grid is cleared and receives the live cropViewRect object.
        if (overlayViewChangeListener != null) {
            overlayViewChangeListener.onCropRectUpdated(cropViewRect);
        }

        RectUtils.getCornersFromRect(cropViewRect);
        RectUtils.getCenterFromRect(cropViewRect);

        gridPoints = null;

        // postInvalidate can be called from any thread; the redraw rebuilds the grid for the new
        // rectangle.
        postInvalidate();
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    public void setCropFrameColor(int color) {
        cropFramePaint.setColor(color);
    }

    public void setCropFrameStrokeWidth(int width) {
        cropFramePaint.setStrokeWidth(width);
    }

    public void setCropGridColor(int color) {
        gridPaint.setColor(color);
    }

    public void setCropGridStrokeWidth(int width) {
        gridPaint.setStrokeWidth(width);
    }

    public void setDimmedColor(int dimmedColor) {
        // Setters like this one only store the value, so the change shows on the next redraw.
        this.dimmedColor = dimmedColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener overlayViewChangeListener) {
        this.overlayViewChangeListener = overlayViewChangeListener;
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
    }

    public boolean showWatermark;         // 是否显示水印

    public void setShowWatermark(boolean showWatermark) {
        this.showWatermark = showWatermark;
    }

    public void setWordColor(int wordColor) {
        this.wordColor = wordColor;
    }

}
