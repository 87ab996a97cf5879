package app.viewmodel;

import android.text.TextUtils;

import app.base.BaseViewModel;
import app.network.BaseObserver;
import app.network.PlainBaseResponseConverter;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import okhttp3.ResponseBody;

/**
 * One uploaded report image, delivered on the main thread: sets its URL (the model) on uploadData
 * on rc "0", so each of several uploads reaches the screen (postValue would keep only the last of
 * two quick ones). Null or empty text sets nothing; other codes go to errorLiveData with rc and rd.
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
                reportViewModel.uploadData.setValue(url);
            }
        } else {
            reportViewModel.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
