/*
 * Handles the make-check response on the photo screen by storing the returned watermark URL list
 * on the activity and loading the URL at the selected index as the preview.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.MakeCheckBean;
import com.prilario.gmidphoto.mvvm.model.MakeCheckResponse;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

public final class MakeCheckObserver2 implements Observer {
    public final MakePhotoActivity activity;

    public MakeCheckObserver2(MakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        MakePhotoActivity a = this.activity;
        MakeCheckResponse response = (MakeCheckResponse) value;
        MakeCheckBean result = response.getResult();
        // A null result leaves both lists and the preview as they were.
        if (result != null) {
            String url = null;
            // payMode "1" keeps the list in imgWatermarkUrls; any other mode keeps it in
            // highImgWatermarkUrls.
            if ("1".equals(a.payMode)) {
                a.imgWatermarkUrls = result.getImg_wm_url_list();
                // selectedIndex must lie inside the new list: index 2 picks the third URL, while
                // an index past the end throws IndexOutOfBoundsException.
                url = a.imgWatermarkUrls.get(a.selectedIndex);
            } else {
                a.highImgWatermarkUrls = result.getImg_wm_url_list();
                url = a.highImgWatermarkUrls.get(a.selectedIndex);
            }
            a.loadPreviewImage(url, true);
        }
    }
}
