package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.prilario.gmidphoto.mvvm.model.ArticleBean;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.ExamCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;

import java.util.List;

/**
 * Exam screens' results. The screens send the requests themselves and hand the replies to the
 * callbacks named below; failures arrive on errorLiveData and the end of each request on
 * loadingLiveData (BaseObserver).
 */
public class ExamViewModel extends BaseViewModel {

    //考试分类 (CategoryCallback)
    public MutableLiveData<List<ExamCategoryResponse>> categoryData = new MutableLiveData<>();
    //科目文章 (ArticlesCallback)
    public MutableLiveData<List<ArticleBean>> articlesData = new MutableLiveData<>();
    //科目详情 (SpecCallback)
    public MutableLiveData<ExamResponse> firstFileData = new MutableLiveData<>();
    //报考套餐 (PackageCallback)
    public MutableLiveData<Object> loginData = new MutableLiveData<>();
    //搜索结果 (SearchCallback)
    public MutableLiveData<List<ExamResponse>> searchLiveData = new MutableLiveData<>();

    // The screens observe the base failures and request ends under these names as well.
    public MutableLiveData<ErrorBean> specData = errorLiveData;
    public MutableLiveData<Boolean> secondFileData = loadingLiveData;
    public MutableLiveData<Boolean> resultLiveData = loadingLiveData;
}
