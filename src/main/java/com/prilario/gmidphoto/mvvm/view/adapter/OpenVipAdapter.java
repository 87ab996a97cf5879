/*
 * Binds VipPriceBean plans into item_open_vip cards. The title and per-day or per-month price are
 * derived from viptype, time (a count of days) and rmb. The full rmb amount is shown as the pay
 * price, an optional per badge is shown, and selected cards are colored with the theme color. The
 * price is built as a double, turned into a string and passed to NetUtils.formatDecimal.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import app.util.NetUtils;

public class OpenVipAdapter extends BaseQuickAdapter<VipPriceBean, BaseViewHolder> {
    public OpenVipAdapter() {
        super(R.layout.item_open_vip);
    }

    @Override
    public void convert(BaseViewHolder helper, VipPriceBean item) {
        String per = item.getPer();
        String viptype = item.getViptype();
        String rmb = item.getRmb();
        String time = item.getTime();
        // parseInt throws NumberFormatException for null or non-numeric time. month uses integer
        // division, so 365 days gives 12 and 29 days gives 0.
        int itime = Integer.parseInt(time);
        int month = Integer.parseInt(time) / 30;
        if ("1".equals(viptype)) {
            helper.setText(R.id.tv_title, month + "个月");

            // This is a daily price. For example, rmb "30" with time "30" gives 30.0 / 30 = 1.0
            // per day.
            String amount=Double.parseDouble(rmb) / itime+"";
            helper.setText(R.id.tv_price, "¥" + NetUtils.formatDecimal(amount) + "/天");
        } else if ("2".equals(viptype)) {
            helper.setText(R.id.tv_title, month + "个月");

            // This is a monthly price. For example, rmb "68" with time "90" gives month 3 and
            // 22.666… per month.
            String amount=Double.parseDouble(rmb) / month+"";
            helper.setText(R.id.tv_price, "¥" + NetUtils.formatDecimal(amount) + "/月");
        } else if ("3".equals(viptype)) {
            // The title is in whole years only when the day count is a multiple of 360. For
            // example, 720 gives "2年", while 365 leaves remainder 5 and falls back to 365 / 30 =
            // 12 months.
            helper.setText(R.id.tv_title, itime % 360 == 0 ? itime / 360 + "年" : month + "个月");

            String amount=Double.parseDouble(rmb) / month +"";
            helper.setText(R.id.tv_price, "¥" + NetUtils.formatDecimal(amount) + "/月");
        } else if ("4".equals(viptype)) {
            // The lifetime plan uses fixed texts, and rmb is not parsed in this branch.
            helper.setText(R.id.tv_title, "终身");
            helper.setText(R.id.tv_price, "低于¥0.01/月");
        }else if ("5".equals(viptype)) {
            helper.setText(R.id.tv_title, "超级");

            String amount=Double.parseDouble(rmb) / month +"";
            helper.setText(R.id.tv_price, "¥" + NetUtils.formatDecimal(amount) + "/月");
        }else if ("6".equals(viptype)) {
            helper.setText(R.id.tv_title, itime+"天");

            String amount=Double.parseDouble(rmb) / itime+"";
            helper.setText(R.id.tv_price, "¥" + NetUtils.formatDecimal(amount) + "/天");
        }
        // The raw rmb string is shown for every type. For a viptype outside "1" to "6", this call
        // sets no title or unit price.
        helper.setText(R.id.tv_pay_price, rmb);

        // The recommend badge appears only when per has text, and that text becomes the badge
        // label.
        if (TextUtils.isEmpty(per)) {
            helper.getView(R.id.tv_icon_recommend).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_icon_recommend).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_icon_recommend, per);
        }


        // All four texts switch together between the theme color and the default text color, so a
        // recycled card never mixes the two states.
        if (item.isSelect()) {
            helper.getView(R.id.ll_opera).setSelected(true);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.theme_color));
            helper.setTextColor(R.id.tv_icon_one, mContext.getResources().getColor(R.color.theme_color));
            helper.setTextColor(R.id.tv_pay_price, mContext.getResources().getColor(R.color.theme_color));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.theme_color));

        } else {
            helper.getView(R.id.ll_opera).setSelected(false);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.app_color_text_333));
            helper.setTextColor(R.id.tv_icon_one, mContext.getResources().getColor(R.color.app_color_text_333));
            helper.setTextColor(R.id.tv_pay_price, mContext.getResources().getColor(R.color.app_color_text_333));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.app_color_text_333));

        }

    }
}
