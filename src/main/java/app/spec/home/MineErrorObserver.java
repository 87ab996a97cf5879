/*
 * Error observer for the album list fragment. It casts each emitted value to ErrorBean and shows
 * the message as a toast only when the error code equals "999".
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.Objects;

/**
 * 错误信息观察者。
 * 错误码为 "999" 时显示错误信息。
 */
public final class MineErrorObserver implements Observer {
    private final AlbumListFragment fragment;

    public MineErrorObserver(AlbumListFragment albumListFragment) {
        this.fragment = albumListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.fragment;
        ErrorBean errorBean = (ErrorBean) obj;
        Objects.requireNonNull(baseFragment);
        // Putting the constant first lets a null error code fall through silently; every other
        // code is dropped without feedback.
        if ("999".equals(errorBean.getErrorCode())) {
            baseFragment.showToast(errorBean.getErrorMsg());
        }
    }
}
