/*
 * Requests the spec categories, one spec's details and a one-key made photo from the API service.
 * Each request is an Rx chain that converts the raw reply, works on the io scheduler, delivers on
 * the main thread and ends in an anonymous BaseObserver. That observer checks rc: on "0" a
 * non-null model is posted to the one LiveData for that request, and a null model posts nothing;
 * any other rc posts an ErrorBean of rc and rd to errorLiveData. Most public fields are not new
 * streams but further references to specsData, specData, photoResult, printSpecs, loadingLiveData
 * or errorLiveData, so every screen's name sees the same values. loadSpecInfo and makePhoto only
 * forward to loadSpecDetails and makeOneKeyPhoto.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OneKeyPicResponse;
import com.prilario.gmidphoto.mvvm.model.PrintCfgResponse;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.SpecDetailsResponse;

import java.util.HashMap;
import java.util.List;

import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.BaseObserver;
import app.network.OneKeyPicConverter;
import app.network.SpecCategoryListConverter;
import app.network.SpecDetailsConverter;
import app.util.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Spec data and the one-key photo: the spec categories (specsData), one spec's details
 * (specData), a made photo (photoResult) and the print configuration (printSpecs). Failures arrive on errorLiveData, the end of each
 * request on loadingLiveData.
 */
public class CuttingSpecViewModel extends BaseViewModel {

    /**
     * Field initialisers run in textual order, so each alias below must stay after the field it
     * copies; an alias written above would hold null instead of the shared LiveData.
     */
    public MutableLiveData<List<SpecCategoryResponse>> specsData = new MutableLiveData<>();
    public MutableLiveData<SpecDetailsResponse> specData = new MutableLiveData<>();
    /**
     * specDetailsData is the same object as specData, not a copy, so a value posted by
     * loadSpecDetails reaches observers of either name, and of specLiveData and specResultData
     * too.
     */
    public MutableLiveData<SpecDetailsResponse> specDetailsData = specData;
    public MutableLiveData<OneKeyPicResponse> photoResult = new MutableLiveData<>();
    //冲印规格和套餐 (CuttingSpecObserver)
    public MutableLiveData<PrintCfgResponse> printSpecs = new MutableLiveData<>();
    //抠图结果的地址 (ExportDataObserver 0)
    public MutableLiveData<String> cutoutResult = new MutableLiveData<>();
    // The exam search screen observes the spec categories and the request ends under these names.
    public MutableLiveData<List<SpecCategoryResponse>> searchLiveData = specsData;
    /**
     * loadingLiveData and errorLiveData come from BaseViewModel, whose initialisers run before
     * this class's, so these aliases get the base streams rather than null.
     */
    public MutableLiveData<Boolean> resultLiveData = loadingLiveData;
    // The same streams under the names PhotoRepairActivity observes.
    public MutableLiveData<OneKeyPicResponse> specPhoto = photoResult;
    public MutableLiveData<PrintCfgResponse> specOptions = printSpecs;
    /**
     * loading, loadingData, successData and specFailData are all loadingLiveData as well; whatever
     * their names suggest, each gets exactly what loadingLiveData gets.
     */
    public MutableLiveData<Boolean> loading = loadingLiveData;
    public MutableLiveData<ErrorBean> error = errorLiveData;
    public MutableLiveData<ErrorBean> errorData = errorLiveData;
    public MutableLiveData<Boolean> loadingData = loadingLiveData;
    public MutableLiveData<Boolean> successData = loadingLiveData;
    public MutableLiveData<SpecDetailsResponse> specLiveData = specData;
    // ScanResultActivity's names for the same streams.
    public MutableLiveData<SpecDetailsResponse> specResultData = specData;
    public MutableLiveData<PrintCfgResponse> picResultData = printSpecs;
    public MutableLiveData<Boolean> specFailData = loadingLiveData;
    public MutableLiveData<ErrorBean> specErrorData = errorLiveData;
    public MutableLiveData<OneKeyPicResponse> makePhotoData = photoResult;

