/*
 * Turns an album page response into AlbumViewModel updates: rc "0" posts the model to albums, and
 * a null model on success posts code "-999" with an empty message through CommonUtils.postError.
 * Any other rc, null included, posts an ErrorBean of rc and rd to errorLiveData. The constructor's
 * second argument is handed to BaseObserver.
 */
package app.viewmodel;

import com.prilario.gmidphoto.mvvm.model.AlbumsResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import app.base.BaseViewModel;
import app.network.BaseObserver;

import app.util.CommonUtils;

public class AlbumsObserver extends BaseObserver {

    public final AlbumViewModel albumViewModel;

    public AlbumsObserver(AlbumViewModel albumViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.albumViewModel = albumViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<AlbumsResponse> baseResponse = (BaseResponse<AlbumsResponse>) o;
        String rc = baseResponse.getRc();

        if ("0".equals(rc)) {
            AlbumsResponse model = baseResponse.getModel();

            // Only null counts as missing here; a non-null model is posted whatever it holds.
            if (model != null) {
                albumViewModel.albums.postValue(model);

            } else {
                CommonUtils.postError("-999", "", albumViewModel.errorLiveData);
            }

        } else {
            albumViewModel.errorLiveData.postValue(new ErrorBean(rc, baseResponse.getRd()));
            // A numeric rc also goes to errorCodeLiveData; a missing or non-numeric one does not.
            try {
                albumViewModel.errorCodeLiveData.postValue(Integer.parseInt(rc));
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
