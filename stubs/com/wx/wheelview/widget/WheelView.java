package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * Stand-in for WheelView (com.wx.wheelview), which the registry does not serve: a list of
 * wheelSize rows. Tapping a row or calling setSelection selects it, colours it with the style and
 * reports it to the OnWheelItemSelectedListener.
 */
public class WheelView<T> extends ListView {

    public enum Skin {Common, Holo, None}

    /** Colours and text sizes (sp) of the rows; the selected row uses the selected* values. */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private BaseWheelAdapter<T> mAdapter;
    private List<T> mList;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private int mWheelSize = 3;
    private boolean mLoop;
    private int mCurrentPosition = -1;
    private OnWheelItemSelectedListener<T> mOnWheelItemSelectedListener;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mAdapter = adapter;
        if (mList != null) {
            mAdapter.setData(mList);
        }
        super.setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        mList = list;
        mCurrentPosition = -1;
        if (mAdapter != null) {
            mAdapter.setData(list);
        }
    }

    public List<T> getWheelData() {
        return mList;
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
    }

    public Skin getSkin() {
        return mSkin;
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        if (mSkin == Skin.Holo && style.holoBorderColor != -1) {
            setDivider(new android.graphics.drawable.ColorDrawable(style.holoBorderColor));
            setDividerHeight(1);
        }
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mOnWheelItemSelectedListener = listener;
    }

    /** Selects a row of the current data; positions outside it are ignored. */
    @Override
    public void setSelection(int position) {
        if (mList == null || position < 0 || position >= mList.size()) {
            return;
        }
        mCurrentPosition = position;
        setItemChecked(position, true);
        super.setSelection(position);
        refreshRows();
        if (mOnWheelItemSelectedListener != null) {
            mOnWheelItemSelectedListener.onItemSelected(position, mList.get(position));
        }
    }

    public T getSelectionItem() {
        return mCurrentPosition < 0 ? null : mList.get(mCurrentPosition);
    }

    private void refreshRows() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView row = (TextView) getChildAt(i);
                boolean selected = getFirstVisiblePosition() + i == mCurrentPosition;
                int color = selected ? mStyle.selectedTextColor : mStyle.textColor;
                int size = selected ? mStyle.selectedTextSize : mStyle.textSize;
                row.setTextColor(color != -1 ? color : Color.BLACK);
                if (size != -1) {
                    row.setTextSize(size);
                }
            }
        }
    }
}
