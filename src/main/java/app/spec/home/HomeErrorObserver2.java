/*
 * Shows the error message as a toast on the home fragment, but only for errors whose code is the
 * string "999"; other codes are ignored here.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public final class HomeErrorObserver2 implements Observer {
    public final SpecHomeFragment owner;

    public HomeErrorObserver2(SpecHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment fragment = owner;
        ErrorBean bean = (ErrorBean) obj;
        if ("999".equals(bean.getErrorCode())) {
            fragment.showToast(bean.getErrorMsg());
        }
    }
}
