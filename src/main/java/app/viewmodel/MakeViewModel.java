/*
 * Holds state for the photo-making steps: uploaded picture, spec check, local beauty, clothes
 * change and beauty version. submitMakeCheck sends gb64 to the generic apiCall endpoint and
 * converts the reply with MakeCheckConverter. It posts to makeCheck only when rc is "0" and the
 * check's own code is 200. localBeauty, changeClothes and beautyVersion are filled by
 * MakeCallback, ChangeCallback and MakeResultCallback. Failures from all of them go to the
 * inherited errorLiveData.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.RxLifecycleUtils;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.BaseObserver;
import app.network.Constants;
import app.network.MakeCheckConverter;

import app.util.CommonUtils;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ChangeClothesResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LocalBeautyResponse;
import com.prilario.gmidphoto.mvvm.model.MakeCheckResponse;
import com.prilario.gmidphoto.mvvm.model.UploadPicBean;

import java.util.HashMap;

public class MakeViewModel extends BaseViewModel {

    //=====================上传图片===================================
    public MutableLiveData<UploadPicBean> uploadPic = new MutableLiveData<>();

    //检查规格
    public MutableLiveData<MakeCheckResponse> makeCheck = new MutableLiveData<>();

    //=======================细修数据=================================
    public MutableLiveData<LocalBeautyResponse> localBeauty = new MutableLiveData<>();

    //=======================服装数据==================================
    public MutableLiveData<ChangeClothesResponse> changeClothes = new MutableLiveData<>();

    {
        //创建但未保存的LiveData
        new MutableLiveData<>();
    }

    //=======================美化规则==================================
    public MutableLiveData<Integer> beautyVersion = new MutableLiveData<>();

    /**
     * 检查规格是否符合要求
     */
    public void submitMakeCheck(LifecycleOwner owner, String gb64){
        //创建map参数
        final int index = Constants.DEFAULT_INDEX;
        // Builds the request map from the key and data arguments, with "0" for key and gb64 as the
        // data value.
        final HashMap<String, Object> paramMap = CommonUtils.paramsOf(
                "key", "0",
                "data", gb64
                );
        // subscribeOn moves the request to an RxJava IO thread and observeOn delivers onNext on
        // the Android main thread. The chain is bound through RxLifecycleUtils with owner before
        // subscribing.
        ApiClient.getApiService().apiCall(paramMap)
                .map(MakeCheckConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<MakeCheckResponse> response = (BaseResponse<MakeCheckResponse>) o;
                        String rc = response.getRc();
                        if("0".equals(rc)){
                            MakeCheckResponse check = response.getModel();
                            // With rc "0", a null model is reported as an error with rc and rd, a
                            // code of 200 is published, and any other code posts nothing.
                            if(check == null){
                                MakeViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                            }else if(check.getCode() == 200){
                                MakeViewModel.this.makeCheck.postValue(check);
                            }
                        }else{
                            MakeViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

}
