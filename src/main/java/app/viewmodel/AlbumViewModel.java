package app.viewmodel;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.AlbumsResponse;

/**
 * Holds loading, album and saving state. Nothing here posts to them.
 */
public class AlbumViewModel extends BaseViewModel {

    public b.o.o<Boolean> loading = new b.o.o<>();
    public b.o.o<AlbumsResponse> albums = new b.o.o<>();
    public b.o.o<Boolean> saving = new b.o.o<>();

}
