/*
 * Acts as both the VIP price list's item listener and the error consumer of OrderEleBgActivity's
 * save job. A tap leaves the standard option, shows the VIP tip, copies the tapped plan into
 * packageId and payOrderId, selects only that row and shows its price. A save error closes the
 * wait dialog and shows a fixed toast.
 */
package app.mvvm.listener;

import android.view.View;

import app.databinding.ActivityOrderEleBgBinding;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleBgActivity;

import io.reactivex.functions.Consumer;

/**
 * OrderEleBgActivity: a tapped VIP plan becomes the purchase (instead of the single order), and a
 * failed save is reported.
 */
public final class EleBgActionHandler implements BaseQuickAdapter.OnItemClickListener, Consumer<Throwable> {

    public final OrderEleBgActivity activity;

    public EleBgActionHandler(OrderEleBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderEleBgActivity a = activity;
        ActivityOrderEleBgBinding binding = (ActivityOrderEleBgBinding) a.binding;
        a.isStandardOption = false;
        binding.ivStandardCheck.setSelected(false);
        binding.tvVipTip.setVisibility(View.VISIBLE);
        // The tapped item is read from the adapter's data, but the selection is set on
        // vipPriceList. Both must hold the same rows in the same order.
        VipPriceBean bean = (VipPriceBean) adapter.getData().get(position);
        // createVipOrder sends these as the plan's type and time.
        a.packageId = bean.getViptype();
        a.payOrderId = bean.getTime();
        // Exactly one row ends up selected. For example, tapping position 1 of three rows gives
        // false, true, false.
        for (int i = 0; i < a.vipPriceList.size(); i++) {
            a.vipPriceList.get(i).setSelect(i == position);
        }
        // Every row is redrawn, because the row that was selected before has changed too.
        adapter.notifyDataSetChanged();
        binding.tvPayAmount.setText(bean.getRmb());
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showErrorToast(activity, "\u4fdd\u5b58\u5931\u8d25");
    }
}
