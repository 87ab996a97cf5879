/*
 * Shows ID-photo specifications as two lists: a horizontal strip of categories and a vertical list
 * of specs, each with its own adapter and item-click listener. initViews sets up both lists and at
 * once requests the category list with an empty parameter map. The converted result goes to
 * HomeBannerObserver together with the ClothesViewModel, whose specCategories, error and loading
 * LiveData are observed through the listeners attached in initListeners. initViews passes
 * viewModel to that observer, so initListeners must have assigned it first. Tapping the bottom row
 * opens the spec search screen.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.ListScreenBinding;
import app.mvvm.listener.SpecItemClickListener;
import app.mvvm.listener.SpecErrorObserver;
import app.mvvm.listener.SpecListObserver;
import app.mvvm.listener.SpecCategoryItemClickListener;
import app.mvvm.listener.SpecLoadingObserver;
import app.viewmodel.HomeBannerObserver;
import app.viewmodel.ClothesViewModel;
import app.network.ApiClient;
import app.network.SpecCategoryListConverter;
import app.util.RxLifecycleUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.view.adapter.SpecAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.SpecCategoryAdapter;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

//证件照尺寸
public class SpecCategoryActivity extends BaseActivity implements View.OnClickListener {

    public ClothesViewModel viewModel;
    public List<SpecCategoryResponse> categories = new ArrayList<>();
    public List<SpecResponse> specs = new ArrayList<>();
    public SpecAdapter specAdapter;
    public SpecCategoryAdapter categoryAdapter;

    @Override
    public ViewBinding createBinding() {
        // Seven children are checked in order, and id is moved ahead of each lookup so the
        // exception names the first missing one; e.g. if recycler_view is found but bottom_row is
        // not, bottom_row is reported.
        View view = getLayoutInflater().inflate(R.layout.list_screen, null, false);
        int id = R.id.image_view;
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        if (imageView != null) {
            id = R.id.top_row;
            LinearLayout topRow = (LinearLayout) view.findViewById(R.id.top_row);
            if (topRow != null) {
                id = R.id.middle_row;
                LinearLayout middleRow = (LinearLayout) view.findViewById(R.id.middle_row);
                if (middleRow != null) {
                    id = R.id.recycler_view;
                    RecyclerView topList = (RecyclerView) view.findViewById(R.id.recycler_view);
                    if (topList != null) {
                        id = R.id.bottom_row;
                        LinearLayout bottomRow = (LinearLayout) view.findViewById(R.id.bottom_row);
                        if (bottomRow != null) {
                            id = R.id.bottom_list;
                            RecyclerView bottomList = (RecyclerView) view.findViewById(R.id.bottom_list);
                            if (bottomList != null) {
                                id = R.id.title_text;
                                TextView titleText = (TextView) view.findViewById(R.id.title_text);
                                if (titleText != null) {
                                    return new ListScreenBinding((LinearLayout) view, imageView, topRow, middleRow,
                                            topList, bottomRow, bottomList, titleText);
                                }
                            }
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
        initToolbar(getResources().getString(R.string.spec));
        // Index supplied by the caller under "position", falling back to -1 when the intent lacks
        // that extra.
        position = getIntent().getIntExtra("position", -1);
        //分类列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lets the category strip scroll sideways; its decoration takes
        // 5dp, converted to pixels by AutoSizeUtils, as the first argument, while the spec list
        // below takes it as the second.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((ListScreenBinding) binding).bottomList.setLayoutManager(layoutManager);
        ((ListScreenBinding) binding).bottomList.setHasFixedSize(true);
        ((ListScreenBinding) binding).bottomList.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 5), 0));
        // setHasFixedSize on both lists tells RecyclerView that their own size does not depend on
        // adapter contents, so adapter changes need no relayout of the list view itself.
        categoryAdapter = new SpecCategoryAdapter();
        ((ListScreenBinding) binding).bottomList.setAdapter(categoryAdapter);
        //规格列表
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        ((ListScreenBinding) binding).topList.setLayoutManager(layoutManager1);
        ((ListScreenBinding) binding).topList.setHasFixedSize(true);
        ((ListScreenBinding) binding).topList.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5)));
        specAdapter = new SpecAdapter();
        ((ListScreenBinding) binding).topList.setAdapter(specAdapter);
        //请求数据
        HashMap<String, Object> params = new HashMap<>();
        // An empty map sends the request with no parameters; it runs on the io scheduler, is
        // converted by SpecCategoryListConverter and is delivered on the main thread, with
        // RxLifecycleUtils binding the subscription to this activity.
        ApiClient.getApiService().getSpecCategories(params).map(SpecCategoryListConverter.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new HomeBannerObserver(viewModel, viewModel));
    }

    @Override
    public void initData() {
        ((ListScreenBinding) binding).bottomRow.setOnClickListener(this);
        // Item taps in both lists go to listener objects that receive this activity, while a tap
        // on bottomRow itself goes to onClick.
        categoryAdapter.setOnItemClickListener(new SpecCategoryItemClickListener(this));
        specAdapter.setOnItemClickListener(new SpecItemClickListener(this));
    }

    @Override
    public void initListeners() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClothesViewModel.class);
        //监听分类数据
        viewModel.specCategories.observe(this, new SpecListObserver(this));
        //请求错误监听
        viewModel.errorLiveData.observe(this, new SpecErrorObserver(this));
        //Loading监听
        viewModel.loadingLiveData.observe(this, new SpecLoadingObserver(this));
    }

    @Override
    public void onClick(View v) {
        // Only bottomRow is registered with this listener, so only that view passes this check and
        // opens SpecSearchActivity.
        if (v.getId()== R.id.bottom_row) openActivity(SpecSearchActivity.class);
    }

    /**
     * Assigned in initViews from the launching intent.
     */
    public int position;

}
