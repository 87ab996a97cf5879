/*
 * Holds app-wide LiveData and issues three requests: checkVersion, uploadDeviceInfo and appBootUp.
 * Each one builds a parameter map and calls ApiClient's service, then maps the reply through a
 * parser. The request runs on an RxJava IO thread, the result is received on the Android main
 * thread, and the chain is bound to owner through RxLifecycleUtils. An anonymous BaseObserver then
 * posts the model to one LiveData when rc is "0" and the model is non-null, or posts an ErrorBean
 * of rc and rd to errorLiveData otherwise. The remaining fields are filled by separate observers
 * such as AppBootUpObserver, BannersObserver and VipInfoObserver.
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
import app.network.BaseResponseParserB;
import app.network.Constants;
import app.network.BaseResponseParserI;
import app.network.LoginResponseParser;
import app.util.PrefsUtils;

import app.util.CommonUtils;

import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.BannerResponse;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.CheckVersionResponse;
import com.prilario.gmidphoto.mvvm.model.DeviceInfoResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.model.UserRichResponse;
import com.prilario.gmidphoto.mvvm.model.VipPricesResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Extends BaseViewModel, whose errorLiveData receives every failure reported by the three request
 * methods.
 */
public class AppViewModel extends BaseViewModel {

    //App启动数据
    public MutableLiveData<AppBootUpResponse> appBootUp = new MutableLiveData<>();

    /**
     * 检查版本
     */
    public void checkVersion(LifecycleOwner owner){
        final int index = Constants.DEFAULT_INDEX;
        // No parameters are sent, so the map stays empty.
        HashMap<String, Object> paramMap = new HashMap<>();
        ApiClient.getApiService().checkVersion(paramMap)
                .map(BaseResponseParserB.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on BaseResponseParserB emitting a BaseResponse whose
                        // model is a CheckVersionResponse; any other type throws
                        // ClassCastException here.
                        BaseResponse<CheckVersionResponse> response = (BaseResponse<CheckVersionResponse>) o;
                        String rc = response.getRc();
                        if("0".equals(rc)){
                            CheckVersionResponse version = response.getModel();
                            // A successful reply with no model posts nothing to checkVersion2.
                            if(version != null){
                                AppViewModel.this.checkVersion2.postValue(version);
                            }
                        }else{
                            // The ErrorBean carries the server's rc and rd unchanged, so observers
                            // see the same code the server sent.
                            AppViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * 上传设备信息
     */
    public void uploadDeviceInfo(LifecycleOwner owner, String did, String mac, String net, String factoryType,
            String factoryNo, String newVersion, String gtId, String oaid, String androidId, String ipv6){
        //创建map参数
        final int index = Constants.DEFAULT_INDEX;
        // Starts the map with getdid and mac and then adds the rest. os is always "1", and imsi,
        // ua, jgid, vvid, opid, xmid and hwid are always empty strings, so every call sends the
        // same set of keys.
        final HashMap<String, Object> paramMap = CommonUtils.paramsOf("getdid", did, "mac", mac);
        paramMap.put("os", "1");
        paramMap.put("net", net);
        paramMap.put("imsi", "");
        paramMap.put("ua", "");
        paramMap.put("fcttype", factoryType);
        paramMap.put("fctno", factoryNo);
        paramMap.put("newver", newVersion);
        paramMap.put("gtid", gtId);
        paramMap.put("jgid", "");
        paramMap.put("vvid", "");
        paramMap.put("opid", "");
        paramMap.put("xmid", "");
        paramMap.put("hwid", "");
        paramMap.put("oaid", oaid);
        paramMap.put("adrdid", androidId);
        paramMap.put("v6ip", ipv6);
        // The reply is mapped by BaseResponseParserI and must yield a BaseResponse of
        // DeviceInfoResponse for the cast in onNext.
        ApiClient.getApiService().getDeviceInfo(paramMap)
                .map(BaseResponseParserI.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<DeviceInfoResponse> response = (BaseResponse<DeviceInfoResponse>) o;
                        String rc = response.getRc();
                        if("0".equals(rc)){
                            DeviceInfoResponse info = response.getModel();
                            if(info != null){
                                AppViewModel.this.deviceInfo.postValue(info);
                            }
                        }else{
                            AppViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * 自动登录
     */
    public void appBootUp(LifecycleOwner owner){
        //创建map参数
        final int index = Constants.DEFAULT_INDEX;
        // Passes "1" as the default to PrefsUtils.getString for the user_active key, so active is
        // "1" whenever no value was saved.
        final HashMap<String, Object> paramMap = CommonUtils.paramOf(
                "active", PrefsUtils.getString(BaseApplication.appContext, "user_active", "1")
        );

        // This reply is parsed by LoginResponseParser and posted to login, not to the appBootUp
        // field, which AppBootUpObserver fills.
        ApiClient.getApiService().appBootUp(paramMap)
                .map(LoginResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The cast requires LoginResponseParser to emit a BaseResponse whose model
                        // is a LoginResponse.
                        BaseResponse<LoginResponse> response = (BaseResponse<LoginResponse>) o;
                        String rc = response.getRc();
                        if("0".equals(rc)){
                            LoginResponse lr = response.getModel();
                            // A null model on success posts nothing, leaving login unchanged.
                            if(lr != null){
                                AppViewModel.this.login.postValue(lr);
                            }
                        }else{
                            AppViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    //==========================用户数据=================================
    public MutableLiveData<LoginResponse> login = new MutableLiveData<>();
    /**
     * Set to true by NicknameUpdateObserver on rc "0"; nothing shown posts false.
     */
    public MutableLiveData<Boolean> success = new MutableLiveData<>();

    //=========================用户信息==================================
    public MutableLiveData<UserRichResponse> userRich = new MutableLiveData<>();//用户信息
    /**
     * Filled by uploadDeviceInfo only when the server returns rc "0" and a non-null model.
     */
    public MutableLiveData<DeviceInfoResponse> deviceInfo = new MutableLiveData<>();//设备信息

    {
        //创建但未保存的LiveData
        new MutableLiveData<>();
    }

    //=====================检查版本===============================
    public MutableLiveData<CheckVersionResponse> checkVersion2 = new MutableLiveData<>();

    //=====================下载文件===============================
    public MutableLiveData<ResponseBody> responseBody = new MutableLiveData<>();

    //=====================获取轮播图===============================
    public MutableLiveData<List<BannerResponse>> banners = new MutableLiveData<>();

    //=====================VIP价格===============================
    public MutableLiveData<VipPricesResponse> vipPrices = new MutableLiveData<>();
    //=====================请求结果===============================
    public MutableLiveData<Boolean> resultFlag = new MutableLiveData<>();
}
