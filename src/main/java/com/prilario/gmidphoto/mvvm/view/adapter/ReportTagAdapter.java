/*
 * Shows report tags as toggle chips whose text color and background follow each bean's selected
 * flag, so a caller flips the flag and refreshes to restyle a chip.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.ReportTagBean;

public class ReportTagAdapter extends BaseQuickAdapter<ReportTagBean, BaseViewHolder> {
    public ReportTagAdapter() {
        super(R.layout.item_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTagBean reportTagBean) {
        helper.setText(R.id.text, reportTagBean.getStagname());
        // Both branches set the color and the background, so a recycled row never keeps the style
        // of the tag it showed before.
        if (reportTagBean.isSelected()) {
            helper.setTextColor(R.id.text, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.text, R.drawable.btn_red);
        } else {
            helper.setTextColor(R.id.text, mContext.getResources().getColor(R.color.font));
            helper.setBackgroundRes(R.id.text, R.drawable.btn_gray);

        }
    }
}
