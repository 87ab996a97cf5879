package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.HashMap;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.BaseObserver;
import app.network.RawConverter;
import app.util.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Export logs sent to the server; uploadResult gets true for each one taken. Failures arrive on
 * errorLiveData.
 */
public class UploadViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> uploadResult = new MutableLiveData<>();

    /**
     * 上传日志: the log ids and the message (a JSON LogRequest). The request envelope names the
     * user, so token only says who asks.
     */
    public void submitLog(LifecycleOwner owner, String logIds, String message, String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("logids", logIds);
        map.put("msg", message);
        ApiClient.getApiService().addLog(map)
                .map(RawConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        String rc = response.getRc();
                        if ("0".equals(rc)) {
                            UploadViewModel.this.uploadResult.postValue(true);
                        } else {
                            UploadViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }
}
