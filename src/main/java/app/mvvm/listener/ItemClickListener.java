package app.mvvm.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.dialog.MessageDialog;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.ReportResponse;
import com.prilario.gmidphoto.mvvm.model.ReportTagBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayPrintActivity;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;
import java.util.List;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintSettingActivity;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.view.activity.AdjustLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleToolActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ReportActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ReportListActivity;

import io.reactivex.functions.Consumer;

/**
 * Small handlers of several screens, one class: the int picks the handler (each number belongs to
 * one screen) and the object is that screen. A list tap, a failed background task or a dialog
 * button, depending on where it is set.
 * 9 = OrderEleToolActivity VIP plan tap; 11 = PayEleBgActivity recolour failed; 12 =
 * PayEleCuttingActivity photo save failed; 18 = PrintLifeActivity print type tap; 20 =
 * PrintSettingActivity meal tap.
 * 21 = ReportActivity tag tap (selects or unselects it); 22 = ReportListActivity reason tap (opens
 * the report form for it).
 * 13 = PayLifeActivity express tap; 15 = PayPrintActivity express tap.
 * 2 = AdjustLifeActivity load-failure dialog (the screen closes).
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
            case 13: {
                // PayLifeActivity express tap: the tapped one is the order's, its fee is priced.
                PayLifeActivity a = (PayLifeActivity) activity;
                for (int i = 0; i < a.expressList.size(); i++) {
                    a.expressList.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                a.selectedExpress = a.expressList.get(position);
                a.expressId = a.selectedExpress.getExid();
                a.expressPrice = Double.parseDouble(a.selectedExpress.getExprice());
                a.updatePrice();
                break;
            }
            case 15: {
                // PayPrintActivity express tap: the tapped one is the order's, its fee is priced.
                PayPrintActivity a = (PayPrintActivity) activity;
                List<ExpressBean> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                a.selectedExpress = list.get(position);
                a.refreshTotalPrice();
                break;
            }
            case 18: {
                // The tapped type and the whole configuration go to the print settings as JSON.
                PrintLifeActivity a = (PrintLifeActivity) activity;
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                bundle.putString("typeBean", gson.toJson(adapter.getData().get(position)));
                bundle.putString("sizeList", gson.toJson(a.sizeList));
                bundle.putString("mealList", gson.toJson(a.mealList));
                bundle.putString("materList", gson.toJson(a.materList));
                bundle.putString("expressList", gson.toJson(a.expressList));
                a.openActivityWithBundle(PrintSettingActivity.class, bundle);
                break;
            }
            case 20: {
                // The tapped meal sets how many prints the price is for.
                PrintSettingActivity a = (PrintSettingActivity) activity;
                for (int i = 0; i < a.mealList.size(); i++) {
                    a.mealList.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                a.mealBean = a.mealList.get(position);
                a.mealNum = a.mealBean.getMealnum();
                a.updatePrice();
                break;
            }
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
            case 21: {
                ReportActivity a = (ReportActivity) activity;
                ReportTagBean tag = (ReportTagBean) adapter.getData().get(position);
                tag.setSelected(!tag.isSelected());
                if (tag.isSelected()) {
                    a.selectedTags.add(tag.getStagid());
                } else {
                    a.selectedTags.remove(tag.getStagid());
                }
                adapter.notifyItemChanged(position);
                break;
            }
            case 22: {
                ReportListActivity a = (ReportListActivity) activity;
                ReportResponse reason = (ReportResponse) adapter.getData().get(position);
                Intent intent = new Intent(a, ReportActivity.class);
                intent.putExtra("wkId", a.workId);
                intent.putExtra("reportType", a.reportType);
                intent.putExtra("reportStr", new Gson().toJson(reason));
                a.startActivity(intent);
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
