/*
 * Makes a horizontal RecyclerView act as a pager and reports page events to one
 * PageChangeListener. A PagerSnapHelper snaps scrolling to a single item; when scrolling settles
 * the snapped item is reported as selected, the layout reaching one attached child signals init
 * complete, and each detached child is reported as released with the direction of the last scroll
 * step. With no listener set, every callback is skipped.
 */
package com.prilario.gmidphoto.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.prilario.gmidphoto.base.BaseActivity;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    PageChangeListener pageListener;
    /**
     * Last dx or dy handed to scrolling; its sign tells which way the pager was moving when a
     * child detached.
     */
    private int lastScrollDelta = 0;
    //获取自动贴附子view帮助类
    private PagerSnapHelper snapHelper;
    //子View附着状态监听
    private ChildAttachListener childAttachListener;

    public ViewPagerLayoutManager(BaseActivity mContext) {
        super(mContext, RecyclerView.HORIZONTAL, false);
        snapHelper = new PagerSnapHelper();
        childAttachListener = new ChildAttachListener();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        //启动自动吸附
        snapHelper.attachToRecyclerView(view);

        //监听子View的附着与分离
        view.removeOnChildAttachStateChangeListener(childAttachListener);
        // Adding after the removal above means a RecyclerView attached again still holds this
        // listener only once.
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        //找到当前吸附在屏幕内的Item
        View view = snapHelper.findSnapView(ViewPagerLayoutManager.this);
        if (view == null) return;
        int position = this.getPosition(view);

        if (pageListener == null) return;
        // Selection is reported only when exactly one child is laid out, so a settled state with
        // two partly shown items reports nothing; with 5 items, settling on position 4 gives isTop
        // false and isBottom true.
        if (getChildCount() == 1) {
            boolean isBottom = position == (getItemCount() - 1) ;
            boolean isTop = position == 0 ;
            pageListener.onPageSelected(position, isTop, isBottom);
        }

    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 布局子控件
        super.onLayoutChildren(recycler, state);
    }

    class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

        ChildAttachListener() {
        }

        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // The count check fires this whenever an attach leaves the layout with a single child,
            // as when the first page attaches.
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            // A zero or positive last delta, scrolling toward later items, reports true; a
            // negative one reports false.
            if (lastScrollDelta >= 0) {

                if (pageListener != null) {
                    pageListener.onPageRelease(true, ViewPagerLayoutManager.this.getPosition(view));

                }
            } else {
                if (pageListener != null) {
                    pageListener.onPageRelease(false, ViewPagerLayoutManager.this.getPosition(view));
                }
            }
        }
    }

    public void setOnViewPagerListener(PageChangeListener listener) {
        pageListener = listener;
    }
}
