/*
 * Selects the tapped VIP price option and copies its time and VIP type onto the screen.
 */
package app.mvvm.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

public final class VipPriceItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final OpenVipActivity activity;

    public VipPriceItemClickListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is read from the adapter's data but the flags are set on activity.priceList, so
        // both must hold the same items in the same order.
        VipPriceBean bean = (VipPriceBean) adapter.getData().get(position);
        activity.time = bean.getTime();
        activity.vipType = bean.getViptype();
        Double.parseDouble(bean.getRmb());
        // 仅选中被点击的价格项
        for (int i = 0; i < activity.priceList.size(); i++) {
            if (i == position) {
                activity.priceList.get(i).setSelect(true);
            } else {
                activity.priceList.get(i).setSelect(false);
            }
        }
        // Every row is redrawn, so the old highlight clears as the new one appears.
        adapter.notifyDataSetChanged();
    }
}
