/*
 * Shows the details of one exam spec. initViews reads the spec id and name from the launching
 * intent, fills the title views, and prepares an article RecyclerView with an empty view and a
 * WebView. It then requests the article list and the spec detail, and their results reach
 * callbacks holding the ExamViewModel whose LiveData initListeners observes. Two tabs switch
 * between the WebView and the article list through mCurrentTab and updateTabSelection. onClick
 * dispatches on view id: the three file entries open a BottomDialog for an "http" URL, the package
 * entry sends a request, and the rest switch tabs or navigate. An UpdateUserInfoEvent reloads the
 * spec detail.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import app.util.NetUtils;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.ArticleBean;
import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.ArticleAdapter;

import app.util.ToastUtils;
import app.util.JsonUtils;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import app.util.RxLifecycleUtils;
import app.databinding.ExamDetailsBinding;
import app.mvvm.listener.ChromeClient;
import app.mvvm.listener.ExamFileObserver;
import app.mvvm.listener.ExamTextObserver;
import app.mvvm.listener.LoginResultObserver;
import app.mvvm.listener.ExamDetailsScrollListener;
import app.mvvm.listener.ViewClient;
import app.ui.dialog.BottomDialog;
import app.viewmodel.ArticlesCallback;
import app.viewmodel.ExamViewModel;
import app.viewmodel.PackageCallback;
import app.viewmodel.SpecCallback;
import app.network.ApiConstants;
import app.network.ApiClient;
import app.network.ExamSpecConverter;
import app.network.ArticleListConverter;
import app.mvvm.listener.JsonMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 科目详情页
 */
