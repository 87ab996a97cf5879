package app.mvvm.listener;


import androidx.lifecycle.Observer;

import app.pay.PayManager2;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.AppCfgBean;
import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleToolActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperPrintActivity;

/**
 * View-model observers of several screens, one class: the screen (the activity passed in) and the
 * int pick the handling. Screens: OrderEleBgActivity (0-3), OrderEleToolActivity (0-3),
 * OrderPaperPrintActivity (0-1).
 */
public final class ResultObserver implements Observer<Object> {

    public final Object activity;
    public final int which;

    public ResultObserver(Object activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        if (activity instanceof OrderEleBgActivity) {
            onOrderEleBg((OrderEleBgActivity) activity, o);
        } else if (activity instanceof OrderEleToolActivity) {
            onOrderEleTool((OrderEleToolActivity) activity, o);
        } else if (activity instanceof OrderPaperPrintActivity) {
            // 0 order failed (its message), 1 payment failed.
            ((OrderPaperPrintActivity) activity).dismissLoading();
            ToastUtils.showErrorToast((OrderPaperPrintActivity) activity, ((ErrorBean) o).getErrorMsg());
        }
    }

    private void onOrderEleBg(OrderEleBgActivity a, Object o) {
        switch (which) {
            case 0:
                a.dismissLoading();
                break;
            case 1:
                // 订单详情失败
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            case 2:
                // 会员信息失败: only a network failure is worth telling.
                if ("999".equals(((ErrorBean) o).getErrorCode())) {
                    ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                }
                break;
            case 3: {
                // 支付结果 from the server: "1" paid, "0" not settled yet (asked again up to three
                // times, a second apart), anything else failed.
                a.dismissLoading();
                a.retryCount = PayManager2.onPayStatus(a, ((OrderStatusResponse) o).getStatus(), a.retryCount,
                        () -> a.payViewModel.queryPayResult(a, a.paymentOrderId), () -> {
                    if (a.isStandardOption) {
                        a.membershipStatus = "1";
                        a.updatePayButtons();
                    } else {
                        // A VIP plan was bought: the member info decides the page.
                        a.userViewModel.requestUserInfo(a, PrefsUtils.getString(a, "uid", ""), PrefsUtils.getString(a, "did", ""));
                    }
                }, null);
                break;
            }
            default:
                break;
        }
    }

    private void onOrderEleTool(OrderEleToolActivity a, Object o) {
        switch (which) {
            case 0: {
                // 会员支付订单: handed to the pay app ("1" = WeChat row).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.productId = order.getCrgid();
                a.payStatus = 0;
                PayManager2.pay(a, "1".equals(a.selectedMode), order);
                break;
            }
            case 1: {
                // 工具价格 from the app config.
                AppCfgBean config = (AppCfgBean) o;
                a.resizePrice = config.getModifysizeprice();
                a.formatPrice = config.getModifyformatprice();
                a.hdRepairPrice = config.getHdrepairprice();
                a.blackWhitePrice = config.getColourprice();
                a.oneClickSmilePrice = config.getSmileprice();
                a.dynamicPhotoPrice = config.getReenactprice();
                a.faceMorphPrice = config.getDivisionprice();
                a.isLoaded = true;
                a.refreshPrice();
                break;
            }
            case 2:
                // 保存完成: the saved file's path.
                a.dismissLoading();
                ToastUtils.showToast(a, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
                break;
            case 3:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }
}
