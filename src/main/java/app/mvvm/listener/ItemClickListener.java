package app.mvvm.listener;

import android.view.View;

import app.ui.dialog.MessageDialog;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.view.activity.AdjustLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleToolActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import io.reactivex.functions.Consumer;

/**
 * Small handlers of several screens, one class: the int picks the handler (each number belongs to
 * one screen) and the object is that screen. A list tap, a failed background task or a dialog
 * button, depending on where it is set.
 * 2 = AdjustLifeActivity load-failure dialog (the screen closes); 9 = OrderEleToolActivity VIP plan tap; 11 = PayEleBgActivity recolour failed; 12 =
 * PayEleCuttingActivity photo save failed.
 */
public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener, Consumer<Throwable>,
        MessageDialog.OnClickBottomListener {

    public final int which;
    public final Object activity;

    public ItemClickListener(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (which) {
            case 9: {
                // The tapped plan becomes the purchase instead of the tool's own price.
                OrderEleToolActivity a = (OrderEleToolActivity) activity;
                a.isDefaultPrice = false;
                a.binding.integralEndCounterView.setSelected(false);
                a.binding.adminBottomLink.setVisibility(View.VISIBLE);
                VipPriceBean bean = (VipPriceBean) adapter.getData().get(position);
                // createOrderPay sends these as the plan's type and time.
                a.payOrderId = bean.getViptype();
                a.sourceId = bean.getTime();
                for (int i = 0; i < a.vipPriceList.size(); i++) {
                    a.vipPriceList.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                a.binding.deptSpecialty.setText(bean.getRmb());
                a.binding.buyButton.setText(a.getResources().getString(2131821138));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void accept(Throwable throwable) {
        switch (which) {
            case 11: {
                PayEleBgActivity a = (PayEleBgActivity) activity;
                ToastUtils.showErrorToast(a, "\u56fe\u7247\u5904\u7406\u5931\u8d25");
                break;
            }
            case 12: {
                PayEleCuttingActivity a = (PayEleCuttingActivity) activity;
                a.dismissLoading();
                ToastUtils.showErrorToast(a, "\u4fdd\u5b58\u5931\u8d25");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPositiveClick() {
        switch (which) {
            case 2:
                ((AdjustLifeActivity) activity).goBack();
                break;
            default:
                break;
        }
    }
}
