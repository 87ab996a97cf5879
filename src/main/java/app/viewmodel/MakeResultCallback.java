/*
 * Reads a BeautyVersionResponse directly, not wrapped in BaseResponse. Code 200 posts
 * beauty_version to MakeViewModel.beautyVersion. Any other code posts an ErrorBean with the number
 * as text, for example 500 becomes "500", together with the response's error message.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.BeautyVersionResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public class MakeResultCallback extends BaseObserver {

    public final MakeViewModel makeViewModel;

    public MakeResultCallback(MakeViewModel makeViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.makeViewModel = makeViewModel;
    }


    @Override
    public void onNext(Object o) {
        final BeautyVersionResponse response = (BeautyVersionResponse) o;
        int code = response.getCode();
        if(code == 200){
            makeViewModel.beautyVersion.postValue(response.getBeauty_version());
        }else{
            makeViewModel.errorLiveData.postValue(new ErrorBean(String.valueOf(code), response.getError()));
        }
    }
}
