/*
 * Handles a delete result by showing a toast on the owner's activity, then restarting the owner's
 * photo list from page 1 and reloading it.
 */
package app.spec.home;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

public final class DeleteResultObserver implements Observer {
    public final AlbumListFragment owner;

    @Override
    public final void onChanged(Object data) {
        AlbumListFragment owner = this.owner;
        Boolean isSuccess = (Boolean) data;
        ToastUtils.showErrorToast(owner.getActivity(), "照片删除成功");
        owner.page = 1;
        owner.allPhotos.clear();
        owner.loadPhotos();

        // Only mode 1 is changed, and it goes back to mode 0 after the reload has started.
        if (owner.mode == 1) {
            owner.setMode(0);
        }
    }

    public DeleteResultObserver(AlbumListFragment owner) {
        this.owner = owner;
    }
}
