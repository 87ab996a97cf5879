/*
 * Fills each item_report_msg row with the tag name read from one report response; the adapter
 * keeps no state of its own, so a row depends only on its item.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.ReportResponse;

public class ReportListAdapter extends BaseQuickAdapter<ReportResponse, BaseViewHolder> {
    public ReportListAdapter() {
        super(R.layout.item_report_msg);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportResponse reportResponse) {
        baseViewHolder.setText(R.id.tv_report, reportResponse.getBtagname());
    }
}
