package app.viewmodel;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.BaseObserver;
import app.network.Constants;
import app.network.MakeCheckConverter;

import support.CommonUtils;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ChangeClothesResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LocalBeautyResponse;
import com.prilario.gmidphoto.mvvm.model.MakeCheckResponse;
import com.prilario.gmidphoto.mvvm.model.UploadPicBean;

import java.util.HashMap;

/**
 * Holds upload, spec check, touch-up, clothes and beauty version results. Only submitMakeCheck
 * issues a request here.
 */
public class MakeViewModel extends BaseViewModel {

    //=====================上传图片===================================
    public b.o.o<UploadPicBean> uploadPic = new b.o.o<>();

    //检查规格
    public b.o.o<MakeCheckResponse> makeCheck = new b.o.o<>();

    //=======================细修数据=================================
    public b.o.o<LocalBeautyResponse> localBeauty = new b.o.o<>();

    //=======================服装数据==================================
    public b.o.o<ChangeClothesResponse> changeClothes = new b.o.o<>();

    {
        //创建但未保存的LiveData
        new b.o.o<>();
    }

    //=======================美化规则==================================
    public b.o.o<Integer> beautyVersion = new b.o.o<>();

    /**
     * 检查规格是否符合要求
     */
    public void submitMakeCheck(b.o.j_2 owner, String gb64){
        //创建map参数
        final int index = Constants.DEFAULT_INDEX;
        // key is always "0". data carries gb64 exactly as given.
        final HashMap paramMap = CommonUtils.paramsOf(
                "key", "0",
                "data", gb64
                );
        ApiClient.getApiService().makeCheck(paramMap)
                .e(MakeCheckConverter.INSTANCE)
                .j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a())
                .c(b.u.r.l(owner))
                .a(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<MakeCheckResponse> response = (BaseResponse<MakeCheckResponse>) o;
                        String rc = response.getRc();
                        if("0".equals(rc)){
                            MakeCheckResponse check = response.getModel();
                            // Two checks apply: rc must be "0" and the model's code must be 200.
                            // Any other code under rc "0" posts nothing and no error.
                            if(check.getCode() == 200){
                                MakeViewModel.this.makeCheck.postValue(check);
                            }
                        }else{
                            MakeViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

}
