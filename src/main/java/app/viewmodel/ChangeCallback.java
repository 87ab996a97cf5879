/*
 * Handles a clothes-change reply for MakeViewModel. With rc "0", the model is posted to
 * changeClothes only when its own code is 200, and any other code posts nothing. Any other rc
 * posts an ErrorBean of rc and rd to errorLiveData.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ChangeClothesResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

public class ChangeCallback extends BaseObserver {
    public final MakeViewModel makeViewModel;

    public ChangeCallback(MakeViewModel makeViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.makeViewModel = makeViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<ChangeClothesResponse> response = (BaseResponse<ChangeClothesResponse>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            ChangeClothesResponse bs = response.getModel();
            if(bs.getCode() == 200){
                makeViewModel.changeClothes.postValue(bs);
            }
        }else{
            makeViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
