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

import b.o.a0;
import b.o.b0;
import b.o.c0;
import b.o.d0;
import b.o.x;
import b.o.z;
import b.u.r;

import app.databinding.SearchBarBinding;
import app.photo.core.decoration.SpaceItemDecoration;
import app.mvvm.listener.SpecSearchDetailsClickListener;
import app.mvvm.listener.SpecSearchEditorListener;
import app.mvvm.listener.SpecSearchErrorObserver;
import app.mvvm.listener.SpecSearchItemClickListener;
import app.mvvm.listener.SpecSearchListObserver;
import app.mvvm.listener.SpecSearchLoadingObserver;
import app.mvvm.listener.SpecSearchResultObserver;
import app.viewmodel.ClothesViewModel;
import app.viewmodel.RecommendObserver;
import app.photo.core.mvvm.viewmodel.SpecSearchObserver;
import app.network.ApiClient;
import app.photo.core.network.SpecTagConverter;
import app.network.StringListConverter;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.KeyWordAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.SpecAdapter;

import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Search screen: a four-column grid of suggested keywords loaded at start, and a result list
 * filled by keyword searches.
 */
public class SpecSearchActivity extends BaseActivity {

    public ClothesViewModel specViewModel;
    public KeyWordAdapter keyWordAdapter;
    public SpecAdapter specAdapter;
    public View emptyView;

    // Inflates the layout and binds its views, failing on the first missing one
    @Override
    public b.x.a_2 createBinding() {
        View view = getLayoutInflater().inflate(2131427377, null, false);
        // id is set before each lookup, so the exception below names the first missing view; keep
        // each assignment next to its lookup.
        int id = 2131230910;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131230910);
        if (constraintLayout != null) {
            id = 2131230984;
            EditText editText = (EditText) view.findViewById(2131230984);
            if (editText != null) {
                id = 2131231237;
                RecyclerView recyclerView1 = (RecyclerView) view.findViewById(2131231237);
                if (recyclerView1 != null) {
                    id = 2131231256;
                    RecyclerView recyclerView2 = (RecyclerView) view.findViewById(2131231256);
                    if (recyclerView2 != null) {
                        id = 2131231452;
                        TextView textView = (TextView) view.findViewById(2131231452);
                        if (textView != null) {
                            // Reached only when every view was found; the root must be a
                            // LinearLayout.
                            return new SearchBarBinding((LinearLayout) view, constraintLayout, editText, recyclerView1, recyclerView2, textView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        String title = getResources().getString(R.string.title_search);
        initToolbar(title);

        ((SearchBarBinding) binding).suggestionList.setLayoutManager(new GridLayoutManager(context, 4));
        ((SearchBarBinding) binding).suggestionList.setHasFixedSize(true);
        ((SearchBarBinding) binding).suggestionList.addItemDecoration(new SpaceItemDecoration(5, AutoSizeUtils.dp2px(context, 5.0F)));
        // initData attaches click listeners to keyWordAdapter and specAdapter, so both must be
        // created here first.
        keyWordAdapter = new KeyWordAdapter();
        ((SearchBarBinding) binding).suggestionList.setAdapter(keyWordAdapter);

        ((SearchBarBinding) binding).resultList.setLayoutManager(new LinearLayoutManager(context));
        ((SearchBarBinding) binding).resultList.setHasFixedSize(true);
        ((SearchBarBinding) binding).resultList.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5.0F)));
        // Inflated against resultList without attaching, so it gets the RecyclerView's layout
        // params and is handed to the adapter as its empty view.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, ((SearchBarBinding) binding).resultList, false);
        specAdapter = new SpecAdapter();
        specAdapter.setEmptyView(emptyView);
        ((SearchBarBinding) binding).resultList.setAdapter(specAdapter);

        // The tag request sends no parameters.
        HashMap<String, Object> params = new HashMap<>();
        // specViewModel is passed to the observer, so it must already be assigned by
        // initListeners.
        ApiClient.getService().getSpecTags(params).e(SpecTagConverter.INSTANCE).j(d.a.r.a_2.a).f(d.a.l.b.a_2.a()).c(r.l(this)).a(new RecommendObserver(specViewModel, specViewModel));
    }

    @Override
    public void initData() {
        ((SearchBarBinding) binding).searchField.setOnEditorActionListener(new SpecSearchEditorListener(this));
        keyWordAdapter.setOnItemClickListener(new SpecSearchItemClickListener(this));
        specAdapter.setOnItemClickListener(new SpecSearchDetailsClickListener(this));
    }

    // Resolves the view model from the store, creating it through the factory when it is missing
    @Override
    public void initListeners() {
        // The key is the default-key prefix plus the canonical name, so an existing
        // ClothesViewModel in this activity's store is reused.
        z factory = new b0();
        d0 store = getViewModelStore();
        String canonicalName = ClothesViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        x viewModel = store.a.get(key);
        if (ClothesViewModel.class.isInstance(viewModel)) {
            if (factory instanceof c0) {
                ((c0) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof a0 ? ((a0) factory).c(key, ClothesViewModel.class) : factory.a(ClothesViewModel.class);
            // A value stored under the key that is not a ClothesViewModel is replaced, and a() is
            // called on the replaced one.
            x previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        specViewModel = (ClothesViewModel) viewModel;

        // Tags, results, errors and loading state all come from the one shared view model.
        specViewModel.specTags.observe(this, new SpecSearchListObserver(this));
        specViewModel.specs.observe(this, new SpecSearchResultObserver(this));
        specViewModel.errorLiveData.observe(this, new SpecSearchErrorObserver(this));
        specViewModel.loadingLiveData.observe(this, new SpecSearchLoadingObserver(this));
    }

    /**
     * Sends the text under "keyword" exactly as given, empty text included.
     */
    public final void searchSpec(String text) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", text);
        ((c.i.a.k_2) ApiClient.getService().searchSpecs(params).e(StringListConverter.INSTANCE).j(d.a.r.a_2.a).f(d.a.l.b.a_2.a()).c(r.l(this))).a(new SpecSearchObserver(specViewModel, specViewModel));
    }

}
