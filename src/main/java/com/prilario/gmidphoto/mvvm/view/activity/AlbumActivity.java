/*
 * Shows the user's photo albums in a full-screen pager, one album per page, and sends the current
 * album on to an export, order or payment screen. loadAlbums requests a page of albums, and the
 * albums observer in initListeners replaces or extends the albums list, rebuilds the adapter and
 * refreshes the current album. Page changes from ViewPagerLayoutManager set position and call
 * showCurrentAlbum, which copies that album's ids, URLs and size values into the activity's
 * fields. The save handler in onClick later reads those fields to build the Bundle for the next
 * screen. initData uses the layoutManager created in initViews, so initViews must run first. page,
 * loading and the size of albums are shared by the scroll listener, loadAlbums and the two
 * observers that decide when another page may be requested.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AlbumResponse;
import com.prilario.gmidphoto.mvvm.model.CustomSpecRequest;
import com.prilario.gmidphoto.mvvm.model.OneKeyPicParams;
import com.prilario.gmidphoto.mvvm.model.event.ExportPageUpdatedWMIdentyEvent;
import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.mvvm.view.adapter.AlbumAdapter;
import com.prilario.gmidphoto.widget.PageChangeListener;
import com.prilario.gmidphoto.widget.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityAlbumBinding;
import app.mvvm.listener.ModifyDpiPostRunnable;
import app.mvvm.listener.ShareBottomListener;
import app.network.AlbumsConverter;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.ui.dialog.BottomDialog;
import app.util.JsonUtils;
import app.util.PrefsUtils;
import app.util.RxLifecycleUtils;
import app.util.StatusBarUtils;
import app.viewmodel.AlbumViewModel;
import app.viewmodel.AlbumsObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumActivity extends BaseActivity<ActivityAlbumBinding> implements View.OnClickListener {
    /**
     * Created in initListeners; loadAlbums reads it, so a load before initListeners has run would
     * hand a null model to the observer.
     */
    public AlbumViewModel viewModel;

    public AlbumAdapter adapter;
    public ViewPagerLayoutManager layoutManager;
    /**
     * Raw list of AlbumResponse items, cast back in showCurrentAlbum; page 1 replaces its contents
     * and later pages append to it.
     */
    public ArrayList albums = new ArrayList();
    /**
     * Index of the album now shown; it is kept across reloads and range-checked in
     * showCurrentAlbum before use.
     */
    public int position = 0;
    public int pageSize = 20;
    /**
     * One-based page number sent as "page"; it goes up on each scroll-triggered load and back down
     * when that load fails.
     */
    public int page = 1;
    public boolean hasData;

    /**
     * True while a scroll-triggered page request is in flight; it blocks further page requests
     * until an observer clears it.
     */
    public boolean loading = false;

    //用于跳转到支付页面的参数
    public String specName = "";
    /**
     * The fields from here down describe the album now shown and are filled by showCurrentAlbum. A
     * value that showCurrentAlbum does not reach for an album keeps what the previous album set.
     */
    public String picId;
    public String picName;
    public String wmUrl;
    public String clothes;
    public String sourceUrl;
    public String resUrl;
    public String listUrl;
    public String wmIdent;
    public String isColors;//是否换色
    public String colorsStr;
    public int specId;
    public int mmHeight;
    public int mmWidth;
    public int pxHeight;
    public int pxWidth;
    /**
     * Fallback resolution, and the value reset to 300 whenever the album's ppi is used.
     */
    public int dpi = 300;
    public String crgStatus;
    public String cyCrgStatus;
    public String picTheInfo;
    public String orderId;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Always true, so this screen asks for the title bar in every case.
     */
    public final boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public final ActivityAlbumBinding createBinding() {
        // Inflates the layout without a parent and checks each required child in a fixed order;
        // the first missing child leaves the nested ifs and ends in the exception below.
        View root = getLayoutInflater().inflate(2131492897, null, false);
        // missingId is set before each lookup, so when the code falls through it holds the id of
        // the first child that was absent.
        int missingId = 2131296685;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, 2131296685);
        if (ivBack != null) {
            missingId = 2131296713;
            ImageView ivShare = (ImageView) ViewBindings.findChildViewById(root, 2131296713);
            if (ivShare != null) {
                missingId = 2131296714;
                ImageView ivMore = (ImageView) ViewBindings.findChildViewById(root, 2131296714);
                if (ivMore != null) {
                    missingId = 2131296718;
                    // This child and the one checked further down must exist, but neither is
                    // passed to the binding.
                    if (ViewBindings.findChildViewById(root, 2131296718) != null) {
                        missingId = 2131296834;
                        LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(root, 2131296834);
                        if (llHeader != null) {
                            missingId = 2131296839;
                            LinearLayout llFooter = (LinearLayout) ViewBindings.findChildViewById(root, 2131296839);
                            if (llFooter != null) {
                                missingId = 2131296976;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296976);
                                if (recyclerView != null) {
                                    missingId = 2131297087;
                                    View statusBarView = ViewBindings.findChildViewById(root, 2131297087);
                                    if (statusBarView != null) {
                                        missingId = 2131297286;
                                        if (ViewBindings.findChildViewById(root, 2131297286) != null) {
                                            missingId = 2131297295;
                                            TextView tvSave = (TextView) ViewBindings.findChildViewById(root, 2131297295);
                                            if (tvSave != null) {
                                                missingId = 2131297413;
                                                TextView tvPosition = (TextView) ViewBindings.findChildViewById(root, 2131297413);
                                                if (tvPosition != null) {
                                                    missingId = 2131297476;
                                                    TextView tvEdit = (TextView) ViewBindings.findChildViewById(root, 2131297476);
                                                    if (tvEdit != null) {
                                                        missingId = 2131297514;
                                                        TextView tvPicName = (TextView) ViewBindings.findChildViewById(root, 2131297514);
                                                        if (tvPicName != null) {
                                                            missingId = 2131297517;
                                                            TextView tvTip = (TextView) ViewBindings.findChildViewById(root, 2131297517);
                                                            if (tvTip != null) {
                                                                // The root is cast to LinearLayout, so the layout's
                                                                // root view must be one.
                                                                return new ActivityAlbumBinding((LinearLayout) root, ivBack, ivShare,
                                                                        ivMore, llHeader, llFooter, recyclerView, statusBarView, tvSave,
                                                                        tvPosition, tvEdit, tvPicName, tvTip);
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
        // Turns the id into its resource name so the exception names the missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Sizes the placeholder view to the status bar so the header sits below it.
        StatusBarUtils.fitStatusBar(binding.statusBarView);
        layoutManager = new ViewPagerLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Queued on the RecyclerView, so the runnable runs on the main thread after the current
        // initialization work has finished.
        binding.recyclerView.post(new ModifyDpiPostRunnable(3, this));
        // Set once here, so becoming VIP later does not change the is_colors value sent to
        // ExportActivity until the activity is created again.
        if (PrefsUtils.isVip(context)) {
            isColors = "1";
        } else {
            isColors = "0";
        }
    }

    @Override
    public final void initData() {
        // Each click reaches onClick, which dispatches on the view id; ids that match no case do
        // nothing.
        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        layoutManager.setOnViewPagerListener(new PageChangeListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Scrolling on has left the page now shown as the last loaded one.
                boolean isBottom = isNext && layoutManager.findLastVisibleItemPosition() == albums.size() - 1;
                // The next page is requested only when no request is in flight, the current album
                // has an order id, the page now shown is the last one, and the list length is a
                // whole multiple of 20. A short final page, such as 47 items (47 % 20 = 7), means
                // there is nothing more to fetch. The literal 20 must stay equal to pageSize.
                if (loading || TextUtils.isEmpty(orderId) || !isBottom || albums.size() % 20 != 0) {
                    return;
                }
                // The page number is raised before the request, and the error observer lowers it
                // again if the request fails.
                page = page + 1;
                loadAlbums(true);
            }

            @Override
            public void onPageSelected(int position, boolean isTop, boolean isBottom) {
                // Stores the page the manager reports and copies that album's data into the fields
                // read by onClick.
                AlbumActivity.this.position = position;
                showCurrentAlbum();
            }
        });
    }

    @Override
    public final void initListeners() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        // The model comes from this activity's ViewModelStore through the no-argument factory, so
        // the same instance survives configuration changes.
        viewModel = new ViewModelProvider(viewModelStore, factory).get(AlbumViewModel.class);
        // Page 1 replaces the list and later pages append to it; an empty or missing list leaves
        // albums as it was and only clears hasData.
        viewModel.albums.observe(this, albumsWapper -> {
            if (null != albumsWapper) {
                if (page == 1) {
                    albums.clear();
                    loading = false;
                }
                if (albumsWapper.getList() != null && albumsWapper.getList().size() > 0) {
                    hasData = true;
                    albums.addAll(albumsWapper.getList());
                } else {
                    hasData = false;
                }
                // The adapter is rebuilt and given the whole list after every response, then the
                // view scrolls back to the saved position so appending a page does not move the
                // user.
                adapter = new AlbumAdapter();
                adapter.setNewData(albums);
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.scrollToPosition(position);
                showCurrentAlbum();
                // Sharing needs more than one album, so the share icon is hidden when the list
                // holds zero or one item.
                if (albums.size() <= 1) {
                    binding.ivShare.setVisibility(View.GONE);
                } else {
                    binding.ivShare.setVisibility(View.VISIBLE);
                }
            }
            // Runs even for a null wrapper, so a response of any kind releases the paging lock.
            loading = false;
        });
        viewModel.errorCodeLiveData.observe(this, errorCode -> {
            // A login error code opens the login screen; the paging rollback below still runs for
            // that code.
            if (errorCode == ApiConstants.LOGIN_CODE) {
                toLogin();
            }
            // A failed page request gives back the page number it advanced.
            if (loading && page > 1) {
                page = page - 1;
            }
            // Cleared after every error so paging can be tried again on the next scroll.
            loading = false;
        });
        viewModel.bindMobileLiveData.observe(this, hasBindMobile -> {
        });
        viewModel.errorLiveData.observe(this, errorResponse -> {
            if (errorResponse == null) {
                return;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the three ids below have cases; any other clicked view falls through without
        // action.
        switch (v.getId()) {
            case R.id.cancel_button: {
                goBack();
                break;
            }
            // A bottom dialog with share wording; ShareBottomListener gets this activity and
            // handles the dialog's buttons.
            case R.id.iv_share: {
                final BottomDialog dialog = new BottomDialog(context);
                dialog.title = getResources().getString(R.string.sharephoto_title);
                dialog.message = getResources().getString(R.string.sharephoto_content);
                dialog.leftText = getResources().getString(R.string.qq_lower);
                dialog.rightText = getResources().getString(R.string.sharephoto_title);
                dialog.setOnClickBottomListener(new ShareBottomListener(this));
                dialog.show();
                break;
            }
            case R.id.submit_btn: {
                //先检查登录
                if (!PrefsUtils.isLoggedIn(this)) {
                    toLogin();
                    return;
                }
                // Same test as the save button styling in showCurrentAlbum; VIP users, or an album
                // with either status "1", go straight to ExportActivity. Keep the two tests in
                // step.
                if (PrefsUtils.isVip(context) || "1".equals(crgStatus) || "1".equals(cyCrgStatus)) {
                    Bundle data = new Bundle();
                    data.putInt("spec_id", specId);
                    data.putString("spec_name", specName);
                    data.putString("pic_id", picId);
                    data.putInt("width_px", pxWidth);
                    data.putInt("height_px", pxHeight);
                    data.putInt("width_mm", mmWidth);
                    data.putInt("height_mm", mmHeight);
                    data.putInt("dpi", dpi);
                    data.putString("source_url", sourceUrl);
                    data.putString("res_url", resUrl);
                    data.putString("list_url", listUrl);
                    data.putString("wm_url", wmUrl);
                    data.putString("clothes", clothes);
                    data.putString("is_colors", isColors);
                    data.putString("colors_str", colorsStr);
                    // The "is_export" key carries the watermark flag wmIdent, which the export
                    // event handler below may have set to "1".
                    data.putString("is_export", wmIdent);
                    data.putString("crg_status", crgStatus);
                    data.putString("cy_crg_status", cyCrgStatus);
                    data.putString("pictheinfo", picTheInfo);
                    data.putString("analytics_source", "相册");
                    openActivityWithBundle(ExportActivity.class, data);
                } else {
                    // Without that right, an album that already has an order id opens the order
                    // screen with just the id.
                    if (!TextUtils.isEmpty(orderId)) {
                        Bundle data = new Bundle();
                        data.putString("order_id", orderId);
                        data.putString("analytics_source", "相册");
                        openActivityWithBundle(OrderEleBgActivity.class, data);
                    } else {
                        // With no order yet, the payment screen gets the full photo data.
                        Bundle data = new Bundle();
                        data.putString("picName", picName);
                        data.putInt("spec_id", specId);
                        data.putString("pic_id", picId);
                        data.putString("clothes", clothes);
                        data.putString("source_url", sourceUrl);
                        data.putString("res_url", resUrl);
                        data.putString("list_url", listUrl);
                        data.putString("wm_url", wmUrl);
                        data.putString("colors_str", colorsStr);
                        data.putString("is_export", wmIdent);
                        data.putString("pictheinfo", picTheInfo);
                        data.putInt("dpi", dpi);
                        data.putString("analytics_source", "相册");
                        // putAll runs last, so any key that PayEleActivity.extras returns replaces
                        // the same key put above.
                        data.putAll(PayEleActivity.extras(resUrl, listUrl, specId, specName, pxWidth, pxHeight, mmWidth, mmHeight));
                        openActivity(PayEleActivity.class, data);
                    }
                }
                break;
            }
        }
    }

    public final void toLogin() {
        // Opens the login screen; the UpdateUserInfoEvent handler below reloads the albums when a
        // login is reported.
        openActivity(LoginActivity.class);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the list and the views can be
     * changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent event) {
        if (event.isLogin()) {
            // Clears the list and starts over at page 1 with a page size of 20, the page size the
            // scroll listener's test expects.
            albums.clear();
            page = 1;
            pageSize = 20;
            //重新加载用户相册
            loadAlbums(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ExportPageUpdatedWMIdentyEvent event) {
        // Marks the current album's fields as exported; the next call to showCurrentAlbum replaces
        // wmIdent with the album's own value.
        if (event.getmWMIdenty().equals("1")) {
            wmIdent = "1";
            if (PrefsUtils.isVip(context)) {
                // Only VIP users get the export style here; for other users the current background
                // stays.
                binding.tvSave.setBackgroundResource(R.drawable.report_export_btn_selector);
            }
        }
    }

    //分页请求用户相册
    public final void loadAlbums(boolean showProgress) {
        // Scroll-triggered loads pass true and hold the paging lock; the reload after login passes
        // false, so the listener may request again at once.
        loading = showProgress;
        AlbumViewModel model = viewModel;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", pageSize);
        // Sends page and rows, maps the response through AlbumsConverter, does the request on the
        // io scheduler and delivers on the main thread. AlbumsObserver gets the view model, whose
        // albums and errorCodeLiveData are observed in initListeners.
        ApiClient.getApiService().getAlbums(map).map(AlbumsConverter.INSTANCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new AlbumsObserver(model, model));
    }

    public final void showCurrentAlbum() {
        // The label is set before the range check, so it changes even with no albums; position 0
        // shows "1".
        binding.tvPosition.setText(String.valueOf(position + 1));
        // An empty list or an out-of-range index leaves every album field as it was.
        if (albums.size() == 0 || position < 0 || position >= albums.size()) {
            return;
        }
        AlbumResponse bean = (AlbumResponse) albums.get(position);
        crgStatus = bean.getCrgstatus();
        cyCrgStatus = bean.getCycrgstatus();
        picId = bean.getPicid();
        picName = bean.getPicname();
        // A non-empty orderId both sends non-VIP saves to the order screen and allows further
        // pages in the scroll listener.
        orderId = bean.getOrderid();
        String cyOrderId = bean.getCyorderid();
        specId = bean.getSpecid();
        clothes = bean.getClothes();
        sourceUrl = bean.getSourceurl();
        resUrl = bean.getResurl();
        listUrl = bean.getListurl();
        wmUrl = bean.getWmurl();
        colorsStr = bean.getBgcolor();
        wmIdent = bean.getWmident();
        specName = bean.getSpecname();
        picTheInfo = bean.getPictheinfo();

        String customSpec = bean.getCustomspec();
        // Custom-size albums read pixel size, millimetre size and dpi from the album's customspec
        // JSON; only a non-empty string is parsed.
        if (PrefsUtils.isIndependentSpec(context, specId) && !TextUtils.isEmpty(customSpec)) {//自定义
            CustomSpecRequest customSpecRequest = JsonUtils.fromJson(customSpec, CustomSpecRequest.class);
            pxWidth = customSpecRequest.getWidthpx();
            pxHeight = customSpecRequest.getHeightpx();
            mmWidth = customSpecRequest.getWidthmm();
            mmHeight = customSpecRequest.getHeightmm();
            customSpecRequest.getFilesizemin();
            customSpecRequest.getFilesizemax();
            dpi = customSpecRequest.getPpi();
        } else {
            // size is a JSON int array of width then height in millimetres, so "[35,49]" gives
            // mmWidth 35 and mmHeight 49. An empty string leaves both values as they were.
            String size = bean.getSize();
            if (!TextUtils.isEmpty(size)) {
                Gson gson = new Gson();
                List<Integer> tmps = gson.fromJson(size, new TypeToken<ArrayList<Integer>>() {
                }.getType());
                if (tmps != null && tmps.size() > 0) {
                    mmWidth = tmps.get(0);
                    mmHeight = tmps.get(1);
                }
            }
            // With no picTheInfo, the pixel size and dpi come from the album's own px and ppi
            // fields.
            if (TextUtils.isEmpty(picTheInfo)) {
                //获取尺寸
                String px = bean.getPx();
                if (!TextUtils.isEmpty(px)) {
                    Gson gson = new Gson();
                    List<Integer> tmps = gson.fromJson(px, new TypeToken<ArrayList<Integer>>() {
                    }.getType());
                    if (tmps != null && tmps.size() > 0) {
                        pxWidth = tmps.get(0);
                        pxHeight = tmps.get(1);
                    }
                }

                // dpi starts at 300 and is replaced only by a ppi that parses as an int; "abc"
                // throws, the exception is caught and dpi stays 300.
                dpi = 300;
                if (!TextUtils.isEmpty(bean.getPpi())) {
                    try {
                        dpi = Integer.parseInt(bean.getPpi());
                    } catch (Exception e) {
                        String err = e.getMessage();
                    }
                }
            } else {
                // A non-empty picTheInfo is parsed as OneKeyPicParams; if parsing yields null, the
                // album's px and ppi are used as in the branch above.
                OneKeyPicParams params = new Gson().fromJson(picTheInfo, OneKeyPicParams.class);
                //获取不到params 直接用接口数据
                if (params == null) {
                    //获取尺寸
                    String px = bean.getPx();
                    if (!TextUtils.isEmpty(px)) {
                        Gson gson = new Gson();
                        List<Integer> tmps = gson.fromJson(px, new TypeToken<ArrayList<Integer>>() {
                        }.getType());
                        if (tmps != null && tmps.size() > 0) {
                            pxWidth = tmps.get(0);
                            pxHeight = tmps.get(1);
                        }
                    }

                    dpi = 300;
                    if (!TextUtils.isEmpty(bean.getPpi())) {
                        try {
                            dpi = Integer.parseInt(bean.getPpi());
                        } catch (Exception e) {
                            String err = e.getMessage();
                        }
                    }
                } else {
                    // Parsed params set the pixel size and dpi, while the millimetre size still
                    // comes from the size field above.
                    pxWidth = params.getPxWidth();
                    pxHeight = params.getPxHeight();
                    params.getMinFileSize();
                    params.getMaxFileSize();
                    dpi = params.getDpi();
                }
            }
        }
        // VIP users, or an album with either status "1", get the export button style; everyone
        // else gets the get-photo style, matching the branches in onClick.
        if (PrefsUtils.isVip(context) || "1".equals(crgStatus) || "1".equals(cyCrgStatus)) {
            binding.tvSave.setBackgroundResource(R.drawable.report_export_btn_selector);
        } else {
            binding.tvSave.setBackgroundResource(R.drawable.get_photo_btn_selector);
        }
        //显示单个照片的名字
        binding.tvPicName.setText(picName);
    }

}
