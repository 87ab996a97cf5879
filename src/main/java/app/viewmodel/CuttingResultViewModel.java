package app.viewmodel;

import android.text.TextUtils;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.DivisionResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.network.BaseObserver;
import app.network.DivisionConverter;
import app.network.PlainBaseResponseConverter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Local photos sent to the server: an uploaded photo's address (resultData), and the scan of a
 * photo, first its upload (scanUploadData) then the cut-out (scanResultData). Failures arrive on
 * errorLiveData, the end of each request on loadingLiveData. The requests belong to the view
 * model, not to a screen's lifecycle.
 */
public class CuttingResultViewModel extends BaseViewModel {

    public MutableLiveData<String> resultData = new MutableLiveData<>();
    public MutableLiveData<String> scanUploadData = new MutableLiveData<>();
    public MutableLiveData<DivisionResponse> scanResultData = new MutableLiveData<>();
    //排版图地址, 导出结果, 保存结果 (ExportActivity's observers)
    public MutableLiveData<String> layoutResult = new MutableLiveData<>();
    public MutableLiveData<String> exportResult = new MutableLiveData<>();
    public MutableLiveData<String> saveResult = new MutableLiveData<>();
    // PhotoRepairActivity's streams: the tool's result address, the end and the failures of its requests.
    public MutableLiveData<String> resultPhoto = new MutableLiveData<>();
    public MutableLiveData<Boolean> resultLoading = loadingLiveData;
    public MutableLiveData<ErrorBean> resultError = errorLiveData;
    public MutableLiveData<ErrorBean> errorData = errorLiveData;
    // ScanResultActivity's name for the failures of the scan.
    public MutableLiveData<ErrorBean> scanStateData = errorLiveData;
    // The file a tool wrote (ModifyDpiActivity, ModifyFormatActivity), and the end of its work.
    public MutableLiveData<String> dpiLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> statusLiveData = loadingLiveData;

    /**
     * 上传图片: the local photo at path; posts its address.
     */
    public void uploadPicture(String path) {
        requestUrl(ApiConstants.uploadFile(path), resultData::postValue);
    }

    /**
     * 人像分割: uploads the local photo at path, then asks for its cut-out.
     */
    public void scanPhoto(String path) {
        requestUrl(ApiConstants.uploadFile(path), url -> {
            scanUploadData.postValue(url);
            divide(url);
        });
    }

    /**
     * 照片工具: the photo last uploaded (resultData) processed by tool (repair, smile, color,
     * reenact, matting); posts the result's address.
     */
    public void submit(String tool) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("imageurl", resultData.getValue() == null ? "" : resultData.getValue());
        map.put("tool", tool);
        requestUrl(ApiClient.getApiService().photoTool(map), resultPhoto::postValue);
    }

    /**
     * Runs a tool's file work (which returns the written file's path) off the main thread and
     * posts that path on dpiLiveData.
     */
    public void writeFile(Callable<String> work) {
        Observable.fromCallable(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        CuttingResultViewModel.this.dpiLiveData.postValue((String) o);
                    }
                });
    }

    private void divide(String imageUrl) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("imageurl", imageUrl);
        ApiClient.getApiService().division(map)
                .map(DivisionConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<DivisionResponse> response = (BaseResponse<DivisionResponse>) o;
                        String rc = response.getRc();
                        if ("0".equals(rc)) {
                            DivisionResponse division = response.getModel();
                            if (division != null) {
                                CuttingResultViewModel.this.scanResultData.postValue(division);
                            }
                        } else {
                            CuttingResultViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * Hands the address the server answers on rc "0" to onUrl (nothing when empty); other codes go
     * to errorLiveData.
     */
    private void requestUrl(Observable<ResponseBody> call, Consumer<String> onUrl) {
        call.map(PlainBaseResponseConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<String> response = (BaseResponse<String>) o;
                        String rc = response.getRc();
                        if (!"0".equals(rc)) {
                            errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        } else if (!TextUtils.isEmpty(response.getModel())) {
                            onUrl.accept(response.getModel());
                        }
                    }
                });
    }
}
