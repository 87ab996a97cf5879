/*
 * Holds LiveData for the home, spec and clothes screens. clothesCategories is filled by
 * ClothesCallback and specTags by SpecTagsCallback, each only with a non-empty list. Failures from
 * both go to the inherited errorLiveData.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.ClothesCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.HomeResponse;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.SpecDetailsResponse;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

import java.util.List;

public class ClothesViewModel extends BaseViewModel {

    public MutableLiveData<HomeResponse> home = new MutableLiveData<>();
    public MutableLiveData<List<SpecCategoryResponse>> specCategories = new MutableLiveData<>();
    public MutableLiveData<List<SpecResponse>> specs = new MutableLiveData<>();
    public MutableLiveData<SpecDetailsResponse> specDetails = new MutableLiveData<>();
    public MutableLiveData<List<String>> specTags = new MutableLiveData<>();
    public MutableLiveData<List<ClothesCategoryResponse>> clothesCategories = new MutableLiveData<>();

}
