/*
 * Confirm listener for the order-delete dialog. Cancel does nothing; confirm shows a loading
 * dialog and asks the fragment's view model to delete fragment.selectedOrderId.
 */
package app.spec.home;

import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialog;

/**
 * 删除订单确认回调
 */

public class OrderDeleteCallback implements ConfirmDialog.OnConfirmListener {
    private final OrderListFragment fragment;

    public OrderDeleteCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        LoadingDialog.show(fragment.activity, "正在删除订单...");
        // selectedOrderId is read only now, at confirm time, so it holds whatever order was tapped
        // last before the dialog opened.
        fragment.viewModel.deleteOrders(fragment, fragment.selectedOrderId);
    }
}
