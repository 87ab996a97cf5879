/*
 * Loads the VIP price options from a JSON string in the prices response, selects the first one and
 * hands the list to the screen's adapter; an empty list shows a fixed toast instead.
 */
package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.model.VipPricesResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

import java.util.List;

public final class VipPricesObserver implements Observer {

    public final OpenVipActivity activity;

    public VipPricesObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        VipPricesResponse response = (VipPricesResponse) o;
        String jbviplist = response.getJbviplist();
        // A null or empty jbviplist skips everything and leaves the previous priceList and
        // selection untouched.
        if (!TextUtils.isEmpty(jbviplist)) {
            List list = (List) new Gson().fromJson(jbviplist, new VipPriceTypeToken(activity).getType());
            // The list is assigned before the size check, so an empty parse still replaces the old
            // list; with three items, item 0 is marked selected and its time and VIP type become
            // the defaults.
            activity.priceList = list;
            if (list != null && list.size() > 0) {
                // 默认选中第一项
                VipPriceBean bean = activity.priceList.get(0);
                bean.setSelect(true);
                activity.time = bean.getTime();
                activity.vipType = bean.getViptype();
                Double.parseDouble(bean.getRmb());
                activity.adapter.setNewData(activity.priceList);
            } else {
                ToastUtils.showToast(activity, "\u672a\u83b7\u53d6\u5230VIP\u6d3b\u52a8\u6570\u636e");
            }
        }
    }
}
