/*
 * Makes the tapped express option the only selected one in PayPaperCuttingActivity's list and asks
 * the activity to reprice with it.
 */
package app.mvvm.listener;

import android.view.View;

import com.prilario.gmidphoto.mvvm.model.ExpressBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayPaperCuttingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * An express way of the paper-cutting pay screen picked: it alone is selected and its fee priced.
 */
public final class ExpressItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PayPaperCuttingActivity activity;

    public ExpressItemClickListener(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing every flag first keeps exactly one option selected.
        for (ExpressBean bean : activity.expressList) {
            bean.setSelected(false);
        }
        // The tap position is applied to expressList, so that list must be the one the adapter
        // shows, in the same order.
        activity.expressBean = activity.expressList.get(position);
        activity.expressBean.setSelected(true);
        activity.refreshPrice();
    }
}
