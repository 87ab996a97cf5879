/*
 * Reports a call's outcome to AlbumViewModel. rc "0" posts true to loading, not to saving as
 * DeleteObserver does, and any other rc posts an ErrorBean of rc and rd to errorLiveData. The
 * model's Boolean is not read.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import app.base.BaseViewModel;
import app.network.BaseObserver;

public class SaveObserver extends BaseObserver {

    public final AlbumViewModel albumViewModel;

    public SaveObserver(AlbumViewModel albumViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.albumViewModel = albumViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<Boolean> baseResponse = (BaseResponse<Boolean>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            albumViewModel.loading.postValue(true);

        } else {
            albumViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
