package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.AlbumsResponse;

/**
 * Holds loading, album and saving state, filled by AlbumsObserver, SaveObserver and DeleteObserver.
 */
public class AlbumViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<AlbumsResponse> albums = new MutableLiveData<>();
    public MutableLiveData<Boolean> saving = new MutableLiveData<>();
    // The numeric rc of a failed album page (AlbumsObserver), next to the ErrorBean on errorLiveData.
    public MutableLiveData<Integer> errorCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> bindMobileLiveData = new MutableLiveData<>();

}
