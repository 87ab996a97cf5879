package app.viewmodel;

import android.text.TextUtils;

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
        ApiConstants.uploadFile(path)
                .map(PlainBaseResponseConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        String url = uploadedUrl(o);
                        if (url != null) {
                            CuttingResultViewModel.this.resultData.postValue(url);
                        }
                    }
                });
    }

    /**
     * 人像分割: uploads the local photo at path, then asks for its cut-out.
     */
    public void scanPhoto(String path) {
        ApiConstants.uploadFile(path)
                .map(PlainBaseResponseConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        String url = uploadedUrl(o);
                        if (url != null) {
                            CuttingResultViewModel.this.scanUploadData.postValue(url);
                            divide(url);
                        }
                    }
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
        ApiClient.getApiService().photoTool(map)
                .map(PlainBaseResponseConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        String url = uploadedUrl(o);
                        if (url != null) {
                            CuttingResultViewModel.this.resultPhoto.postValue(url);
                        }
                    }
                });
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
     * The uploaded photo's address on rc "0" (null when empty); other codes go to errorLiveData.
     */
    private String uploadedUrl(Object o) {
        BaseResponse<String> response = (BaseResponse<String>) o;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            return TextUtils.isEmpty(response.getModel()) ? null : response.getModel();
        }
        errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        return null;
    }
}