public class ExamDetailsActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    public static final int DEFAULT_ID = 0;

    /**
     * Replaced in initViews. It becomes -1 when the intent has no "spec_id".
     */
    public int mSpecId = DEFAULT_ID;
    /**
     * Read from the intent in initViews. It is null when "spec_name" is absent, and then both
     * title views get empty text.
     */
    public String mSpecName;

    // 当前被选中的 tab：1-考试须知，2-考试科目信息
    public String mCurrentTab = "1";

    // 文章列表适配器
    public ArticleAdapter articleAdapter;
    // 文章列表数据
    public List<ArticleBean> articleBeans = new ArrayList<>();
    // 空布局
    public View emptyView;

    /**
     * The three file URLs are read in onClick. A null or empty value shows a string-resource
     * toast, and a value not starting with "http" is itself shown as the error text.
     */
    public String firstUrl;
    public String secondUrl;
    public String thirdUrl;

    /**
     * Obtained through ViewModelProvider, so every request callback this activity builds receives
     * the same instance.
     */
    public ExamViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent and not attached; the root is cast to ConstraintLayout at the
        // return.
        View view = getLayoutInflater().inflate(2131492902, null, false);
        // id is reassigned before each lookup, so the exception names the first missing view.
        int id = 2131296495;
        // 依次查找必需的子控件，缺失时抛出异常
        missingView:
        {
            // Views that are only checked for presence, like this one and several below, are not
            // handed to the binding.
            if (ToastUtils.findChildViewById(2131296495, view) == null) break missingView;
            id = 2131296499;
            ConstraintLayout clTop = (ConstraintLayout) ToastUtils.findChildViewById(2131296499, view);
            if (clTop == null) break missingView;
            id = 2131296685;
            ImageView ivBack = (ImageView) ToastUtils.findChildViewById(2131296685, view);
            if (ivBack == null) break missingView;
            id = 2131296821;
            LinearLayout llFirstFile = (LinearLayout) ToastUtils.findChildViewById(2131296821, view);
            if (llFirstFile == null) break missingView;
            id = 2131296848;
            LinearLayout llSecondFile = (LinearLayout) ToastUtils.findChildViewById(2131296848, view);
            if (llSecondFile == null) break missingView;
            id = 2131296858;
            LinearLayout llThirdFile = (LinearLayout) ToastUtils.findChildViewById(2131296858, view);
            if (llThirdFile == null) break missingView;
            id = 2131296864;
            LinearLayout llRemind = (LinearLayout) ToastUtils.findChildViewById(2131296864, view);
            if (llRemind == null) break missingView;
            id = 2131296929;
            NestedScrollView scrollView = (NestedScrollView) ToastUtils.findChildViewById(2131296929, view);
            if (scrollView == null) break missingView;
            id = 2131296976;
            RecyclerView rvArticle = (RecyclerView) ToastUtils.findChildViewById(2131296976, view);
            if (rvArticle == null) break missingView;
            id = 2131297204;
            if (ToastUtils.findChildViewById(2131297204, view) == null) break missingView;
            id = 2131297205;
            TextView tvDesc = (TextView) ToastUtils.findChildViewById(2131297205, view);
            if (tvDesc == null) break missingView;
            id = 2131297208;
            TextView tvPackage = (TextView) ToastUtils.findChildViewById(2131297208, view);
            if (tvPackage == null) break missingView;
            id = 2131297254;
            TextView tvTabInfo = (TextView) ToastUtils.findChildViewById(2131297254, view);
            if (tvTabInfo == null) break missingView;
            id = 2131297291;
            if (ToastUtils.findChildViewById(2131297291, view) == null) break missingView;
            id = 2131297292;
            TextView tvTitle = (TextView) ToastUtils.findChildViewById(2131297292, view);
            if (tvTitle == null) break missingView;
            id = 2131297293;
            TextView tvHint = (TextView) ToastUtils.findChildViewById(2131297293, view);
            if (tvHint == null) break missingView;
            id = 2131297332;
            TextView tvTabNotice = (TextView) ToastUtils.findChildViewById(2131297332, view);
            if (tvTabNotice == null) break missingView;
            id = 2131297342;
            TextView tvSpecDetail = (TextView) ToastUtils.findChildViewById(2131297342, view);
            if (tvSpecDetail == null) break missingView;
            id = 2131297395;
            if (ToastUtils.findChildViewById(2131297395, view) == null) break missingView;
            id = 2131297401;
            TextView tvLabel = (TextView) ToastUtils.findChildViewById(2131297401, view);
            if (tvLabel == null) break missingView;
            id = 2131297491;
            TextView tvSpecName = (TextView) ToastUtils.findChildViewById(2131297491, view);
            if (tvSpecName == null) break missingView;
            id = 2131297565;
            View lineInfo = ToastUtils.findChildViewById(2131297565, view);
            if (lineInfo == null) break missingView;
            id = 2131297569;
            View lineNotice = ToastUtils.findChildViewById(2131297569, view);
            if (lineNotice == null) break missingView;
            id = 2131297574;
            if (ToastUtils.findChildViewById(2131297574, view) == null) break missingView;
            id = 2131297575;
            if (ToastUtils.findChildViewById(2131297575, view) == null) break missingView;
            id = 2131297600;
            if (ToastUtils.findChildViewById(2131297600, view) == null) break missingView;
            id = 2131297605;
            WebView webView = (WebView) ToastUtils.findChildViewById(2131297605, view);
            if (webView == null) break missingView;
            // Only the twenty views held in locals, plus the root, go into ExamDetailsBinding, in
            // this fixed constructor order.
            return new ExamDetailsBinding((ConstraintLayout) view, clTop, ivBack, llFirstFile, llSecondFile,
                    llThirdFile, llRemind, scrollView, rvArticle, tvDesc, tvPackage, tvTabInfo, tvTitle, tvHint,
                    tvTabNotice, tvSpecDetail, tvLabel, tvSpecName, lineInfo, lineNotice, webView);
        }
        // Reached only through a break; the message carries the full resource name of the missing
        // view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // 接收上个页面传过来的数据
        Intent intent = getIntent();
        // The value is -1 when "spec_id" is absent. That -1 is then sent as "specid" in the
        // article, spec and package requests and forwarded to SpecDetailsActivity.
        mSpecId = intent.getIntExtra("spec_id", -1);
        mSpecName = intent.getStringExtra("spec_name");

        ((ExamDetailsBinding) binding).tvTitle.setText(mSpecName);
        ((ExamDetailsBinding) binding).tvSpecName.setText(mSpecName);

        ((ExamDetailsBinding) binding).rvArticle.setLayoutManager(new LinearLayoutManager(context));
        ((ExamDetailsBinding) binding).rvArticle.setHasFixedSize(true);
        // Inflated with rvArticle as parent only for layout parameters, since attach is false. The
        // adapter shows this view in place of rows when it has no data.
        emptyView = LayoutInflater.from(context).inflate(2131493015, ((ExamDetailsBinding) binding).rvArticle, false);
        articleAdapter = new ArticleAdapter();
        articleAdapter.setEmptyView(emptyView);
        ((ExamDetailsBinding) binding).rvArticle.setAdapter(articleAdapter);

        // 初始化 Tab 状态
        updateTabSelection(mCurrentTab);

        // LOAD_NO_CACHE makes each page load skip the cache and go to the network. A wide viewport
        // with overview mode scales the page to the screen width. MIXED_CONTENT_ALWAYS_ALLOW lets
        // an https page load http sub-resources.
        WebSettings webSettings = ((ExamDetailsBinding) binding).webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        ((ExamDetailsBinding) binding).webView.setWebChromeClient(new ChromeClient());
        ((ExamDetailsBinding) binding).webView.setWebViewClient(new ViewClient());

        // Null if initListeners has not run yet.
        ExamViewModel viewModel = this.viewModel;
        // The article request sends only "specid". Unlike loadSpecDetail, it is sent without a
        // network check and without showing loading.
        int specId = this.mSpecId;
        int status = ApiConstants.status;
        HashMap<String, Object> map = new HashMap<>();
        map.put("specid", specId);
        Observable<ResponseBody> call = ApiClient.getApiService().getArticles(map);
        ArticleListConverter mapper = ArticleListConverter.INSTANCE;
        Observable chain = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ArticlesCallback callback = new ArticlesCallback(viewModel, viewModel);
        ((ObservableSubscribeProxy) chain.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(callback);
        // The spec request is subscribed after the article request. The two run independently, and
        // each result reaches its own callback on the main thread.
        loadSpecDetail();
    }

    @Override
    public final void initData() {
        ((ExamDetailsBinding) binding).scrollView.setOnScrollChangeListener(new ExamDetailsScrollListener(this));

        // articleAdapter is created in initViews, so this needs initViews to have run first, or it
        // throws a NullPointerException.
        articleAdapter.setOnItemClickListener(this);

        ((ExamDetailsBinding) binding).ivBack.setOnClickListener(this);

        ((ExamDetailsBinding) binding).tvPackage.setOnClickListener(this);
        ((ExamDetailsBinding) binding).llRemind.setOnClickListener(this);
        ((ExamDetailsBinding) binding).llFirstFile.setOnClickListener(this);

        ((ExamDetailsBinding) binding).llThirdFile.setOnClickListener(this);
        ((ExamDetailsBinding) binding).llSecondFile.setOnClickListener(this);

        ((ExamDetailsBinding) binding).tvTabNotice.setOnClickListener(this);
        ((ExamDetailsBinding) binding).tvTabInfo.setOnClickListener(this);
        ((ExamDetailsBinding) binding).tvSpecDetail.setOnClickListener(this);

    }

    /**
     * Posted UpdateUserInfoEvents are delivered on the main thread, where the spec detail is
     * requested again with the current mSpecId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent event) {
        loadSpecDetail();
    }

    /**
     * With no network available this does nothing: no loading indicator, no request and no
     * message.
     */
    public final void loadSpecDetail(){
        if (NetUtils.isNetworkAvailable(this)) {
            // Loading is shown before the request, and nothing in this method hides it.
            showLoading(true);
            ExamViewModel viewModel = this.viewModel;
            int specId = this.mSpecId;
            int status = ApiConstants.status;
            HashMap<String, Object> map = new HashMap<>();
            map.put("specid", specId);
            // Same request shape as the article call, but mapped by ExamSpecConverter and
            // delivered to a SpecCallback holding the view model.
            Observable<ResponseBody> call = ApiClient.getApiService().getSpec(map);
            ExamSpecConverter mapper = ExamSpecConverter.INSTANCE;
            Observable chain = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            SpecCallback callback = new SpecCallback(viewModel, viewModel);
            ((ObservableSubscribeProxy) chain.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(callback);
        }
    }

    @Override
    public final void initListeners() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        // initViews, loadSpecDetail and the package click all read this field.
        viewModel = new ViewModelProvider(viewModelStore, factory).get(ExamViewModel.class);
        // Two observer classes are each registered twice, told apart by their integer argument.
        // ExamTextObserver handles articlesData and specData; ExamFileObserver handles
        // firstFileData and secondFileData.
        viewModel.articlesData.observe(this, new ExamTextObserver(this,0));
        viewModel.firstFileData.observe(this, new ExamFileObserver(this,0));
        viewModel.loginData.observe(this, new LoginResultObserver(5,this));
        viewModel.specData.observe(this, new ExamTextObserver(this,1));
        viewModel.secondFileData.observe(this, new ExamFileObserver(this,1));
    }


    // 更新 Tab 选中状态和内容显示状态
    public final void updateTabSelection(String tab) {
        ((ExamDetailsBinding) binding).tvTabNotice.setSelected("1".equals(tab));
        ((ExamDetailsBinding) binding).tvTabInfo.setSelected("2".equals(tab));

        // 更新内容显示
        ((ExamDetailsBinding) binding).webView.setVisibility("1".equals(tab) ? View.VISIBLE : View.GONE);
        ((ExamDetailsBinding) binding).rvArticle.setVisibility("2".equals(tab) ? View.VISIBLE : View.GONE);
        ((ExamDetailsBinding) binding).lineNotice.setVisibility("1".equals(tab) ? View.VISIBLE : View.GONE);
        ((ExamDetailsBinding) binding).lineInfo.setVisibility("2".equals(tab) ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the dialog's title and url fields before show() and registers an empty anonymous
     * OnClickBottomListener.
     */
    public final void showFileDialog(String title,String url){
        BottomDialog dialog = new BottomDialog(context);
        dialog.title = title;
        dialog.url = url;
        dialog.setOnClickBottomListener(new BottomDialog.OnClickBottomListener() {
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The case IDs are the same view IDs looked up in createBinding.
        switch (v.getId()){
            case 2131296821:
                if (TextUtils.isEmpty(firstUrl)){
                    ToastUtils.showErrorToast(this,getResources().getString(2131821085));
                    return;
                }

                if (!firstUrl.startsWith("http")){
                    ToastUtils.showErrorToast(this,firstUrl);
                    return;
                }

                showFileDialog(getResources().getString(2131820641),firstUrl);
                break;
            case 2131296848:
                if (TextUtils.isEmpty(secondUrl)){
                    ToastUtils.showErrorToast(this,getResources().getString(2131821089));
                    return;
                }

                if (!secondUrl.startsWith("http")){
                    ToastUtils.showErrorToast(this,secondUrl);
                    return;
                }

                showFileDialog(getResources().getString(2131821099),secondUrl);
                break;
            case 2131296858:
                if (TextUtils.isEmpty(thirdUrl)){
                    ToastUtils.showErrorToast(this,getResources().getString(2131821093));
                    return;
                }

                if (!thirdUrl.startsWith("http")){
                    ToastUtils.showErrorToast(this,thirdUrl);
                    return;
                }

                showFileDialog(getResources().getString(2131821248),thirdUrl);
                break;
            // The back icon leaves through removeFromStack.
            case 2131296685:
                removeFromStack();
                break;
            // Braces give this case's locals their own scope. Without a network it shows the
            // no-network notice and sends nothing. Otherwise it requests packages for mSpecId
            // through a mapper from JsonUtils.createMapper(8, call), and the result goes to a
            // PackageCallback.
            case 2131297208: {
                if (!NetUtils.isNetworkAvailable(this)){
                    showNoNetwork();
                    return;
                }
                ExamViewModel viewModel = this.viewModel;
                int specId = this.mSpecId;
                int status = ApiConstants.status;
                HashMap<String, Object> map = new HashMap<>();
                map.put("specid", specId);
                Observable<ResponseBody> call = ApiClient.getApiService().getPackages(map);
                JsonMapper mapper = JsonUtils.createMapper(8, call);
                Observable chain = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                PackageCallback callback = new PackageCallback(viewModel, viewModel);
                ((ObservableSubscribeProxy) chain.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(callback);
                break;
            }
            case 2131297332:
                // 选中 Tab考试须知
                mCurrentTab = "1";
                // "1" selects the notice tab: the WebView and lineNotice become visible, and the
                // article list and lineInfo are hidden. "2" does the reverse. Any other value
                // would deselect both tabs and hide all four views.
                updateTabSelection(mCurrentTab);
                break;
            case 2131296864:
                // Opens the reminder screen with no extras.
                openActivity(ExamRemindActivity.class);
                break;
            case 2131297254:
                // 选中 Tab考试科目信息
                mCurrentTab = "2";
                updateTabSelection(mCurrentTab);
                break;
            case 2131297342:
                // 规格详情
                Bundle specArgs = new Bundle();
                // The same keys this activity reads from its own intent in initViews.
                specArgs.putInt("spec_id",mSpecId);
                specArgs.putString("spec_name",mSpecName);
                // mSpecId is forwarded as is, including -1 when this screen was opened without
                // "spec_id".
                openActivityWithBundle(SpecDetailsActivity.class,specArgs);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true for every instance of this screen.
     */
    @Override
    public final boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * The WebView is destroyed before super.onDestroy runs.
     */
    @Override
    public final void onDestroy() {
        ((ExamDetailsBinding) binding).webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty list, or a position outside articleBeans, ends the click without any message.
        // The position is checked against articleBeans, not against the adapter's own data.
        if (articleBeans.size() == 0) {
            return;
        }
        if (position < 0 || position >= articleBeans.size()) {
            return;
        }

        // The article URL is parsed and handed to an app that handles ACTION_VIEW for it, such as
        // a browser for an https link.
        Uri uri = Uri.parse(articleBeans.get(position).getUrl());
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
