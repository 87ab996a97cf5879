/*
 * Binds each OrderResponse to one row of the order list: the formatted creation time, a rounded,
 * center-cropped thumbnail loaded by Glide, the name, the price after a yuan sign, the pixel size,
 * the image size and the spec name. The crgstatus string picks the status label and its color, and
 * decides which of the tip text and three action buttons are shown. The cl_item row and four child
 * views are registered as child-click targets, so the code that owns the adapter decides what each
 * tap does.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;
import android.widget.ImageView;

import app.util.DateFormatType;
import app.util.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;

public class OrderPaperAdapter extends BaseQuickAdapter<OrderResponse, BaseViewHolder> {

    public OrderPaperAdapter() {
        // Every row inflates the single view_item_order_paper layout, and BaseQuickAdapter calls
        // convert for each position with the holder and its item.
        super(R.layout.view_item_order_paper);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderResponse item) {
        helper.setText(R.id.time, TimeUtils.formatTime(item.getCtime(), DateFormatType.ALL_TIME));
        // RoundedCorners(5) rounds the cropped bitmap by 5 pixels, and RESOURCE disk caching
        // stores that transformed result rather than the source image.
        Glide.with(mContext).load(item.getResurl()).centerCrop().apply(RequestOptions.bitmapTransform(
                new RoundedCorners(5))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_thumb));

        helper.setText(R.id.photo_name, item.getPicname());
        helper.setText(R.id.order_money, "¥" + item.getTotalsum());

        helper.setText(R.id.tv_pixel, item.getPx());
        helper.setText(R.id.tv_image_size, item.getSize());
        helper.setText(R.id.tv_pixel, item.getPx());
        helper.setText(R.id.tv_spec, item.getSpecname());

        // Each branch sets the visibility of all four status-dependent views because holders are
        // recycled, and a row must not keep buttons from an earlier order. A null status matches
        // none of the literals and falls to the last branch.
        if ("0".equals(item.getCrgstatus())) {
            helper.setText(R.id.tv_order_status, "待支付");
            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.c_fa8380));
            helper.getView(R.id.tv_order_status_tip).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_cancel_order).setVisibility(View.VISIBLE);

            helper.getView(R.id.btn_restart_oder).setVisibility(View.GONE);
            helper.getView(R.id.btn_look_oder).setVisibility(View.GONE);
        } else if ("1".equals(item.getCrgstatus())) {
            // Status "1" is the only case that shows the restart and look buttons.
            helper.setText(R.id.tv_order_status, "已支付");
            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_55b2e5));
            helper.getView(R.id.tv_order_status_tip).setVisibility(View.GONE);
            helper.getView(R.id.btn_cancel_order).setVisibility(View.GONE);

            helper.getView(R.id.btn_restart_oder).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_look_oder).setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getCrgstatus())) {
            helper.setText(R.id.tv_order_status, "已取消");
            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.c_fa8380));
            helper.getView(R.id.tv_order_status_tip).setVisibility(View.GONE);
            helper.getView(R.id.btn_cancel_order).setVisibility(View.GONE);

            helper.getView(R.id.btn_restart_oder).setVisibility(View.GONE);
            helper.getView(R.id.btn_look_oder).setVisibility(View.GONE);
        } else {
            // Any status other than "0", "1" or "2" hides the same views as "2" and differs from
            // it only in label text.
            helper.setText(R.id.tv_order_status, "支付失败");
            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.c_fa8380));
            helper.getView(R.id.tv_order_status_tip).setVisibility(View.GONE);
            helper.getView(R.id.btn_cancel_order).setVisibility(View.GONE);

            helper.getView(R.id.btn_restart_oder).setVisibility(View.GONE);
            helper.getView(R.id.btn_look_oder).setVisibility(View.GONE);
        }

        // addOnClickListener only registers the ids. Taps are reported through the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.cl_item);
        helper.addOnClickListener(R.id.tv_order_status_tip);
        helper.addOnClickListener(R.id.btn_cancel_order);
        helper.addOnClickListener(R.id.btn_restart_oder);
        helper.addOnClickListener(R.id.btn_look_oder);
    }
}
