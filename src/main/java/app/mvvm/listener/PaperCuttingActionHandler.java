/*
 * Handles two events for the paper-cutting order screen. A tap on a VIP plan row marks only that
 * row selected and turns off the single purchase. It also stores the plan's type and time as the
 * charge ids, relabels the pay button and reprices. A failed photo save ends in an error toast.
 */
package app.mvvm.listener;

import android.view.View;

import app.databinding.ActivityOrderPaperCuttingBinding;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import io.reactivex.functions.Consumer;

/**
 * OrderPaperCuttingActivity's VIP plan taps (the plan is chosen instead of a single purchase) and
 * its failed photo save.
 */
public final class PaperCuttingActionHandler implements BaseQuickAdapter.OnItemClickListener, Consumer<Throwable> {

    public final OrderPaperCuttingActivity activity;

    public PaperCuttingActionHandler(OrderPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderPaperCuttingActivity a = activity;
        // Setting each row's flag to i == position leaves exactly one plan selected.
        // notifyDataSetChanged redraws every row because more than one flag may change.
        for (int i = 0; i < a.vipPriceList.size(); i++) {
            a.vipPriceList.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
        VipPriceBean plan = a.vipPriceList.get(position);
        a.singlePurchaseSelected = false;
        // The VIP charge is asked for by plan type and time.
        a.paperOrderId = plan.getViptype();
        a.productId = plan.getTime();
        ((ActivityOrderPaperCuttingBinding) a.binding).tvPay.setText("\u5f00\u901a\u4f1a\u5458 \u00a5" + plan.getRmb());
        a.updatePriceViews();
    }

    @Override
    public void accept(Throwable throwable) {
        // The throwable's own message is not shown; the toast uses a fixed text.
        ToastUtils.showErrorToast(activity, "\u4fdd\u5b58\u5931\u8d25");
    }
}
