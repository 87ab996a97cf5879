/*
 * Toasts an error on OrderListFragment only when its code is the string "999"; errors with any
 * other code produce no message here.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public final class OrderErrorObserver implements Observer {
    public final OrderListFragment owner;

    public OrderErrorObserver(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment fragment = this.owner;
        ErrorBean bean = (ErrorBean) obj;
        if ("999".equals(bean.getErrorCode())) {
            fragment.showToast(bean.getErrorMsg());
        }
    }
}
