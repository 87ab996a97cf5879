/*
 * Posts the VipPricesResponse to AppViewModel.vipPrices when rc is "0" and the model is non-null.
 * Other rc values post an ErrorBean built from the reply's rc and rd to errorLiveData.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.VipPricesResponse;

public class VipInfoObserver extends BaseObserver {

    public final AppViewModel appViewModel;

    public VipInfoObserver(AppViewModel appViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.appViewModel = appViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<VipPricesResponse> response = (BaseResponse<VipPricesResponse>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            VipPricesResponse vr = response.getModel();
            // A successful reply with a null model posts nothing, so vipPrices keeps its previous
            // value.
            if(vr != null){
                appViewModel.vipPrices.postValue(vr);//通知数据更新
            }
        }else{
            appViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
