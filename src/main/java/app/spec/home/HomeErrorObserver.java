/*
 * Error observer for the home fragment. It casts each emitted value to ErrorBean and shows the
 * message as a toast only when the error code equals "999".
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.Objects;

/** 首页错误观察者。错误码为 "999" 时显示错误信息。*/
public final class HomeErrorObserver implements Observer {
    private final SpecHomeFragment homeFragment;

    public HomeErrorObserver(SpecHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment fragment = homeFragment;
        ErrorBean errorBean = (ErrorBean) obj;
        Objects.requireNonNull(fragment);
        // Putting the constant first means a null error code is skipped without an exception;
        // every other code is ignored here.
        if ("999".equals(errorBean.getErrorCode())) {
            fragment.showToast(errorBean.getErrorMsg());
        }
    }
}
