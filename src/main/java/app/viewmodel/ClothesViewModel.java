package app.viewmodel;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.ClothesCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.HomeResponse;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.SpecDetailsResponse;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

import java.util.List;

/**
 * specTags and clothesCategories are only posted non-empty lists, by SpecTagsCallback and
 * ClothesCallback. Any empty result arrives as error "-999".
 */
public class ClothesViewModel extends BaseViewModel {

    public b.o.o<HomeResponse> home = new b.o.o<>();
    public b.o.o<List<SpecCategoryResponse>> specCategories = new b.o.o<>();
    public b.o.o<List<SpecResponse>> specs = new b.o.o<>();
    public b.o.o<SpecDetailsResponse> specDetails = new b.o.o<>();
    public b.o.o<List<String>> specTags = new b.o.o<>();
    public b.o.o<List<ClothesCategoryResponse>> clothesCategories = new b.o.o<>();

}
