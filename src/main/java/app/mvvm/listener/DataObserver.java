package app.mvvm.listener;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.databinding.PayEleBgBinding;
import app.pay.PayManager2;

import com.prilario.gmidphoto.mvvm.model.AppCfgBean;
import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ReportResponse;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSpecActivity;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSubmitActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ReportListActivity;

import java.util.List;

/**
 * Result observers of several screens, one class: the screen (the activity passed in) and the int
 * pick the handling. Screens: PayEleBgActivity (0 background config, 1 created order, 2 order to
 * pay).
 * ReportListActivity: 13 report reasons.
 * CuttingSpecActivity (0 the spec categories, listed as one row of specs; 1 the cut picture's
 * address, which opens CuttingSubmitActivity with the spec).
 */
public final class DataObserver implements Observer<Object> {

    public final Object activity;
    public final int which;

    public DataObserver(Object activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    /**
     * The same, with the int first (as some screens write it).
     */
    public DataObserver(int which, Object activity) {
        this(activity, which);
    }

    @Override
    public void onChanged(Object o) {
        if (activity instanceof PayEleBgActivity) {
            onPayEleBg((PayEleBgActivity) activity, o);
        } else if (activity instanceof ReportListActivity && which == 13) {
            ((ReportListActivity) activity).adapter.setNewData((List<ReportResponse>) o);
        } else if (activity instanceof CuttingSpecActivity) {
            onCuttingSpec((CuttingSpecActivity) activity, o);
        }
    }

    private void onCuttingSpec(CuttingSpecActivity a, Object o) {
        a.dismissLoading();
        if (which == 0) {
            a.specList.clear();
            for (SpecCategoryResponse category : (List<SpecCategoryResponse>) o) {
                if (category.getList() != null) {
                    a.specList.addAll(category.getList());
                }
            }
            a.specAdapter.setNewData(a.specList);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("resPicUrl", (String) o);
            bundle.putInt("spec_id", a.specId);
            bundle.putString("spec_name", a.specName);
            bundle.putInt("width_px", a.cropWidthPx);
            bundle.putInt("height_px", a.cropHeightPx);
            bundle.putInt("width_mm", a.cropWidthMm);
            bundle.putInt("height_mm", a.cropHeightMm);
            bundle.putInt("file_min", a.minFileSize);
            bundle.putInt("file_max", a.maxFileSize);
            a.openActivityWithBundle(CuttingSubmitActivity.class, bundle);
        }
    }

    private void onPayEleBg(PayEleBgActivity a, Object o) {
        switch (which) {
            case 0: {
                // 换背景价格 from the config; the local defaults stay when it has none.
                AppCfgBean config = (AppCfgBean) o;
                if (!TextUtils.isEmpty(config.getModifybgprice())) {
                    a.basePrice = config.getModifybgprice();
                }
                if (!TextUtils.isEmpty(config.getSixcolorprice())) {
                    a.sixColorPrice = config.getSixcolorprice();
                }
                ((PayEleBgBinding) a.binding).tvSixColorPrice.setText("\u00a5" + a.sixColorPrice);
                if (a.useDefaultPrice) {
                    a.calculatePrice();
                }
                break;
            }
            case 1:
                // 订单已生成 (its order id): payment follows at once.
                a.dismissLoading();
                a.orderNo = (String) o;
                a.savePhoto();
                break;
            case 2: {
                // 支付订单: handed to the pay app ("1" = the first pay row, WeChat).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.payOrderId = order.getCrgid();
                a.retryCount = 0;
                PayManager2.pay(a, "1".equals(a.payType), order);
                break;
            }
            default:
                break;
        }
    }
}
