/*
 * Handles the delete-order dialog. Confirming shows a "deleting order" loading dialog, then asks
 * the view model to delete the id the fragment stored before it opened the dialog.
 */
package app.spec.home;

import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialog;

public class DeleteOrderListener implements ConfirmDialog.OnConfirmListener {
    public final OrderListFragment2 owner;

    public DeleteOrderListener(OrderListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        LoadingDialog.show(owner.activity, "正在删除订单...");
        owner.viewModel.deleteOrders(owner, owner.selectedOrderId);
    }

    @Override
    public void onCancel() {
        // 取消删除，不做任何操作
    }
}
