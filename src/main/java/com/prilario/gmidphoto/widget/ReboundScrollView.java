/*
 * A ScrollView whose content child can be dragged past the top or bottom edge and springs back on
 * release. On touch-down, dispatchTouchEvent records whether the content is at an edge. While the
 * user pulls outward, it shifts the child's layout by half the drag. On up or cancel, it animates
 * the child back over 300 ms to the bounds that onLayout last stored. Every event is still passed
 * to normal ScrollView handling.
 */
package com.prilario.gmidphoto.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {

    /**
     * The first child, set in onFinishInflate. While it is null, touches get plain ScrollView
     * behavior.
     */
    public View contentView;

    public float downY;

    /**
     * Child bounds from the last layout. They are the base for each drag offset and the target of
     * the spring-back.
     */
    public Rect originalRect = new Rect();
    public boolean atTop = false;
    public boolean atBottom = false;
    public boolean moving = false;

    public ReboundScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public final boolean isAtTop()
    {
        // True when scrollY is 0 or the content does not reach below the viewport. With content
        // 500 tall in an 800 view, both this and isAtBottom hold, so a drag in either direction
        // moves it.
        return !(getScrollY() != 0 && contentView.getHeight() >= getHeight() + getScrollY());
    }

    public final boolean isAtBottom()
    {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        if(contentView == null){
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                atTop = isAtTop();
                atBottom = isAtBottom();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (atTop || atBottom) {
                    int deltaY = (int) (ev.getY() - downY);
                    boolean shouldMove = (atTop && deltaY > 0) || (atBottom && deltaY < 0)
                            || (atTop && atBottom);
                    if (shouldMove) {
                        // follow the finger at half the distance
                        int offset = (int) (deltaY * 0.5f);
                        // A 90-pixel pull gives an offset of 45. The int cast truncates toward
                        // zero, so -7 gives -3.
                        contentView.layout(
                                originalRect.left,
                                originalRect.top + offset,
                                originalRect.right,
                                originalRect.bottom + offset);
                        moving = true;
                    }
                } else {
                    // Away from an edge, the start point is sampled again on each move, so the
                    // rebound distance counts from where the edge was reached.
                    downY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moving) {
                    // The animation is built before the layout reset so that getTop() still reads
                    // the dragged position.
                    TranslateAnimation ta = new TranslateAnimation(
                            0, 0, contentView.getTop(), originalRect.top);
                    ta.setDuration(300);
                    contentView.startAnimation(ta);
                    contentView.layout(originalRect.left, originalRect.top,
                            originalRect.right, originalRect.bottom);
                    atTop = false;
                    atBottom = false;
                    moving = false;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if(getChildCount() > 0) {
            this.contentView = getChildAt(0);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null){
            return;
        }
        originalRect.set(
                contentView.getLeft(),
                contentView.getTop(),
                contentView.getRight(),
                contentView.getBottom());
    }
}
