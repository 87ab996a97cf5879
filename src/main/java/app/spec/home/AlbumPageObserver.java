package app.spec.home;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.AlbumsResponse;

import java.util.Objects;

/**
 * 相册分页数据观察者。
 * 更新最后一页标记，并根据 page 覆盖或追加列表数据。
 */
public final class AlbumPageObserver implements Observer {
    private final AlbumListFragment fragment;

    public AlbumPageObserver(AlbumListFragment albumListFragment) {
        this.fragment = albumListFragment;
    }

    /**
     * Sets noMore before touching the list. Page 1 replaces the adapter data but still appends
     * to allPhotos, so allPhotos has to be emptied before a page-1 request.
     */
    @Override
    public final void onChanged(Object obj) {
        AlbumListFragment albumListFragment = this.fragment;
        AlbumsResponse albumsResponse = (AlbumsResponse) obj;
        Objects.requireNonNull(albumListFragment);
        albumListFragment.noMore = albumsResponse.isLastPage();
        if (albumListFragment.page == 1) {
            albumListFragment.allPhotos.addAll(albumsResponse.getList());
            albumListFragment.adapter.setNewData(albumsResponse.getList());
        } else {
            albumListFragment.allPhotos.addAll(albumsResponse.getList());
            albumListFragment.adapter.addData(albumsResponse.getList());
        }
    }
}
