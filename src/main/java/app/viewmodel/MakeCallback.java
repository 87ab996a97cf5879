/*
 * Handles a LocalBeautyResponse reply for MakeViewModel. For rc "0", a null model posts an
 * ErrorBean of rc and rd, a model whose code is 200 is posted to localBeauty, and any other code
 * posts nothing. A non-zero rc posts an ErrorBean of rc and rd.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LocalBeautyResponse;

public class MakeCallback extends BaseObserver {

    public final MakeViewModel makeViewModel;

    public MakeCallback(MakeViewModel makeViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.makeViewModel = makeViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<LocalBeautyResponse> response = (BaseResponse<LocalBeautyResponse>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            LocalBeautyResponse bs = response.getModel();
            if(bs == null){
                makeViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
            }else if(bs.getCode() == 200){
                makeViewModel.localBeauty.postValue(bs);
            }
        }else{
            makeViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
