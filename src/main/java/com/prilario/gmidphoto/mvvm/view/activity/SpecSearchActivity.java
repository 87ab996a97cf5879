/*
 * Search screen for photo specs, with a four-column grid of keyword suggestions above a vertical
 * list of matching specs. initViews sets up both lists and fetches the suggestion tags, and
 * initListeners resolves ClothesViewModel and observes its specTags, specs, error and loading
 * LiveData. The listeners set in initData receive this activity. searchSpec sends the typed or
 * tapped keyword and delivers the mapped result through SpecTagsCallback into the view model.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.SearchBarBinding;
import app.mvvm.listener.SpecSearchDetailsClickListener;
import app.mvvm.listener.SpecSearchEditorListener;
import app.mvvm.listener.SpecSearchErrorObserver;
import app.mvvm.listener.SpecSearchItemClickListener;
import app.mvvm.listener.SpecSearchListObserver;
import app.mvvm.listener.SpecSearchLoadingObserver;
import app.mvvm.listener.SpecSearchResultObserver;
import app.viewmodel.ClothesViewModel;
import app.viewmodel.RecommendObserver;
import app.viewmodel.SpecTagsCallback;
import app.network.ApiClient;
import app.network.SpecListConverter;
import app.network.StringListConverter;
import app.util.RxLifecycleUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.KeyWordAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.SpecAdapter;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Activity holding both list adapters and the shared ClothesViewModel used by the search
 * observers.
 */
public class SpecSearchActivity extends BaseActivity<SearchBarBinding> {

    public ClothesViewModel specViewModel;
    public KeyWordAdapter keyWordAdapter;
    public SpecAdapter specAdapter;
    /**
     * Placeholder that the result adapter shows when it has no specs.
     */
    public View emptyView;

    // Inflates the layout and binds its views, failing on the first missing one
    @Override
    public SearchBarBinding createBinding() {
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.search_bar, null, false);
        // id always holds the view being looked up, so the exception below names the first view
        // that came back null.
        int id = R.id.search_bar;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.search_bar);
        if (constraintLayout != null) {
            id = R.id.search_field;
            EditText editText = (EditText) view.findViewById(R.id.search_field);
            if (editText != null) {
                id = R.id.recycler;
                RecyclerView recyclerView1 = (RecyclerView) view.findViewById(R.id.recycler);
                if (recyclerView1 != null) {
                    id = R.id.result_list;
                    RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.result_list);
                    if (recyclerView2 != null) {
                        id = R.id.title;
                        TextView textView = (TextView) view.findViewById(R.id.title);
                        if (textView != null) {
                            return new SearchBarBinding((LinearLayout) view, constraintLayout, editText, recyclerView1, recyclerView2, textView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the message readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // The toolbar title comes from string resources, not from the launching Intent.
        String title = getResources().getString(R.string.title_search);
        initToolbar(title);

        ((SearchBarBinding) binding).suggestionList.setLayoutManager(new GridLayoutManager(context, 4));
        ((SearchBarBinding) binding).suggestionList.setHasFixedSize(true);
        ((SearchBarBinding) binding).suggestionList.addItemDecoration(new SpaceItemDecoration(5, AutoSizeUtils.dp2px(context, 5.0F)));
        // Suggestion grid: four columns with 5dp spacing converted to pixels, and fixed size so
        // item changes do not re-measure the list.
        keyWordAdapter = new KeyWordAdapter();
        ((SearchBarBinding) binding).suggestionList.setAdapter(keyWordAdapter);

        ((SearchBarBinding) binding).resultList.setLayoutManager(new LinearLayoutManager(context));
        ((SearchBarBinding) binding).resultList.setHasFixedSize(true);
        ((SearchBarBinding) binding).resultList.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5.0F)));
        // Inflated against resultList for its layout params, but not attached, because the adapter
        // decides when to show it.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, ((SearchBarBinding) binding).resultList, false);
        specAdapter = new SpecAdapter();
        specAdapter.setEmptyView(emptyView);
        ((SearchBarBinding) binding).resultList.setAdapter(specAdapter);

        // The tags request sends an empty parameter map. Its result is mapped on the IO thread,
        // observed on the main thread, bound to the activity lifecycle and delivered to
        // RecommendObserver.
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getApiService().getSpecTags(params).map(SpecListConverter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new RecommendObserver(specViewModel, specViewModel));
    }

    @Override
    public void initData() {
        ((SearchBarBinding) binding).searchField.setOnEditorActionListener(new SpecSearchEditorListener(this));
        // Suggestion taps and result taps each get their own listener, and both receive this
        // activity.
        keyWordAdapter.setOnItemClickListener(new SpecSearchItemClickListener(this));
        specAdapter.setOnItemClickListener(new SpecSearchDetailsClickListener(this));
    }

    // Resolves the view model from the store, creating it through the factory when it is missing
    @Override
    public void initListeners() {
        // An existing ClothesViewModel in this activity's store is reused.
        specViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClothesViewModel.class);

        // All four observers are lifecycle-bound to this activity, so they receive values only
        // while it is started.
        specViewModel.specTags.observe(this, new SpecSearchListObserver(this));
        specViewModel.specs.observe(this, new SpecSearchResultObserver(this));
        specViewModel.errorLiveData.observe(this, new SpecSearchErrorObserver(this));
        specViewModel.loadingLiveData.observe(this, new SpecSearchLoadingObserver(this));
    }

    /**
     * Sends the text unchanged under "keyword"; an empty string is sent as is. The result is
     * mapped by StringListConverter and handed to SpecTagsCallback on the main thread.
     */
    public final void searchSpec(String text) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", text);
        ApiClient.getApiService().searchSpecs(params).map(StringListConverter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new SpecTagsCallback(specViewModel, specViewModel));
    }

}
