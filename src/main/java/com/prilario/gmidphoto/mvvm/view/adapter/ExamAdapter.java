/*
 * Shows each exam's title, with the start time labelled as the registration date and the end time
 * labelled as the exam date.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;

public class ExamAdapter extends BaseQuickAdapter {

    public ExamAdapter() {
        super(2131493098);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ExamResponse bean = (ExamResponse) item;
        helper.setText(2131297292, bean.getTitle());
        helper.setText(2131297498, "报名：" + bean.getStartTime());
        helper.setText(2131297287, "考试：" + bean.getEndTime());
    }
}
