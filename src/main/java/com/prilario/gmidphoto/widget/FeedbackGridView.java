/*
 * A GridView that sizes itself to show every row instead of scrolling.
 */
package com.prilario.gmidphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FeedbackGridView extends GridView {
	public FeedbackGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置不滚动
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by 2 keeps the size inside the 30 bits a MeasureSpec holds for size. AT_MOST
		// with that bound lets the rows set the height.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
