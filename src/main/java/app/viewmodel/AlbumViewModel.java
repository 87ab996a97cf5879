package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.AlbumsResponse;

/**
 * Holds loading, album and saving state. Nothing here posts to them.
 */
public class AlbumViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<AlbumsResponse> albums = new MutableLiveData<>();
    public MutableLiveData<Boolean> saving = new MutableLiveData<>();

}
