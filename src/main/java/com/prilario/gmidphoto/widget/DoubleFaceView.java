/*
 * Draws two drawables split by a draggable vertical line for side-by-side comparison: the left one
 * is drawn whole and the right one is clipped to the right of the line, so it covers the left from
 * the line on. The split is kept both as a pixel x and as a 0–100 percentage; measuring turns the
 * percentage into pixels and touches turn pixels back into it, so the split keeps its proportion
 * when the size changes.
 */
package com.prilario.gmidphoto.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.prilario.gmidphoto.R;

import app.util.BitmapUtils;

/*
 * @Description 左右翻证横向布局
 */
public class DoubleFaceView extends View {

    private static final int DEFAULT_PROGRESS = 50;
    private static final int DEFAULT_LINE_WIDTH_DP = 3;
    /**
     * Half-width, in dp, of the band around the line that accepts a press in touch mode.
     */
    private static final int DEFAULT_LINE_TOUCH_SLOP_DP = 20;
    private static final int DEFAULT_LINE_COLOR = Color.WHITE;

    private Paint linePaint;
    private Paint iconPaint;

    /**
     * 1 lets a press anywhere move the line; 2 (TOUCH_MODE) accepts presses only within touchSlop
     * of it.
     */
    private int splitMode = 1;//滑动拖动模式
    private static final int TOUCH_MODE = 2;


    private Bitmap iconBitmap;
    private int progress = DEFAULT_PROGRESS;
    private int viewWidth;
    private int viewHeight;
    /**
     * Pixel x of the line; -1 until the first measure, which sets it from progress.
     */
    private int splitPosition = -1;
    private Drawable rightDrawable;
    private Drawable leftDrawable;


    private boolean showLeft;
    private boolean showRight;
    private boolean showLine;
    private boolean showIcon;


    private final RectF iconRect = new RectF();


    // Configurables
    private int lineWidth;

    private int touchSlop;
    private int lineColor;


    public DoubleFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSaveEnabled(true);

        linePaint = new Paint();
        iconPaint = new Paint();
        iconBitmap = BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.ic_comparison);


        if (attrs != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.DoubleFaceView,
                    0,
                    0
            );

            try {
                // Attributes are read by index into the DoubleFaceView styleable array, so these
                // indices depend on the order of that declaration.
                leftDrawable = ta.getDrawable(4);
                rightDrawable = ta.getDrawable(5);
                showLeft = ta.getBoolean(6, false);
                showRight = ta.getBoolean(8, false);

                //设置线段属性：颜色 宽度
                lineColor = ta.getColor(1, DEFAULT_LINE_COLOR);
                float density = getResources().getDisplayMetrics().density;
                // Default sizes scale by density: at density 3, the 3 dp line is 9 px and the 20
                // dp slop is 60 px.
                lineWidth = ta.getDimensionPixelSize(3, Math.round(DEFAULT_LINE_WIDTH_DP * density));
                touchSlop = ta.getDimensionPixelSize(2, Math.round(DEFAULT_LINE_TOUCH_SLOP_DP * density));

                linePaint.setColor(lineColor);
                linePaint.setStrokeWidth(lineWidth);
                linePaint.setStyle(Paint.Style.STROKE);
                showLine = ta.getBoolean(7, false);
                showIcon = ta.getBoolean(0, false);

                // Any nonzero mode attribute selects the press-near-line mode.
                int mode = ta.getInteger(9, 0);
                if (mode == 0) {
                    splitMode = 1;
                } else {
                    splitMode = 2;
                }
            } finally {
                ta.recycle();
            }
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (splitPosition > 0 && leftDrawable != null && showLeft) {
            // A line past the right edge is pulled back to the view width before drawing.
            if (viewWidth - splitPosition < 0) {
                splitPosition = viewWidth;
            }
            leftDrawable.draw(canvas);
        }
        if (showLine) {
            canvas.drawLine(splitPosition, 0, splitPosition, viewHeight, linePaint);
        }
        // The save and matching restore confine the right image's clip, so the icon drawn
        // afterwards is not cut off.
        canvas.save();
        if (viewWidth - splitPosition > 0 && rightDrawable != null && showRight) {
            if (splitPosition < 0) {
                splitPosition = 0;
            }
            // Starting half a line width past the line keeps the right image off the stroke, which
            // is centered on splitPosition.
            canvas.clipRect(splitPosition + lineWidth / 2, 0, viewWidth, viewHeight);
            rightDrawable.draw(canvas);
        }
        canvas.restore();
        //拖动按钮
        if (showIcon) {
            // The icon is an 80 px square centered on the line at mid height, not scaled by
            // density.
            iconRect.set(
                    splitPosition - 40,
                    viewHeight / 2f - 40,
                    splitPosition + 40,
                    viewHeight / 2f + 40
            );

            canvas.drawBitmap(iconBitmap, null, iconRect, iconPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        //按进度设置分割线位置
        splitPosition = (progress * viewWidth) / 100;

        if (leftDrawable != null) {//将图片调整为控件大小
            BitmapUtils.scaleDrawable(leftDrawable, viewWidth, viewHeight);
        }
        if (rightDrawable != null) {
            BitmapUtils.scaleDrawable(rightDrawable, viewWidth, viewHeight);
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //支持触摸方式1：在分割线一边拖动进度条 2：点击分割线拖动进程条
        float curX = event.getX();
        switch (event.getAction()) {
            case (MotionEvent.ACTION_DOWN):
                if (splitMode == TOUCH_MODE) {
                    // In touch mode, presses farther than touchSlop from the line go to default
                    // View handling and leave it in place; at 540 px with a 60 px slop, 700 is
                    // refused and 500 is taken.
                    if (curX > splitPosition + touchSlop || curX < splitPosition - touchSlop) {
                        return super.onTouchEvent(event);
                    } else {
                        // Stops the parent from taking over the drag once the press lands on the
                        // line.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case (MotionEvent.ACTION_MOVE):
                break;
            case (MotionEvent.ACTION_UP):
            case (MotionEvent.ACTION_CANCEL): {
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
        // Every event that reaches here, down included, moves the line to the finger and stores it
        // back as a percentage: x 270 on 1080 px gives 25.
        splitPosition = (int) curX;
        progress = (splitPosition * 100) / viewWidth;
        invalidate();
        return true;
    }

    public void setDrawableLeft(Drawable drawable) {
        // Before the first measure the size is unknown, so the drawable is stored unscaled and
        // onMeasure scales it later.
        if (viewWidth > 0 && viewHeight > 0) {
            BitmapUtils.scaleDrawable(drawable, viewWidth, viewHeight);
            leftDrawable = drawable;
        } else {//第一次直接设置左边图，不需要比例
            leftDrawable=drawable;
        }
        invalidate();
    }

    public void setDrawableRight(Drawable drawable) {
        if (viewWidth > 0 && viewHeight > 0) {
            BitmapUtils.scaleDrawable(drawable, viewWidth, viewHeight);
            rightDrawable = drawable;
        } else {
            rightDrawable=drawable;
        }
        invalidate();
    }

}
