package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.LifePhotoResponse;

/**
 * Life-photo print configuration (PrintLifeSubscriber). Failures arrive on errorLiveData and the
 * end of the request on loadingLiveData.
 */
public class PrintLifeViewModel extends BaseViewModel {

    public MutableLiveData<LifePhotoResponse> resultData = new MutableLiveData<>();
}
