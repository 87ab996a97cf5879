/*
 * Runs an exam search screen with a wrapping list of past searches, a wrapping list of keywords
 * and a result list whose empty view is an inflated header. initListeners fetches three view
 * models from this activity's ViewModelStore and observes their LiveData fields; initViews builds
 * the lists and then asks the history and cutting-spec models to load. Each edit of the search
 * field stores the trimmed text in keyword and either starts a search or clears the results.
 * searchKeyword sends the request off the main thread and passes the results to ExamViewModel
 * through a SearchCallback.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.databinding.ExamSearchBinding;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.ExamAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.HistoryAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.KeyWordAdapter;

import app.mvvm.listener.ActivityItemClickListener;
import app.mvvm.listener.ExamItemClickListener;
import app.mvvm.listener.ExamSearchEditorActionListener;
import app.mvvm.listener.ExamSearchErrorObserver;
import app.mvvm.listener.ExamSearchObserver;
import app.mvvm.listener.ExamSearchResultObserver;

import java.util.HashMap;

import app.viewmodel.CuttingSpecViewModel;
import app.viewmodel.ExamViewModel;
import app.viewmodel.HistoryViewModel;
import app.viewmodel.SearchCallback;

import app.network.ApiClient;
import app.network.ExamListConverter;
import app.network.ApiConstants;
import app.util.RxLifecycleUtils;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import app.mvvm.listener.PreviewButtonClickListener;
import app.mvvm.listener.PreviewFooterClickListener;
import app.mvvm.listener.RequestRetryPolicy;
import app.util.RequestUtils;

import com.prilario.gmidphoto.widget.SpaceItemDecoration;
import app.mvvm.listener.ActivityClickListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ExamSearchActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Trimmed text of the search field, rewritten on every edit; searchKeyword compares it with
     * the keyword captured when a request started, to drop replies that are out of date.
     */
    public String keyword;

    public CuttingSpecViewModel cuttingSpecViewModel;
    public HistoryViewModel historyViewModel;
    public ExamViewModel examViewModel;

    public HistoryAdapter historyAdapter;
    public KeyWordAdapter keyWordAdapter;
    public ExamAdapter examAdapter;

    public View headerView;
    public TextView headerText;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        return ExamSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        // Both chip lists below use FlexboxLayoutManager with ROW direction and WRAP, so items run
        // left to right and break onto new rows instead of scrolling sideways.
        initToolbar(getResources().getString(R.string.exam_search));

        ((ExamSearchBinding) binding).historyRecycler.setLayoutManager(new FlexboxLayoutManager(this));
        ((FlexboxLayoutManager) ((ExamSearchBinding) binding).historyRecycler.getLayoutManager()).setFlexDirection(FlexDirection.ROW);
        ((FlexboxLayoutManager) ((ExamSearchBinding) binding).historyRecycler.getLayoutManager()).setFlexWrap(FlexWrap.WRAP);
        historyAdapter = new HistoryAdapter();
        ((ExamSearchBinding) binding).historyRecycler.setAdapter(historyAdapter);

        ((ExamSearchBinding) binding).keyWordRecycler.setLayoutManager(new FlexboxLayoutManager(this));
        ((FlexboxLayoutManager) ((ExamSearchBinding) binding).keyWordRecycler.getLayoutManager()).setFlexDirection(FlexDirection.ROW);
        ((FlexboxLayoutManager) ((ExamSearchBinding) binding).keyWordRecycler.getLayoutManager()).setFlexWrap(FlexWrap.WRAP);
        keyWordAdapter = new KeyWordAdapter();
        ((ExamSearchBinding) binding).keyWordRecycler.setAdapter(keyWordAdapter);

        ((ExamSearchBinding) binding).examRecycler.setLayoutManager(new LinearLayoutManager(context));
        ((ExamSearchBinding) binding).examRecycler.setHasFixedSize(true);
        ((ExamSearchBinding) binding).examRecycler.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5)));
        // The header is inflated with examRecycler as parent only for layout params and is not
        // attached; setEmptyView below makes the adapter show it whenever the result list holds no
        // items.
        headerView = LayoutInflater.from(context).inflate(R.layout.rv_exam_search_header, ((ExamSearchBinding) binding).examRecycler, false);
        headerText = headerView.findViewById(R.id.tv_header_text);
        examAdapter = new ExamAdapter();
        examAdapter.setEmptyView(headerView);
        ((ExamSearchBinding) binding).examRecycler.setAdapter(examAdapter);
        // historyViewModel and cuttingSpecViewModel are assigned in initListeners, so that method
        // must run before initViews or these calls throw NullPointerException.
        historyViewModel.loadHistory();
        cuttingSpecViewModel.loadSpecs(this);
    }

    @Override
    public final void initData() {
        ((ExamSearchBinding) binding).searchEditText.setOnEditorActionListener(new ExamSearchEditorActionListener(this));
        ((ExamSearchBinding) binding).searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length check uses the trimmed text, which keyword keeps for searchKeyword to
                // read.
                keyword = s.toString().trim();
                int length = keyword.length();

                // Whitespace-only input trims to length zero and takes the clearing branch, so
                // typing only spaces never sends a request.
                if (length > 0) {
                    // Every non-empty change sends a new request with no debounce; replies for
                    // earlier text are discarded by the filter in searchKeyword once keyword has
                    // changed.
                    searchKeyword();
                } else {
                    ((ExamSearchBinding) binding).noResultLayout.setVisibility(View.GONE);
                    // Passing null empties the result list, which brings back the empty view set
                    // in initViews. The no-result layout is hidden first so the two do not show
                    // together.
                    examAdapter.setNewData(null);
                }
            }
        });
        ((ExamSearchBinding) binding).clearButton.setOnClickListener(new PreviewFooterClickListener(this, 3));

        historyAdapter.setOnItemClickListener(new ActivityItemClickListener(4, this));
        keyWordAdapter.setOnItemClickListener(new ActivityClickListener(4, this));
        examAdapter.setOnItemClickListener(new ExamItemClickListener(this));
        // The header sits in the empty view, not in the adapter's items, so it gets its own click
        // listener instead of relying on examAdapter's item listener.
        headerText.setOnClickListener(new PreviewButtonClickListener(this, 3));

    }

    /**
     * NewInstanceFactory builds each view model through a no-argument constructor, and the
     * instances are kept in this activity's ViewModelStore. Each observer class is built with this
     * activity and an int, and the same class is registered on several sources with different
     * ints; ExamSearchObserver, for example, gets 0, 1 and 2 for three different LiveData fields.
     */
    @Override
    public final void initListeners() {
        // 初始化 ViewModel
        cuttingSpecViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(CuttingSpecViewModel.class);
        historyViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(HistoryViewModel.class);
        examViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(ExamViewModel.class);
        cuttingSpecViewModel.searchLiveData.observe(this, new ExamSearchObserver(this, 0));
        cuttingSpecViewModel.resultLiveData.observe(this, new ExamSearchResultObserver(this, 0));
        cuttingSpecViewModel.errorLiveData.observe(this, new ExamSearchErrorObserver(this, 0));

        historyViewModel.historyLiveData.observe(this, new ExamSearchObserver(this, 1));

        examViewModel.resultLiveData.observe(this, new ExamSearchResultObserver(this, 1));
        examViewModel.errorLiveData.observe(this, new ExamSearchErrorObserver(this, 1));
        examViewModel.searchLiveData.observe(this, new ExamSearchObserver(this, 2));
    }


    /**
     * Copies keyword into currentKeyword and builds the request parameters from it.
     * ExamListConverter maps the raw body on an io thread, and results reach the main thread
     * before the filter runs. Binding through RxLifecycleUtils ties the subscription to this
     * activity's lifecycle.
     */
    public final void searchKeyword() {
        ExamViewModel viewModel = examViewModel;
        final String currentKeyword = keyword;
        int defaultCode = ApiConstants.DEFAULT_CODE;
        // Request the exams matching the keyword, retried and bound to this activity's lifecycle
        HashMap params = RequestUtils.buildParams("keyword", currentKeyword);
        Observable<ResponseBody> call = ApiClient.getApiService().searchExam(params);
        ExamListConverter retryPolicy = ExamListConverter.INSTANCE;
        Observable request = call.map(retryPolicy).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object result) {
                        // Example: the user types "ab", then "abc". The reply for "ab" arrives
                        // while keyword is "abc", so it fails this test and never reaches the
                        // callback.
                        return TextUtils.equals(currentKeyword, keyword);
                    }
                });
        SearchCallback callback = new SearchCallback(viewModel, viewModel);
        ((ObservableSubscribeProxy) request.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(callback);
    }


}