    /**
     * 规格分类 with their specs.
     */
    public void loadSpecs(LifecycleOwner owner) {
        // The empty map sends no parameters; SpecCategoryListConverter turns the reply into a
        // BaseResponse holding the category list before the rc check, and owner is handed to
        // RxLifecycleUtils.bindLifecycle.
        ApiClient.getApiService().getSpecCategories(new HashMap<String, Object>())
                .map(SpecCategoryListConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<SpecCategoryResponse>> response = (BaseResponse<List<SpecCategoryResponse>>) o;
                        String rc = response.getRc();
                        // A success with a null model posts nothing, so observers keep the earlier
                        // list; an rc such as "1" takes the else branch with the server's rd.
                        if ("0".equals(rc)) {
                            List<SpecCategoryResponse> specs = response.getModel();
                            if (specs != null) {
                                CuttingSpecViewModel.this.specsData.postValue(specs);
                            }
                        } else {
                            CuttingSpecViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * 规格详情 of specId. extra is not sent.
     */
    public void loadSpecInfo(int specId, LifecycleOwner owner, String extra) {
        // Forwards every argument unchanged, so both names behave the same.
        loadSpecDetails(specId, owner, extra);
    }

    public void loadSpecDetails(int specId, LifecycleOwner owner, String extra) {
        HashMap<String, Object> map = new HashMap<>();
        // Only specid goes into the map, with a lower-case key; extra is not read here either.
        map.put("specid", specId);
        ApiClient.getApiService().getSpecInfo(map)
                .map(SpecDetailsConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<SpecDetailsResponse> response = (BaseResponse<SpecDetailsResponse>) o;
                        String rc = response.getRc();
                        if ("0".equals(rc)) {
                            SpecDetailsResponse details = response.getModel();
                            if (details != null) {
                                CuttingSpecViewModel.this.specData.postValue(details);
                            }
                        } else {
                            CuttingSpecViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }

    /**
     * ScanResultActivity's name for makeOneKeyPhoto (light, skin, slim and sharp are the bright,
     * smooth, thin-face and sharp factors).
     */
    public void makePhoto(LifecycleOwner owner, String imageUrl, String id, int dpi, int pxWidth, int pxHeight,
            String bgColor, String bgColor2, int light, int skin, int slim, int sharp, String clothesId,
            int preview, int minFileSize, int maxFileSize) {
        // Arguments pass by position: light, skin, slim and sharp land in brightFactor,
        // smoothFactor, thinFaceFactor and sharpFactor; all are ints, so swapping two would still
        // compile and send the wrong factor.
        makeOneKeyPhoto(owner, imageUrl, id, dpi, pxWidth, pxHeight, bgColor, bgColor2, light, skin, slim, sharp,
                clothesId, preview, minFileSize, maxFileSize);
    }

    /**
     * 一键制作: the photo at imageUrl made to pxWidth x pxHeight at dpi on the background colours,
     * with the beauty factors and clothes, its file size kept between minFileSize and maxFileSize
     * (KB). preview 1 asks for a watermarked preview.
     */
    public void makeOneKeyPhoto(LifecycleOwner owner, String imageUrl, String id, int dpi, int pxWidth,
            int pxHeight, String bgColor, String bgColor2, int brightFactor, int smoothFactor,
            int thinFaceFactor, int sharpFactor, String clothesId, int preview, int minFileSize,
            int maxFileSize) {
        // Every value is put even when null, which HashMap allows, and ints are boxed; for example
        // dpi 300 goes in under key dpi as Integer 300.
        HashMap<String, Object> map = new HashMap<>();
        map.put("imageurl", imageUrl);
        map.put("id", id);
        map.put("dpi", dpi);
        map.put("pxWidth", pxWidth);
        map.put("pxHeight", pxHeight);
        map.put("bgColor", bgColor);
        map.put("bgColor2", bgColor2);
        map.put("brightFactor", brightFactor);
        map.put("smoothFactor", smoothFactor);
        map.put("thinFaceFactor", thinFaceFactor);
        map.put("sharpFactor", sharpFactor);
        // The key is spelt clothesID, unlike the parameter clothesId; keep it as written when
        // editing.
        map.put("clothesID", clothesId);
        map.put("preview", preview);
        map.put("minFileSize", minFileSize);
        map.put("maxFileSize", maxFileSize);
        ApiClient.getApiService().makeOneKeyPhoto(map)
                .map(OneKeyPicConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<OneKeyPicResponse> response = (BaseResponse<OneKeyPicResponse>) o;
                        String rc = response.getRc();
                        // Only rc "0" with a non-null photo reaches photoResult, and through it
                        // specPhoto and makePhotoData.
                        if ("0".equals(rc)) {
                            OneKeyPicResponse photo = response.getModel();
                            if (photo != null) {
                                CuttingSpecViewModel.this.photoResult.postValue(photo);
                            }
                        } else {
                            CuttingSpecViewModel.this.errorLiveData.postValue(new ErrorBean(rc, response.getRd()));
                        }
                    }
                });
    }
}
