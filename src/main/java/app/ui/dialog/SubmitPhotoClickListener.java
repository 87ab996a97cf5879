/*
 * Handles the save choice of SavePhotoDialog. It dismisses the dialog, sets selectedTab to "1" on
 * MakePhotoActivity, picks the watermarked URLs for the current selection, stores the result URL
 * as savedUrl, and posts a save request with the photo's details. The request runs on the io
 * scheduler and its response is mapped by BaseResponseParserG. The result is delivered on the main
 * thread to a SaveObserver of the activity's AlbumViewModel, with the subscription tied to the
 * activity's lifecycle. With no listener set, only the dismissal happens.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import app.mvvm.listener.MakePhotoCallbackImpl;
import app.viewmodel.AlbumViewModel;
import app.viewmodel.SaveObserver;
import app.network.ApiClient;
import app.network.BaseResponseParserG;
import app.network.Constants;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

import app.util.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Objects;

public final class SubmitPhotoClickListener implements View.OnClickListener {
    public final SavePhotoDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SavePhotoDialog savePhotoDialog = this.dialog;
        savePhotoDialog.dismiss();
        SavePhotoDialog.OnSavePhotoListener onSavePhotoListener = savePhotoDialog.listener;
        if (onSavePhotoListener != null) {
            MakePhotoCallbackImpl makePhotoCallbackImpl = (MakePhotoCallbackImpl) onSavePhotoListener;
            MakePhotoActivity photoActivity = makePhotoCallbackImpl.activity;
            photoActivity.selectedTab = "1";
            String sourceUrl = photoActivity.originalFile;
            String noClothesUrl;
            // payMode "1" takes the URL from imgWatermarkUrls, and any other value takes it from
            // highImgWatermarkUrls. selectedIndex must be in range for the chosen list.
            if ("1".equals(photoActivity.payMode)) {
                noClothesUrl = photoActivity.imgWatermarkUrls.get(photoActivity.selectedIndex);
            } else {
                noClothesUrl = photoActivity.highImgWatermarkUrls.get(photoActivity.selectedIndex);
            }

            // Example: payMode "2", clothesCode "C1" and selectedIndex 0 give noclourl =
            // highImgWatermarkUrls[0] and resurl = highClothesWatermarkUrls[0]. With clothesCode
            // empty, both are highImgWatermarkUrls[0].
            String resultUrl;
            // With an empty or null clothesCode, the result URL equals the no-clothes URL.
            // Otherwise it comes from clothesWatermarkUrls or highClothesWatermarkUrls, chosen by
            // the same payMode rule.
            if (TextUtils.isEmpty(makePhotoCallbackImpl.activity.clothesCode)) {
                resultUrl = noClothesUrl;
            } else if ("1".equals(makePhotoCallbackImpl.activity.payMode)) {
                resultUrl = photoActivity.clothesWatermarkUrls.get(photoActivity.selectedIndex);
            } else {
                resultUrl = photoActivity.highClothesWatermarkUrls.get(photoActivity.selectedIndex);
            }

            // Gson serializes null as the four-character text "null", so fairlevel is always sent
            // as that string.
            String fairLevel = new Gson().toJson((Object) null);
            // backgroundColors goes into the map as a JSON string, not as the collection object
            // itself.
            String bgColor = new Gson().toJson(makePhotoCallbackImpl.activity.backgroundColors);
            MakePhotoActivity activity = makePhotoCallbackImpl.activity;
            String picId = activity.selectedColorName;
            String picName = activity.specName;
            // savedUrl is assigned before the request is sent, so it holds resultUrl whether or
            // not the save succeeds.
            activity.savedUrl = resultUrl;
            int specId = activity.specId;
            String clothes = activity.clothesCode;
            AlbumViewModel resultViewModel = activity.resultViewModel;
            // Fails fast with a NullPointerException if the activity has no view model yet, before
            // any request is built.
            Objects.requireNonNull(resultViewModel);
            int defaultIndex = Constants.DEFAULT_INDEX;
            // The keys are the request's field names; specId is stored as a boxed Integer.
            HashMap<String, Object> map = new HashMap<>();
            map.put("picid", picId);
            map.put("picname", picName);
            map.put("sourceurl", sourceUrl);
            map.put("noclourl", noClothesUrl);
            map.put("resurl", resultUrl);
            map.put("specid", specId);
            map.put("clothes", clothes);
            map.put("fairlevel", fairLevel);
            map.put("bgcolor", bgColor);
            ApiClient.getApiService().savePhoto(map)
                    .map(BaseResponseParserG.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLifecycleUtils.bindLifecycle(activity))
                    .subscribe(new SaveObserver(resultViewModel, resultViewModel));
        }
    }

    public SubmitPhotoClickListener(SavePhotoDialog dialog) {
        this.dialog = dialog;
    }
}
