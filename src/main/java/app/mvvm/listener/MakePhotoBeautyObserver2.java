/*
 * Takes a local beauty response from LiveData, keeps its beauty intermediate result on the
 * make-photo activity, and then shows a fixed toast.
 */
package app.mvvm.listener;

import android.util.Base64;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.LocalBeautyResponse;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

//请求中间参数
final public class MakePhotoBeautyObserver2 implements Observer {
    public final MakePhotoActivity activity;

    @Override
    public final void onChanged(Object o) {
        LocalBeautyResponse response = (LocalBeautyResponse) o;
        // The string is stored on the activity, so it outlives this callback; getResult() must not
        // be null.
        activity.intermediateResult = response.getResult().getBeauty_intermediate_result();
        // Base64.decode throws IllegalArgumentException on malformed input, and in that case the
        // toast below is not shown.
        Base64.decode(activity.intermediateResult, Base64.DEFAULT);
        ToastUtils.showErrorToast(activity, "\u8fd4\u56de\u4e2d\u95f4\u53c2\u6570\u6210\u529f");
    }

    public MakePhotoBeautyObserver2(MakePhotoActivity activity) {
        this.activity = activity;
    }
}
