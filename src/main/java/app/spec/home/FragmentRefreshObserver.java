/*
 * Watches the album fragment's loading flag and dismisses its loading dialog on every emission,
 * whether the value is true or false.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.base.BaseFragment;

/**
 * 加载状态观察者。
 * 收到加载状态后隐藏 loadingDialog。
 */
public final class FragmentRefreshObserver implements Observer {
    private final AlbumListFragment fragment;

    public FragmentRefreshObserver(AlbumListFragment albumListFragment) {
        this.fragment = albumListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The album fragment is used through its BaseFragment type, which supplies
        // dismissLoadingDialog.
        BaseFragment baseFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        baseFragment.dismissLoadingDialog();
    }
}
