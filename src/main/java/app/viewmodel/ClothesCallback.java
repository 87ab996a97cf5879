/*
 * Delivers the clothes category list into ClothesViewModel.clothesCategories. A reply with rc "0"
 * and at least one category posts the list. rc "0" with a null or empty list posts the fixed code
 * "-999" with empty text via CommonUtils.postError. Any other rc posts an ErrorBean of rc and rd.
 */
package app.viewmodel;

import app.network.BaseObserver;
import app.base.BaseViewModel;
import app.util.CommonUtils;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ClothesCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.List;

public class ClothesCallback extends BaseObserver {

    public final ClothesViewModel clothesViewModel;

    /**
     * clothesViewModel receives the results, while viewModel is handed to BaseObserver.
     */
    public ClothesCallback(ClothesViewModel clothesViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.clothesViewModel = clothesViewModel;
    }

    @Override
    public void onNext(Object o) {
        final BaseResponse<List<ClothesCategoryResponse>> response = (BaseResponse<List<ClothesCategoryResponse>>) o;
        String rc = response.getRc();
        if("0".equals(rc)){
            List<ClothesCategoryResponse> list = response.getModel();
            if(list != null && list.size() > 0){
                clothesViewModel.clothesCategories.postValue(list);
            }else{
                CommonUtils.postError("-999", "", clothesViewModel.errorLiveData);
            }
        }else{
            clothesViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
