package app.viewmodel;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.BaseObserver;
import app.network.CheckVersionParser;
import app.network.Constants;
import app.network.DeviceInfoParser;
import app.network.LoginResponseParser;
import app.util.PrefsUtils;

import support.CommonUtils;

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
 * Request results are posted into the fields below. rc "0" means success; any other rc, including
 * null, posts an ErrorBean carrying rc and rd.
 */
public class AppViewModel extends BaseViewModel {

    //App启动数据
    public b.o.o<AppBootUpResponse> appBootUp = new b.o.o<>();

    /**
     * 检查版本
     */
    public void checkVersion(b.o.j_2 owner){
        final int index = Constants.DEFAULT_INDEX;
        HashMap<String, Object> paramMap = new HashMap<>();
        // The request map is empty. onNext casts every value to
        // BaseResponse<CheckVersionResponse>, so the parser in this chain must yield that type.
        ApiClient.getApiService().checkVersion(paramMap)
                .e(CheckVersionParser.INSTANCE)
                .j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a())
                .c(b.u.r.l(owner))
                .a(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<CheckVersionResponse> response = (BaseResponse<CheckVersionResponse>) o;
                        String rc = response.getRc();
                        if("0".equals(rc)){
                            CheckVersionResponse version = response.getModel();
                            // A null model on success posts nothing and no error.
                            if(version != null){
                                AppViewModel.this.checkVersion2.postValue(version);
                            }
                        }else{
                            AppViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * 获取设备信息
     */
    public void getDeviceInfo(b.o.j_2 owner, String did, String mac, String net, String factoryType,
            String factoryNo, String newVersion, String gtId, String oaid, String androidId, String ipv6){
        //创建map参数
        final int index = Constants.DEFAULT_INDEX;
        // Arguments are put into the map exactly as given, so a null argument is stored as a null
        // value.
        final HashMap paramMap = CommonUtils.paramsOf("getdid", did, "mac", mac);
        // os is always "1". imsi, ua, jgid, vvid, opid, xmid and hwid are always sent as empty
        // strings.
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
        ApiClient.getApiService().getDeviceInfo(paramMap)
                .e(DeviceInfoParser.INSTANCE)
                .j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a())
                .c(b.u.r.l(owner))
                .a(new BaseObserver(this) {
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
    public void appBootUp(b.o.j_2 owner){
        //创建map参数
        final int index = Constants.DEFAULT_INDEX;
        // active is read from the user_active preference, with "1" given as the default.
        final HashMap paramMap = CommonUtils.paramOf(
                "active", PrefsUtils.getString(BaseApplication.context, "user_active", "1")
        );

        // The parsed LoginResponse is posted to login, not appBootUp. appBootUp is filled by
        // AppBootUpObserver.
        ApiClient.getApiService().appBootUp(paramMap)
                .e(LoginResponseParser.INSTANCE)
                .j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a())
                .c(b.u.r.l(owner))
                .a(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<LoginResponse> response = (BaseResponse<LoginResponse>) o;
                        String rc = response.getRc();
                        if("0".equals(rc)){
                            LoginResponse lr = response.getModel();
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
    public b.o.o<LoginResponse> login = new b.o.o<>();
    /**
     * Receives only true, posted by NicknameUpdateObserver on rc "0".
     */
    public b.o.o<Boolean> success = new b.o.o<>();

    //=========================用户信息==================================
    public b.o.o<UserRichResponse> userRich = new b.o.o<>();//用户信息
    /**
     * Filled by getDeviceInfo only when the server returns rc "0" and a non-null model.
     */
    public b.o.o<DeviceInfoResponse> deviceInfo = new b.o.o<>();//设备信息

    {
        //创建但未保存的LiveData
        new b.o.o<>();
    }

    //=====================检查版本===============================
    public b.o.o<CheckVersionResponse> checkVersion2 = new b.o.o<>();

    //=====================下载文件===============================
    public b.o.o<ResponseBody> responseBody = new b.o.o<>();

    //=====================获取轮播图===============================
    public b.o.o<List<BannerResponse>> banners = new b.o.o<>();

    //=====================VIP价格===============================
    public b.o.o<VipPricesResponse> vipPrices = new b.o.o<>();
    //=====================请求结果===============================
    public b.o.o<Boolean> resultFlag = new b.o.o<>();
}
