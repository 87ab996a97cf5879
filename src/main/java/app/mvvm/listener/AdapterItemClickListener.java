/*
 * Switches a purchase screen from the single order to a tapped VIP plan. The plan's type and time
 * are stored on the activity, the plan list is re-marked so only the tapped row is selected, and
 * the total price and save button text are updated. Only selector 8 does anything; any other value
 * falls through.
 */
package app.mvvm.listener;

import android.view.View;

import app.databinding.ActivityOrderEleCuttingBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.model.VipPriceBean;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

/**
 * A tapped list item; the int picks the list: 8 = OrderEleCuttingActivity's VIP plans (the plan
 * becomes the purchase instead of the single order).
 */
public final class AdapterItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final int which;
    public final Object activity;

    public AdapterItemClickListener(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (which) {
            case 8: {
                OrderEleCuttingActivity a = (OrderEleCuttingActivity) activity;
                ActivityOrderEleCuttingBinding binding = (ActivityOrderEleCuttingBinding) a.binding;
                // Clearing the single-order flag and its checkbox first keeps exactly one kind of
                // purchase chosen.
                a.isOriginalSelected = false;
                binding.vipCheckBox.setSelected(false);
                binding.vipDescView.setVisibility(View.VISIBLE);
                VipPriceBean bean = (VipPriceBean) adapter.getData().get(position);
                // payVip sends these as the plan's type and time.
                a.orderNumber = bean.getViptype();
                a.vipLayout = bean.getTime();
                // The whole list is walked so the previous choice is cleared too, and
                // notifyDataSetChanged then redraws every row; for example, tapping row 2 of 3
                // leaves rows 0 and 1 unselected.
                for (int i = 0; i < a.vipPriceList.size(); i++) {
                    a.vipPriceList.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                binding.totalPriceView.setText(bean.getRmb());
                binding.saveButton.setText(a.getResources().getString(2131821138));
                break;
            }
            default:
                break;
        }
    }
}
