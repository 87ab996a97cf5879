/*
 * Binds VIP price plans to selectable cards: a duration label derived from the plan type and day
 * count, the current price, a struck-through original price, a hint shown only on the last card,
 * and colors that follow the plan's select flag.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;


public class VipAdapter extends BaseQuickAdapter<VipPriceBean, BaseViewHolder> {
    public VipAdapter() {
        super(R.layout.item_vip_mebership);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceBean item) {
        String hint = item.getPer();
        String viptypes = item.getViptype();
        String original = item.getRmbshow();
        String current = item.getRmb();
        // The time field is a day count and must parse as a decimal integer or parseInt throws;
        // months are whole 30-day blocks, so 90 gives 3 and 45 gives 1.
        int day = Integer.parseInt(item.getTime());
        int mouth = Integer.parseInt(item.getTime()) / 30;
        // 1:月会员  2:连续月会员   3：年会员  4：永久会员  5：自定义  6：天数
        if ("1".equals(viptypes)) {
            helper.setText(R.id.vip_typestr, mouth + mContext.getResources().getString(R.string.month_year));
        } else if ("2".equals(viptypes)) {
            helper.setText(R.id.vip_typestr, mouth + mContext.getResources().getString(R.string.month_year));
        } else if ("3".equals(viptypes)) {
            // Yearly plans show years only for whole 360-day multiples: 720 gives 2 plus the year
            // unit, while 400 falls back to 400/30 = 13 months.
            if (day%360==0){
                helper.setText(R.id.vip_typestr,day/360+mContext.getResources().getString(R.string.year_unit));
            }else {
                helper.setText(R.id.vip_typestr, mouth + mContext.getResources().getString(R.string.month_year));
            }
        } else if ("4".equals(viptypes)) {
            helper.setText(R.id.vip_typestr, R.string.t_forever);
        } else if ("5".equals(viptypes)) {
            helper.setText(R.id.vip_typestr, R.string.t_custom_vip);
        } else if ("6".equals(viptypes)) {
            // Type 6 shows the raw day count; a type outside 1 to 6 matches no branch and sets no
            // label.
            helper.setText(R.id.vip_typestr, day + "天");
        }
        helper.setText(R.id.current_price, current);
        TextView originV = helper.getView(R.id.previus_price);
        // OR-ing the flag adds strike-through while keeping the paint's existing flags.
        originV.getPaint().setFlags(originV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originV.setText("原价" + original + "元");
        if (TextUtils.isEmpty(hint)) {
            helper.getView(R.id.hint).setVisibility(View.GONE);
        } else {
            // A non-empty hint shows only on the last row of mData; with 4 plans, only position 3
            // gives 3+1 == 4.
            if (helper.getAdapterPosition() + 1 == mData.size()) {
                helper.getView(R.id.hint).setVisibility(View.VISIBLE);
                helper.setText(R.id.hint, hint);
            } else {
                helper.getView(R.id.hint).setVisibility(View.GONE);
            }
        }
        // Each branch sets the selected state and all three colors, so a recycled card never keeps
        // the previous plan's highlight.
        if (item.isSelect()) {
            helper.getView(R.id.layout).setSelected(true);
            helper.setTextColor(R.id.vip_typestr, mContext.getResources().getColor(R.color.t_red));
            helper.setTextColor(R.id.vip_unit, mContext.getResources().getColor(R.color.t_red));
            originV.setTextColor(mContext.getResources().getColor(R.color.t_red));

        } else {
            helper.getView(R.id.layout).setSelected(false);
            helper.setTextColor(R.id.vip_typestr, mContext.getResources().getColor(R.color.font_dark));
            helper.setTextColor(R.id.vip_unit, mContext.getResources().getColor(R.color.nav));
            originV.setTextColor(mContext.getResources().getColor(R.color.font_unavailable));
        }

    }
}
