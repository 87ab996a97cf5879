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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.banner.BannerImageAdapter;
import app.banner.SpecCategoryAdapter2;
import app.base.BaseFragment;
import app.databinding.BannerBinding;
import app.databinding.LinearSingleImageBinding;
import app.network.ApiClient;
import app.network.ApiConfig;
import app.network.BannerListResponseParser;
import app.network.HomeResponseParser;
import app.viewmodel.AppViewModel;
import app.viewmodel.BannerObserver;
import app.viewmodel.ClothesViewModel;
import app.viewmodel.HomeObserver;
import app.widget.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.BannerResponse;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.SpecRecommendResponse;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.SpecAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 规格首页Fragment
 */
public class SpecHomeFragment extends BaseFragment<BannerBinding>
        implements View.OnClickListener, c.h.a.b.g.c_2, BaseQuickAdapter.OnItemClickListener, SpecCategoryAdapter2.OnCategoryClickListener {

    /**
     * Set in loadData. loadBanners and loadSpecs throw NullPointerException while these are null,
     * and initViews calls both, so loadData must run before initViews.
     */
    public AppViewModel photoViewModel;
    public ClothesViewModel specViewModel;

    public List<BannerResponse> banners = new ArrayList<>();
    public List<SpecCategoryResponse> categories = new ArrayList<>();
    public BannerImageAdapter presenter;
    public View rootView;
    public List<SpecRecommendResponse> recommendSpecs = new ArrayList<>();
    public List<SpecResponse> specs = new ArrayList<>();
    public SpecAdapter adapter;
    public int pageNo = 0;
    public int pageSize = 5;

    /**
     * These stay null until set from loaded data. onClick ignores taps on a card whose entry is
     * null, but the bind methods dereference them without a check.
     */
    public SpecRecommendResponse firstRecommend;
    public SpecRecommendResponse secondRecommend;
    public SpecRecommendResponse thirdRecommend;

    /**
     * Built in initViews and released in onDestroyView.
     */
    public LinearSingleImageBinding headerBinding;

    public List<View> pageViews;
    public int bannerIndex;

    /**
     * Looks up every required child in a fixed order. missingId always holds the id being looked
     * up, so the exception names the first view that is absent.
     */
    @Override
    public BannerBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        View view = layoutInflater.inflate(2131427420, container, false);
        // 逐个查找必需的子View，缺失时记录其ID
        int missingId = 2131230847;
        Banner banner = (Banner) view.findViewById(2131230847);
        if (banner != null) {
            missingId = 2131230893;
            ConstraintLayout topLayout = (ConstraintLayout) view.findViewById(2131230893);
            if (topLayout != null) {
                missingId = 2131230907;
                ConstraintLayout cardOne = (ConstraintLayout) view.findViewById(2131230907);
                if (cardOne != null) {
                    missingId = 2131230908;
                    ConstraintLayout cardTwo = (ConstraintLayout) view.findViewById(2131230908);
                    if (cardTwo != null) {
                        missingId = 2131230909;
                        ConstraintLayout cardThree = (ConstraintLayout) view.findViewById(2131230909);
                        if (cardThree != null) {
                            missingId = 2131230912;
                            ConstraintLayout bottomLayout = (ConstraintLayout) view.findViewById(2131230912);
                            if (bottomLayout != null) {
                                missingId = 2131231043;
                                LinearLayout linearLayout = (LinearLayout) view.findViewById(2131231043);
                                if (linearLayout != null) {
                                    missingId = 2131231075;
                                    ImageView imageView = (ImageView) view.findViewById(2131231075);
                                    if (imageView != null) {
                                        missingId = 2131231101;
                                        ImageView iconOne = (ImageView) view.findViewById(2131231101);
                                        if (iconOne != null) {
                                            missingId = 2131231102;
                                            ImageView iconTwo = (ImageView) view.findViewById(2131231102);
                                            if (iconTwo != null) {
                                                missingId = 2131231103;
                                                ImageView iconThree = (ImageView) view.findViewById(2131231103);
                                                if (iconThree != null) {
                                                    missingId = 2131231104;
                                                    ImageView searchButton = (ImageView) view.findViewById(2131231104);
                                                    if (searchButton != null) {
                                                        missingId = 2131231193;
                                                        NestedScrollView scrollView = (NestedScrollView) view.findViewById(2131231193);
                                                        if (scrollView != null) {
                                                            missingId = 2131231237;
                                                            RecyclerView recyclerView = (RecyclerView) view.findViewById(2131231237);
                                                            if (recyclerView != null) {
                                                                missingId = 2131231290;
                                                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(2131231290);
                                                                if (refreshLayout != null) {
                                                                    missingId = 2131231461;
                                                                    TextView moreButton = (TextView) view.findViewById(2131231461);
                                                                    if (moreButton != null) {
                                                                        missingId = 2131231513;
                                                                        TextView sizeOne = (TextView) view.findViewById(2131231513);
                                                                        if (sizeOne != null) {
                                                                            missingId = 2131231514;
                                                                            TextView sizeTwo = (TextView) view.findViewById(2131231514);
                                                                            if (sizeTwo != null) {
                                                                                missingId = 2131231515;
                                                                                TextView sizeThree = (TextView) view.findViewById(2131231515);
                                                                                if (sizeThree != null) {
                                                                                    missingId = 2131231539;
                                                                                    TextView nameOne = (TextView) view.findViewById(2131231539);
                                                                                    if (nameOne != null) {
                                                                                        missingId = 2131231540;
                                                                                        TextView nameTwo = (TextView) view.findViewById(2131231540);
                                                                                        if (nameTwo != null) {
                                                                                            missingId = 2131231541;
                                                                                            TextView nameThree = (TextView) view.findViewById(2131231541);
                                                                                            if (nameThree != null) {
                                                                                                missingId = 2131231602;
                                                                                                View divider = view.findViewById(2131231602);
                                                                                                if (divider != null) {
                                                                                                // Looked up as a plain View, so any view type is
                                                                                                // accepted here.
                                                                                                missingId = 2131231582;
                                                                                                ViewPager viewPager = (ViewPager) view.findViewById(2131231582);
                                                                                                if (viewPager != null) {
                                                                                                // The inflated root must be a ConstraintLayout,
                                                                                                // otherwise this cast throws ClassCastException
                                                                                                // instead of the missing-view error.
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
        // This is reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requires binding from createBinding and both view models from loadData. The adapter created
     * here is the one initListeners registers on.
     */
    @Override
    public void initViews() {
        // 设置RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declares that the list's own size does not depend on adapter contents, so item changes
        // do not re-measure the list.
        binding.recyclerView.setHasFixedSize(true);
        // The 5 dp spacing is converted to pixels, for example 15 px when the density is 3.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(activity, 5f)));
        // 设置adapter和header对应的view
        View headerView = getLayoutInflater().inflate(2131427418, null, false);
        // Same first-missing-id scheme as createBinding, applied to the header layout.
        int missingId = 2131231065;
        ImageView headerImage = (ImageView) headerView.findViewById(2131231065);
        if (headerImage != null) {
            missingId = 2131231438;
            TextView headerText = (TextView) headerView.findViewById(2131231438);
            if (headerText != null) {
                // The header's root must be a LinearLayout, or this cast throws.
                LinearLayout headerLayout = (LinearLayout) headerView;
                headerBinding = new LinearSingleImageBinding(headerLayout, headerImage, headerText);
                // rootView points at the header, not at the fragment layout.
                rootView = headerLayout;
                adapter = new SpecAdapter();
                binding.recyclerView.setAdapter(adapter);
                loadBanners();
                loadSpecs();
                return;
            }
        }
        String resourceName = headerView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * adapter is created in initViews, so this must run after it.
     */
    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(this);
        binding.searchButton.setOnClickListener(this);
        binding.cardOne.setOnClickListener(this);
        binding.cardTwo.setOnClickListener(this);
        binding.cardThree.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        // This fragment implements c.h.a.b.g.c_2, and its a(...) override below handles the
        // refresh.
        binding.refreshLayout.g0 = this;
        binding.scrollView.setOnScrollChangeListener(new HomeScrollListener(this));
    }

    /**
     * Both view models live in this fragment's own store under different keys, and all six
     * observers use the fragment as lifecycle owner.
     */
    @Override
    public void loadData() {
        // 按默认key从ViewModelStore中取出或创建ViewModel
        b.o.z photoFactory = new b.o.b0();
        b.o.d0 photoStore = getViewModelStore();
        String photoName = AppViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, so no key could be built
        // for them.
        if (photoName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Example key: the prefix followed by the full class name. Any lookup in this store with
        // the same key receives the same instance.
        String photoKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + photoName;
        b.o.x photoModel = photoStore.a.get(photoKey);
        // isInstance is false for null, so an empty slot also falls through to creation.
        if (AppViewModel.class.isInstance(photoModel)) {
            if (photoFactory instanceof b.o.c0) {
                ((b.o.c0) photoFactory).b(photoModel);
            }
        } else {
            photoModel = photoFactory instanceof b.o.a0
                    ? ((b.o.a0) photoFactory).c(photoKey, AppViewModel.class)
                    : photoFactory.a(AppViewModel.class);
            // put returns the entry it replaced. a() is called on that entry, which only happens
            // when the key held an object of another class.
            b.o.x oldPhotoModel = photoStore.a.put(photoKey, photoModel);
            if (oldPhotoModel != null) {
                oldPhotoModel.a();
            }
        }
        photoViewModel = (AppViewModel) photoModel;
        // Same sequence as above, for ClothesViewModel.
        b.o.z specFactory = new b.o.b0();
        b.o.d0 specStore = getViewModelStore();
        String specName = ClothesViewModel.class.getCanonicalName();
        if (specName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String specKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + specName;
        b.o.x specModel = specStore.a.get(specKey);
        if (ClothesViewModel.class.isInstance(specModel)) {
            if (specFactory instanceof b.o.c0) {
                ((b.o.c0) specFactory).b(specModel);
            }
        } else {
            specModel = specFactory instanceof b.o.a0
                    ? ((b.o.a0) specFactory).c(specKey, ClothesViewModel.class)
                    : specFactory.a(ClothesViewModel.class);
            b.o.x oldSpecModel = specStore.a.put(specKey, specModel);
            if (oldSpecModel != null) {
                oldSpecModel.a();
            }
        }
        specViewModel = (ClothesViewModel) specModel;
        photoViewModel.bannerData.observe(this, new BannerDataObserver(this));
        photoViewModel.errorData.observe(this, new HomeErrorObserver(this));
        photoViewModel.statusData.observe(this, new HomeRefreshObserver(this));
        specViewModel.homeData.observe(this, new HomeDataObserver(this));
        specViewModel.errorData.observe(this, new HomeErrorObserver2(this));
        specViewModel.statusData.observe(this, new HomeLoadingObserver(this));
    }
    
    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View view) {
        // Search and "more" open their screens directly. The three cards open the details screen
        // with spec_id and spec_name. Any other id is ignored.
        int id_ = view.getId();
        if (id_ == R.id.ll_search) {
            openActivity(SpecSearchActivity.class);
        } else if (id_ == R.id.more) {
            openActivity(SpecCategoryActivity.class);
        } else {
            switch (id_) {
                case R.id.card_one:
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
        // The banner runs only while the fragment is started.
        binding.banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.banner.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is destroyed together with the view, after super.onDestroyView.
        binding.banner.destroy();
        headerBinding = null;
    }

    /**
     * 绑定第一个推荐数据
     */
    public final void bindFirstRecommend() {
        // firstRecommend must be non-null here.
        binding.nameOne.setText(firstRecommend.getSpecname());
        binding.sizeOne.setText(firstRecommend.getSize());
        // An empty or null icon skips the request and shows the default image directly.
        // Placeholder and error use the same image, so a failed load looks the same as having no
        // icon.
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
        // secondRecommend must be non-null. This card uses its own default image in all three
        // places.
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
    public void a(c.h.a.b.a.i_2 refreshLayout) {
        // k(1000) is called before the lists are cleared and reloaded.
        binding.refreshLayout.k(1000);
        categories.clear();
        recommendSpecs.clear();
        // With specs empty, onItemClick ignores taps until new data arrives. The banners list is
        // not cleared here.
        specs.clear();
        loadBanners();
        loadSpecs();
    }

    /**
     * 请求数据，结果交给photoViewModel
     */
    public final void loadBanners() {
        // The request carries an empty parameter map. The result goes to BannerObserver together
        // with photoViewModel, whose LiveData fields loadData observes.
        AppViewModel viewModel = this.photoViewModel;
        Objects.requireNonNull(viewModel);
        int mode = ApiConfig.mode;
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getApi().getBannerList(map).e(BannerListResponseParser.INSTANCE).j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a()).c(b.u.r.l(this)).a(new BannerObserver(viewModel, viewModel));
    }

    /**
     * 请求数据，结果交给specViewModel
     */
    public final void loadSpecs() {
        // Same request chain as loadBanners, for home data handed to specViewModel.
        ClothesViewModel viewModel = this.specViewModel;
        Objects.requireNonNull(viewModel);
        int mode = ApiConfig.mode;
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getApi().getHomeData(map).e(HomeResponseParser.INSTANCE).j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a()).c(b.u.r.l(this)).a(new HomeObserver(viewModel, viewModel));
    }
    
    /**
     * 规格item点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Positions are taken as indexes into specs, not into the adapter's data. Out-of-range
        // positions and an empty list are ignored.
        if (specs.size() == 0 || position < 0 || position >= specs.size()) return;
        SpecResponse spec = specs.get(position);
        int specId = spec.getSpecid();
        String specName = spec.getSpecname();
        Bundle bundle = new Bundle();
        bundle.putInt("spec_id", specId);
        bundle.putString("spec_name", specName);
        openActivityWithData(SpecDetailsActivity.class, bundle);
    }
}
