package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.ReportResponse;

import java.util.List;

/**
 * Report screens' results. The screens send the requests and hand the replies to the observers
 * named below; failures arrive on errorLiveData and the end of each request on loadingLiveData.
 */
public class ReportViewModel extends BaseViewModel {

    //上传图片的地址 (ImageUploadObserver), one per image
    public MutableLiveData<String> uploadData = new MutableLiveData<>();
    //举报已提交 (ReportSubmitObserver), only true
    public MutableLiveData<Boolean> resultData = new MutableLiveData<>();
    //举报原因列表 (ReportCallback)
    public MutableLiveData<List<ReportResponse>> reportListData = new MutableLiveData<>();

    // The screens observe the base failures and request ends under these names as well.
    public MutableLiveData<ErrorBean> errorData = errorLiveData;
    public MutableLiveData<ErrorBean> reportErrorData = errorLiveData;
    public MutableLiveData<Boolean> loadingData = loadingLiveData;
    public MutableLiveData<Boolean> reportStateData = loadingLiveData;
}
