package com.prilario.gmidphoto.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between RecyclerView items: every item gets half of leftRight on its left and
 * right and half of topBottom above and below, so neighbours end up the full amount apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int leftRight;
    public final int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = leftRight / 2;
        outRect.right = leftRight - leftRight / 2;
        outRect.top = topBottom / 2;
        outRect.bottom = topBottom - topBottom / 2;
    }
}
