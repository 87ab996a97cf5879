/*
 * Binds OrderResponse items into item_order_ele_list rows. A row gets the formatted creation time,
 * a rounded thumbnail loaded through Glide, and the picture name, price, size and spec texts. Its
 * status label and action buttons are chosen by crgstatus. The whole row and the cancel, pay,
 * delete and download views are registered for the adapter's child-click callback, so the host
 * tells actions apart by view id.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;
import app.util.DateFormatType;
import app.util.TimeUtils;

public class OrderEleAdapter extends BaseQuickAdapter<OrderResponse, BaseViewHolder> {
    public OrderEleAdapter() {
        super(R.layout.item_order_ele_list);
    }


    @Override
    public void convert(BaseViewHolder helper, OrderResponse item) {

        // ctime is formatted by TimeUtils with the ALL_TIME pattern.
        helper.setText(R.id.tv_time, TimeUtils.formatTime(item.getCtime(),DateFormatType.ALL_TIME));
        Glide.with(mContext).load(item.getResurl()).centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name,item.getPicname());
        // totalsum is shown as given after the currency sign, with no numeric formatting here.
        helper.setText(R.id.tv_pay_price, "¥" + item.getTotalsum());
        helper.setText(R.id.tv_size, item.getPx());
        helper.setText(R.id.tv_rate, item.getSize());
        helper.setText(R.id.tv_size, item.getPx());
        helper.setText(R.id.tv_format,item.getSpecname());
        //0=等待付款,1=付款成功,2=已取消,其他=支付失败
        if ("0".equals(item.getCrgstatus())) {
            helper.setText(R.id.tv_status, "待支付");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.app_color_text_666));
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_order_delete).setVisibility(View.GONE);
            helper.getView(R.id.rl_down).setVisibility(View.GONE);
        }else if ("1".equals(item.getCrgstatus())) {
            helper.setText(R.id.tv_status, "已支付");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.theme_color));
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.rl_order_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_down).setVisibility(View.VISIBLE);
        }else if ("2".equals(item.getCrgstatus())) {
            helper.setText(R.id.tv_status, "已取消");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.app_color_text_666));
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.rl_order_delete).setVisibility(View.GONE);
            helper.getView(R.id.rl_down).setVisibility(View.GONE);
        }else {
            // Any value other than "0", "1" or "2", null included, shows the failed label with
            // every action hidden.
            helper.setText(R.id.tv_status, "支付失败");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.app_color_text_666));
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.rl_order_delete).setVisibility(View.GONE);
            helper.getView(R.id.rl_down).setVisibility(View.GONE);
        }

        // Listeners are registered for every row regardless of state. A view set to GONE cannot be
        // tapped, so each action's callback can fire only in the states where that view is shown.
        helper.addOnClickListener(R.id.ll_layout);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.rl_order_delete);
        helper.addOnClickListener(R.id.rl_down);
    }
}
