/*
 * Routes a banner-list reply into AppViewModel.banners. When rc is "0", a non-empty list is
 * posted, and a null or empty list posts the fixed code "-999" with empty text through
 * CommonUtils.postError. Any other rc posts an ErrorBean built from rc and rd.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;
import app.util.CommonUtils;

import com.prilario.gmidphoto.mvvm.model.BannerResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.List;

public class BannersObserver extends BaseObserver {

    public final AppViewModel appViewModel;

    public BannersObserver(AppViewModel appViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.appViewModel = appViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<List<BannerResponse>> response = (BaseResponse<List<BannerResponse>>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            List<BannerResponse> banner = response.getModel();
            // Null is checked first, so size() is never reached on a null list; an empty list is
            // handled the same way as a missing one.
            if(banner != null && banner.size() > 0){
                appViewModel.banners.postValue(banner);//通知数据更新
            }else{
                CommonUtils.postError("-999", "", appViewModel.errorLiveData);
            }
        }else{
            appViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
