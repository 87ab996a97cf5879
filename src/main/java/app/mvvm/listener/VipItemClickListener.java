package app.mvvm.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

/**
 * A member price of the paper-cutting pay screen picked: it alone is selected, the normal price
 * is not, and the page is priced again.
 */
public final class VipItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PayPaperCuttingActivity activity;

    public VipItemClickListener(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.normalSelected = false;
        activity.selectedVipIndex = position;
        for (int i = 0; i < activity.vipPriceList.size(); i++) {
            activity.vipPriceList.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
        activity.refreshPrice();
    }
}
