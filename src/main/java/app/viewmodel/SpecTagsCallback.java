/*
 * Delivers spec tag strings into ClothesViewModel.specTags. rc "0" with at least one tag posts the
 * list, and rc "0" with a null or empty list posts the fixed code "-999" with empty text through
 * CommonUtils.postError. Any other rc posts an ErrorBean of rc and rd.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;
import app.util.CommonUtils;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.List;

public class SpecTagsCallback extends BaseObserver {

    public final ClothesViewModel clothesViewModel;

    /**
     * The results go to clothesViewModel, while viewModel is passed to BaseObserver.
     */
    public SpecTagsCallback(ClothesViewModel clothesViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.clothesViewModel = clothesViewModel;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<List<String>> resp = (BaseResponse<List<String>>) o;
        String rc = resp.getRc();
        if("0".equals(rc)){
            List<String> list = resp.getModel();
            if(list != null && list.size() > 0){
                clothesViewModel.specTags.postValue(list);
            }else{
                CommonUtils.postError("-999", "", clothesViewModel.errorLiveData);
            }
        }else{
            clothesViewModel.errorLiveData.postValue(new ErrorBean(rc, resp.getRd()));
        }
    }
}
