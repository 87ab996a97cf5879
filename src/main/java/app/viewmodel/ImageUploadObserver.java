package app.viewmodel;

import android.text.TextUtils;

import app.base.BaseViewModel;
import app.network.BaseObserver;
import app.network.PlainBaseResponseConverter;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import okhttp3.ResponseBody;

/**
 * One uploaded report image: posts its URL (the model) to uploadData on rc "0". Null or empty
 * text posts nothing; other codes go to errorLiveData with rc and rd.
 */
public class ImageUploadObserver extends BaseObserver {

    public final ReportViewModel reportViewModel;

    public ImageUploadObserver(ReportViewModel reportViewModel, BaseViewModel viewModel) {
        super(viewModel);
        this.reportViewModel = reportViewModel;
    }

    @Override
    public void onNext(Object o) {
        // The upload chain may hand over the raw body; it is parsed like the feedback upload.
        final BaseResponse<String> response = (BaseResponse<String>) (o instanceof ResponseBody
                ? PlainBaseResponseConverter.INSTANCE.apply(o) : o);
        String rc = response.getRc();
        if ("0".equals(rc)) {
            String url = response.getModel();
            if (!TextUtils.isEmpty(url)) {
                reportViewModel.uploadData.postValue(url);
            }
        } else {
            reportViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
