/*
 * Builds the spec home screen from a banner layout whose required child views are checked one by
 * one. initViews obtains two ViewModels and attaches observers to their LiveData, each observer
 * built with this fragment. initListeners sets up the RecyclerView and header, then starts the
 * banner and home requests. Those requests run on an IO thread and hand their results to the
 * ViewModels on the main thread. Taps on search, more, the three recommend cards and list items
 * open activities, and the last two pass spec_id and spec_name. Pull-to-refresh empties three
 * lists and repeats both requests.
 */
package app.spec.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.banner.BannerImageAdapter;
import app.banner.SpecCategoryAdapter2;
import app.base.BaseFragment;
import app.databinding.BannerBinding;
import app.databinding.LinearSingleImageBinding;
import app.network.ApiClient;
import app.network.BannerListResponseParser;
import app.network.Constants;
import app.network.HomeResponseParser;
import app.viewmodel.AppViewModel;
import app.util.RxLifecycleUtils;
import app.viewmodel.BannersObserver;
import app.viewmodel.ClothesViewModel;
import app.viewmodel.HomeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.BannerResponse;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.SpecRecommendResponse;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.SpecAdapter;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 规格首页Fragment
 */
public class SpecHomeFragment extends BaseFragment<BannerBinding>
        implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, SpecCategoryAdapter2.OnCategoryClickListener {

    /**
     * Set in initViews. loadBanners and loadSpecs throw NullPointerException while these are null,
     * and initListeners calls both, so initViews must run before initListeners.
     */
    public AppViewModel photoViewModel;
    /**
     * Obtained in initViews alongside photoViewModel; its home, errorLiveData and loadingLiveData
     * are observed there, and loadSpecs passes it to HomeObserver as the result target.
     */
    public ClothesViewModel specViewModel;

    public List<BannerResponse> banners = new ArrayList<>();
    /**
     * Emptied on each pull-to-refresh, together with recommendSpecs and specs, before the requests
     * are repeated.
     */
    public List<SpecCategoryResponse> categories = new ArrayList<>();
    public BannerImageAdapter presenter;
    /**
     * Set in initListeners to the inflated header's root LinearLayout, the same view headerBinding
     * wraps.
     */
    public View rootView;
    public List<SpecRecommendResponse> recommendSpecs = new ArrayList<>();
    /**
     * onItemClick indexes this list by the clicked adapter position, so its order must match the
     * items the adapter shows; an out-of-range position is ignored.
     */
    public List<SpecResponse> specs = new ArrayList<>();
    public SpecAdapter adapter;
    public int pageNo = 0;
    public int pageSize = 5;
    public int categoryPageCount;

    /**
     * Each recommend field stays null until data assigns it; onClick ignores a card tap while its
     * field is null, but bindFirstRecommend and bindSecondRecommend dereference theirs without a
     * check.
     */
    public SpecRecommendResponse firstRecommend;
    public SpecRecommendResponse secondRecommend;
    public SpecRecommendResponse thirdRecommend;

    /**
     * Created in initListeners and set back to null in onDestroyView.
     */
    public LinearSingleImageBinding headerBinding;

    public List<View> pageViews;
    public int bannerIndex;

    /**
     * Looks up each required child in a fixed order and sets missingId to the next ID before each
     * lookup, so when a lookup returns null, missingId names that view. For example, if banner,
     * top_layout and card_one are found but card_two is absent, the nesting falls through with
     * missingId equal to R.id.card_two, and the exception message ends with that resource name.
     */
    @Override
    public BannerBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters; the root must
        // be a ConstraintLayout because it is cast to one when the binding is built.
        View view = layoutInflater.inflate(R.layout.banner, container, false);
        // 逐个查找必需的子View，缺失时记录其ID
        int missingId = R.id.banner;
        Banner banner = (Banner) view.findViewById(R.id.banner);
        if (banner != null) {
            missingId = R.id.top_layout;
            ConstraintLayout topLayout = (ConstraintLayout) view.findViewById(R.id.top_layout);
            if (topLayout != null) {
                missingId = R.id.card_one;
                ConstraintLayout cardOne = (ConstraintLayout) view.findViewById(R.id.card_one);
                if (cardOne != null) {
                    missingId = R.id.card_two;
                    ConstraintLayout cardTwo = (ConstraintLayout) view.findViewById(R.id.card_two);
                    if (cardTwo != null) {
                        missingId = R.id.card_three;
                        ConstraintLayout cardThree = (ConstraintLayout) view.findViewById(R.id.card_three);
                        if (cardThree != null) {
                            missingId = R.id.constraint_first;
                            ConstraintLayout bottomLayout = (ConstraintLayout) view.findViewById(R.id.constraint_first);
                            if (bottomLayout != null) {
                                missingId = R.id.indicator_layout;
                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.indicator_layout);
                                if (linearLayout != null) {
                                    missingId = R.id.image_third;
                                    ImageView imageView = (ImageView) view.findViewById(R.id.image_third);
                                    if (imageView != null) {
                                        missingId = R.id.icon_one;
                                        ImageView iconOne = (ImageView) view.findViewById(R.id.icon_one);
                                        if (iconOne != null) {
                                            missingId = R.id.icon_two;
                                            ImageView iconTwo = (ImageView) view.findViewById(R.id.icon_two);
                                            if (iconTwo != null) {
                                                missingId = R.id.icon_three;
                                                ImageView iconThree = (ImageView) view.findViewById(R.id.icon_three);
                                                if (iconThree != null) {
                                                    missingId = R.id.ll_search;
                                                    // ll_search is cast to ImageView, so that ID must
                                                    // belong to an ImageView in this layout.
                                                    ImageView searchButton = (ImageView) view.findViewById(R.id.ll_search);
                                                    if (searchButton != null) {
                                                        missingId = R.id.scroll_view_0801d9;
                                                        NestedScrollView scrollView = (NestedScrollView) view.findViewById(R.id.scroll_view_0801d9);
                                                        if (scrollView != null) {
                                                            missingId = R.id.recycler;
                                                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
                                                            if (recyclerView != null) {
                                                                missingId = R.id.refresh_layout;
                                                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
                                                                if (refreshLayout != null) {
                                                                    missingId = R.id.more;
                                                                    TextView moreButton = (TextView) view.findViewById(R.id.more);
                                                                    if (moreButton != null) {
                                                                        missingId = R.id.xfjdd7;
                                                                        TextView sizeOne = (TextView) view.findViewById(R.id.xfjdd7);
                                                                        if (sizeOne != null) {
                                                                            missingId = R.id.xfjdd9;
                                                                            TextView sizeTwo = (TextView) view.findViewById(R.id.xfjdd9);
                                                                            if (sizeTwo != null) {
                                                                                missingId = R.id.xfjdd10;
                                                                                TextView sizeThree = (TextView) view.findViewById(R.id.xfjdd10);
                                                                                if (sizeThree != null) {
                                                                                    missingId = R.id.name_one;
                                                                                    TextView nameOne = (TextView) view.findViewById(R.id.name_one);
                                                                                    if (nameOne != null) {
                                                                                        missingId = R.id.name_two;
                                                                                        TextView nameTwo = (TextView) view.findViewById(R.id.name_two);
                                                                                        if (nameTwo != null) {
                                                                                            missingId = R.id.name_three;
                                                                                            TextView nameThree = (TextView) view.findViewById(R.id.name_three);
                                                                                            if (nameThree != null) {
                                                                                                missingId = R.id.divider_080372;
                                                                                                // The divider is kept as a plain View, so any view
                                                                                                // type under this ID is accepted.
                                                                                                View divider = view.findViewById(R.id.divider_080372);
                                                                                                if (divider != null) {
                                                                                                missingId = R.id.view_pager;
                                                                                                ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
                                                                                                if (viewPager != null) {
                                                                                                // Reached only when all 24 lookups returned a view;
                                                                                                // the root plus those views, in lookup order, become
                                                                                                // the binding.
                                                                                                return new BannerBinding((ConstraintLayout) view,
                                                                                                        banner, topLayout, cardOne, cardTwo,
                                                                                                        cardThree, bottomLayout, linearLayout, imageView, iconOne,
                                                                                                        iconTwo, iconThree, searchButton, scrollView, recyclerView,
                                                                                                        refreshLayout, moreButton, sizeOne, sizeTwo, sizeThree,
                                                                                                        nameOne, nameTwo, nameThree, divider, viewPager);
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID, and the
        // NullPointerException is thrown to the caller in place of a partial binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requires binding from createBinding and both view models from initViews. The adapter created
     * here is the one loadData registers on.
     */
    @Override
    public void initListeners() {
        // 设置RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells RecyclerView that adapter content changes do not change its own
        // size, so it can skip a full relayout on those changes.
        binding.recyclerView.setHasFixedSize(true);
        // The second spacing argument is 5 dp converted to pixels for this activity's screen
        // density; the first is 0.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(activity, 5f)));
        // 设置adapter和header对应的view
        View headerView = getLayoutInflater().inflate(R.layout.linear_single_image, null, false);
        // Same pattern as createBinding: missingId is advanced before each lookup and names the
        // view that was not found.
        int missingId = R.id.header_image;
        ImageView headerImage = (ImageView) headerView.findViewById(R.id.header_image);
        if (headerImage != null) {
            missingId = R.id.header_text;
            TextView headerText = (TextView) headerView.findViewById(R.id.header_text);
            if (headerText != null) {
                // The header's root is cast directly, so the layout's root element must be a
                // LinearLayout.
                LinearLayout headerLayout = (LinearLayout) headerView;
                headerBinding = new LinearSingleImageBinding(headerLayout, headerImage, headerText);
                rootView = headerLayout;
                // The adapter exists before loadBanners and loadSpecs run, and loadData later
                // registers this fragment as its item click listener.
                adapter = new SpecAdapter();
                binding.recyclerView.setAdapter(adapter);
                // The first fetch of both data sets starts here, not in loadData.
                loadBanners();
                loadSpecs();
                // Returning here skips the throw below, which runs only when a header view lookup
                // failed.
                return;
            }
        }
        String resourceName = headerView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * adapter is created in initListeners, so this must run after it.
     */
    @Override
    public void loadData() {
        // Every listener registered here is this fragment except the scroll listener, so onClick,
        // onItemClick and onRefresh receive all of these events.
        adapter.setOnItemClickListener(this);
        binding.searchButton.setOnClickListener(this);
        binding.cardOne.setOnClickListener(this);
        binding.cardTwo.setOnClickListener(this);
        binding.cardThree.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        // This fragment implements OnRefreshListener, and its onRefresh override below handles the
        // refresh.
        binding.refreshLayout.setOnRefreshListener(this);
        // Scroll changes go to a separate HomeScrollListener constructed with this fragment.
        binding.scrollView.setOnScrollChangeListener(new HomeScrollListener(this));
    }

    /**
     * Both providers use this fragment as the ViewModelStoreOwner, so repeated calls for the same
     * fragment return the same AppViewModel and ClothesViewModel instances; NewInstanceFactory
     * builds them through their no-argument constructors.
     */
    @Override
    public void initViews() {
        // 按默认key从ViewModelStore中取出或创建ViewModel
        photoViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        specViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClothesViewModel.class);
        // With the fragment as LifecycleOwner, each observer receives values only while the
        // fragment is at least STARTED, and it is removed when the fragment is destroyed.
        photoViewModel.banners.observe(this, new BannerDataObserver(this));
        photoViewModel.errorLiveData.observe(this, new HomeErrorObserver(this));
        photoViewModel.loadingLiveData.observe(this, new HomeRefreshObserver(this));
        specViewModel.home.observe(this, new HomeDataObserver(this));
        specViewModel.errorLiveData.observe(this, new HomeErrorObserver2(this));
        specViewModel.loadingLiveData.observe(this, new HomeLoadingObserver(this));
    }
    
    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View view) {
        // Search and more open their activities with no extras; each card opens
        // SpecDetailsActivity with spec_id and spec_name from its recommend field, and any other
        // ID does nothing.
        int id_ = view.getId();
        if (id_ == R.id.ll_search) {
            openActivity(SpecSearchActivity.class);
        } else if (id_ == R.id.more) {
            openActivity(SpecCategoryActivity.class);
        } else {
            switch (id_) {
                case R.id.card_one:
                    // While firstRecommend is still null, the tap is ignored rather than opening
                    // details with no spec.
                    if (firstRecommend != null) {
                        int specId = firstRecommend.getSpecid();
                        String specName = firstRecommend.getSpecname();
                        Bundle bundle = new Bundle();
                        bundle.putInt("spec_id", specId);
                        bundle.putString("spec_name", specName);
                        openActivityWithData(SpecDetailsActivity.class, bundle);
                    }
                    break;
                case R.id.card_two:
                    if (secondRecommend != null) {
                        int specId = secondRecommend.getSpecid();
                        String specName = secondRecommend.getSpecname();
                        Bundle bundle = new Bundle();
                        bundle.putInt("spec_id", specId);
                        bundle.putString("spec_name", specName);
                        openActivityWithData(SpecDetailsActivity.class, bundle);
                    }
                    break;
                case R.id.card_three:
                    if (thirdRecommend != null) {
                        int specId = thirdRecommend.getSpecid();
                        String specName = thirdRecommend.getSpecname();
                        Bundle bundle = new Bundle();
                        bundle.putInt("spec_id", specId);
                        bundle.putString("spec_name", specName);
                        openActivityWithData(SpecDetailsActivity.class, bundle);
                    }
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner playback is started here and stopped in onStop, so it runs only while the
        // fragment is started.
        binding.banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.banner.stop();
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView clears binding, so the banner is taken from it first.
        Banner banner = binding.banner;
        super.onDestroyView();
        banner.destroy();
        // headerBinding is released together with the view, so it must not be used after this
        // point.
        headerBinding = null;
    }

    /**
     * 绑定第一个推荐数据
     */
    public final void bindFirstRecommend() {
        // Requires firstRecommend to be non-null and the binding to be alive. TextUtils.isEmpty
        // treats a null and an empty icon alike, and either sets the default image directly;
        // otherwise Glide shows the default while loading and on failure, and caches only the
        // decoded resource on disk.
        binding.nameOne.setText(firstRecommend.getSpecname());
        binding.sizeOne.setText(firstRecommend.getSize());
        if (!TextUtils.isEmpty(firstRecommend.getIcon())) {
            Glide.with(activity)
                    .load(firstRecommend.getIcon())
                    .placeholder(R.mipmap.ic_default_pic)
                    .error(R.mipmap.ic_default_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.iconOne);
        } else {
            binding.iconOne.setImageResource(R.mipmap.ic_default_pic);
        }
    }

    /**
     * 绑定第二个推荐数据
     */
    public final void bindSecondRecommend() {
        // Same steps as bindFirstRecommend, applied to secondRecommend, but ic_default_pic_two is
        // the placeholder, error and empty-icon image.
        binding.nameTwo.setText(secondRecommend.getSpecname());
        binding.sizeTwo.setText(secondRecommend.getSize());
        if (!TextUtils.isEmpty(secondRecommend.getIcon())) {
            Glide.with(activity)
                    .load(secondRecommend.getIcon())
                    .placeholder(R.mipmap.ic_default_pic_two)
                    .error(R.mipmap.ic_default_pic_two)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.iconTwo);
        } else {
            binding.iconTwo.setImageResource(R.mipmap.ic_default_pic_two);
        }
    }


    /**
     * 触发下拉刷新操作
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh(1000) is called before the lists are cleared and reloaded.
        binding.refreshLayout.finishRefresh(1000);
        // categories, recommendSpecs and specs are emptied before both requests are repeated with
        // the same empty parameters as the first load.
        categories.clear();
        recommendSpecs.clear();
        specs.clear();
        loadBanners();
        loadSpecs();
    }

    /**
     * 请求数据，结果交给photoViewModel
     */
    public final void loadBanners() {
        // The request carries an empty parameter map. The result goes to BannersObserver together
        // with photoViewModel, whose LiveData fields loadData observes.
        AppViewModel viewModel = this.photoViewModel;
        Objects.requireNonNull(viewModel);
        int mode = Constants.DEFAULT_INDEX;
        HashMap<String, Object> map = new HashMap<>();
        // getBannerList runs on Schedulers.io(), BannerListResponseParser maps its response, and
        // delivery happens on the main thread. RxLifecycleUtils ties the subscription to this
        // fragment's lifecycle, and BannersObserver receives the view model as both of its
        // arguments.
        ApiClient.getApiService().getBannerList(map).map(BannerListResponseParser.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new BannersObserver(viewModel, viewModel));
    }

    /**
     * 请求数据，结果交给specViewModel
     */
    public final void loadSpecs() {
        ClothesViewModel viewModel = this.specViewModel;
        Objects.requireNonNull(viewModel);
        int mode = Constants.DEFAULT_INDEX;
        HashMap<String, Object> map = new HashMap<>();
        // Same chain as loadBanners, but with getHomeData, HomeResponseParser and HomeObserver,
        // and it ends in specViewModel.
        ApiClient.getApiService().getHomeData(map).map(HomeResponseParser.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new HomeObserver(viewModel, viewModel));
    }
    
    /**
     * 规格item点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // With an empty list, or for example three specs and a position of 3 or -1, the click does
        // nothing instead of throwing IndexOutOfBoundsException.
        if (specs.size() == 0 || position < 0 || position >= specs.size()) return;
        // The selected spec's id and name go under the same spec_id and spec_name keys the
        // recommend cards use for SpecDetailsActivity.
        SpecResponse spec = specs.get(position);
        int specId = spec.getSpecid();
        String specName = spec.getSpecname();
        Bundle bundle = new Bundle();
        bundle.putInt("spec_id", specId);
        bundle.putString("spec_name", specName);
        openActivityWithData(SpecDetailsActivity.class, bundle);
    }
}
