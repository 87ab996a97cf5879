/*
 * Lets the user configure a print order. It reads a product type and JSON lists of sizes, meal
 * packages and materials from the launching intent, and shows the lists in three grids with the
 * first item of each preselected. It prices the order as (type price + material price) × meal
 * count. Photos chosen later come back through onActivityResult, which turns them into file paths
 * for openPreview; openPreview serializes the current selections into a Bundle for
 * PrintPreviewActivity. For the polaroid type, a template image is fetched in the background, and
 * onDestroy disposes that subscription.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;

import app.mvvm.listener.ItemClickListener;
import app.mvvm.listener.RequestRetryPolicy;


import app.databinding.ActivityPrintSettingBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.MaterBean;
import com.prilario.gmidphoto.mvvm.model.MealBean;
import com.prilario.gmidphoto.mvvm.model.SizeBean;
import com.prilario.gmidphoto.mvvm.model.SizeTemplateBean;
import com.prilario.gmidphoto.mvvm.model.TypeBean;
import com.prilario.gmidphoto.mvvm.view.adapter.MaterAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.MealAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.SizeAdapter;

import app.mvvm.listener.BitmapCallable;
import app.mvvm.listener.ModifyDpiClickListener;
import app.mvvm.listener.PrintSettingListener;


import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import androidx.viewbinding.ViewBinding;


import app.util.BitmapUtils;
import app.util.PriceFormatter;

import com.prilario.gmidphoto.widget.SpaceItemDecoration;



import app.mvvm.listener.ActivityClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Function: 打印设置
 */
public class PrintSettingActivity extends BaseActivity {

    /**
     * The selected product type, parsed once from the typeBean extra; its typeid decides whether a
     * template image is fetched.
     */
    public TypeBean typeBean;
    /**
     * sizeBean, mealBean and materBean start as the first entry of their lists. They stay null
     * when the matching extra is empty or parses to an empty list, and openPreview serializes
     * whatever they hold at call time.
     */
    public SizeBean sizeBean;
    public MealBean mealBean;
    public MaterBean materBean;
    /**
     * Raw JSON strings from the intent; typeJson and expressJson are forwarded to the preview
     * unchanged, while the other three are only parsed here.
     */
    public String typeJson, sizeJson, mealJson, materJson, expressJson;

    public List<SizeBean> sizeList;
    public List<MealBean> mealList;
    public List<MaterBean> materList;

    public SizeAdapter sizeAdapter;
    public MealAdapter mealAdapter;
    public MaterAdapter materAdapter;

    /**
     * mealNum defaults to 1 and both prices to 0, so with no meal or material list updatePrice
     * reduces to the type price alone, and with no type either it shows 0.
     */
    public int mealNum = 1;
    public double typePrice = 0, materPrice = 0;

    public static final int ZERO = 0;
    public String typeId;

    public Bitmap bitmap;
    /**
     * Stays null unless the type is polaroid and the first size has at least one template.
     */
    public Disposable subscription;  // 下载模板图片

    /**
     * Builds the binding only when all nine looked-up views exist; the first lookup is a presence
     * check whose result is not kept. The root is cast to LinearLayout, so the layout's root
     * element must be one.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492941, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = 2131296480;
        if ((ConstraintLayout) ToastUtils.findChildViewById(2131296480, view) != null) {
            id = 2131296659;
            ImageView ivTypePic = (ImageView) ToastUtils.findChildViewById(2131296659, view);
            if (ivTypePic != null) {
                id = 2131297013;
                RecyclerView rvMater = (RecyclerView) ToastUtils.findChildViewById(2131297013, view);
                if (rvMater != null) {
                    id = 2131297014;
                    RecyclerView rvMeal = (RecyclerView) ToastUtils.findChildViewById(2131297014, view);
                    if (rvMeal != null) {
                        id = 2131297017;
                        RecyclerView rvSize = (RecyclerView) ToastUtils.findChildViewById(2131297017, view);
                        if (rvSize != null) {
                            id = 2131297266;
                            TextView tvTypeDesp = (TextView) ToastUtils.findChildViewById(2131297266, view);
                            if (tvTypeDesp != null) {
                                id = 2131297420;
                                TextView tvPrice = (TextView) ToastUtils.findChildViewById(2131297420, view);
                                if (tvPrice != null) {
                                    id = 2131297520;
                                    TextView tvTypeName = (TextView) ToastUtils.findChildViewById(2131297520, view);
                                    if (tvTypeName != null) {
                                        id = 2131297526;
                                        TextView tvConfirm = (TextView) ToastUtils.findChildViewById(2131297526, view);
                                        if (tvConfirm != null) {
                                            return new ActivityPrintSettingBinding((LinearLayout) view, ivTypePic,
                                                    rvMater, rvMeal, rvSize, tvTypeDesp, tvPrice, tvTypeName,
                                                    tvConfirm);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id was assigned just before the lookup that failed, so the message names that view: if
        // rvMeal is missing, id holds the value set right before rvMeal's lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {

    }

    /**
     * The adapters are created before any list is parsed because the size, meal and material
     * blocks call setNewData on them, and initData later needs them non-null.
     */
    @Override
    public final void initViews() {
        initToolbar(getResources().getString(2131820921));

        // A missing extra reads as null, which TextUtils.isEmpty treats like an empty string, so
        // that section is skipped.
        typeJson = getIntent().getStringExtra("typeBean");
        sizeJson = getIntent().getStringExtra("sizeList");
        mealJson = getIntent().getStringExtra("mealList");
        materJson = getIntent().getStringExtra("materList");
        expressJson = getIntent().getStringExtra("expressList");

        if (!TextUtils.isEmpty(typeJson)) {
            typeBean = new Gson().fromJson(typeJson, TypeBean.class);
            typeId = typeBean.getTypeid();
            // typeprice must be a numeric string, because parseDouble throws on anything else.
            // tvPrice first shows the raw string, and updatePrice() overwrites it at the end of
            // initViews.
            typePrice = Double.parseDouble(typeBean.getTypeprice());
            Glide.with(context).load(typeBean.getTypepic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(((ActivityPrintSettingBinding) binding).ivTypePic);
            ((ActivityPrintSettingBinding) binding).tvTypeName.setText(typeBean.getTypename());
            ((ActivityPrintSettingBinding) binding).tvTypeDesp.setText(typeBean.getTypedesp());
            ((ActivityPrintSettingBinding) binding).tvPrice.setText(typeBean.getTypeprice() + "元");
        }

        ((ActivityPrintSettingBinding) binding).rvSize.setLayoutManager(new GridLayoutManager(context, 4));
        ((ActivityPrintSettingBinding) binding).rvSize.setHasFixedSize(true);
        ((ActivityPrintSettingBinding) binding).rvSize.addItemDecoration(new SpaceItemDecoration(
                AutoSizeUtils.dp2px(context, 8.0F), AutoSizeUtils.dp2px(context, 5.0F)));
        // The size grid has 4 columns, the meal grid 3 and the material grid 2; each decoration
        // converts its two spacing values from dp to pixels with AutoSizeUtils.
        sizeAdapter = new SizeAdapter();
        ((ActivityPrintSettingBinding) binding).rvSize.setAdapter(sizeAdapter);

        ((ActivityPrintSettingBinding) binding).rvMeal.setLayoutManager(new GridLayoutManager(context, 3));
        ((ActivityPrintSettingBinding) binding).rvMeal.setHasFixedSize(true);
        ((ActivityPrintSettingBinding) binding).rvMeal.addItemDecoration(new SpaceItemDecoration(
                AutoSizeUtils.dp2px(context, 0.0F), AutoSizeUtils.dp2px(context, 4.0F)));
        mealAdapter = new MealAdapter();
        ((ActivityPrintSettingBinding) binding).rvMeal.setAdapter(mealAdapter);

        ((ActivityPrintSettingBinding) binding).rvMater.setLayoutManager(new GridLayoutManager(context, 2));
        ((ActivityPrintSettingBinding) binding).rvMater.setHasFixedSize(true);
        ((ActivityPrintSettingBinding) binding).rvMater.addItemDecoration(new SpaceItemDecoration(
                AutoSizeUtils.dp2px(context, 8.0F), AutoSizeUtils.dp2px(context, 5.0F)));
        materAdapter = new MaterAdapter();
        ((ActivityPrintSettingBinding) binding).rvMater.setAdapter(materAdapter);

        // 规格
        if (!TextUtils.isEmpty(sizeJson)) {
            // The TypeToken subclass carries the generic ArrayList<SizeBean> type, which a class
            // literal would lose to erasure, so Gson builds SizeBean elements rather than generic
            // maps.
            sizeList = new Gson().fromJson(sizeJson, new SizeListTypeToken().getType());
            if (sizeList != null && sizeList.size() > 0) {
                // The first size becomes both the field value and the flagged item before the list
                // reaches the adapter.
                sizeBean = sizeList.get(0);
                sizeBean.setSelected(true);
                sizeAdapter.setNewData(sizeList);

                // A template is fetched only for the polaroid type, and only from the first
                // template of the default size; typeId is null here when no type extra was given.
                if ("polaroid".equals(typeId)) {
                    List<SizeTemplateBean> sizetemplates = sizeBean.getSizetemplate();
                    if (sizetemplates != null && sizetemplates.size() > 0) {
                        String url = sizetemplates.get(0).getUrl();
                        BitmapCallable bitmapTask = new BitmapCallable(2, this, url);
                        Observable<Bitmap> call = Observable.fromCallable(bitmapTask)
                                .subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                                .observeOn(AndroidSchedulers.mainThread()); // 回调发生在主线程
                        // Success goes to PrintSettingListener and errors to RequestRetryPolicy;
                        // the Disposable is kept so onDestroy can cancel a download still in
                        // flight.
                        PrintSettingListener onSuccess = new PrintSettingListener(this);
                        RequestRetryPolicy onError = new RequestRetryPolicy(5);
                        Disposable observer = call.subscribe(onSuccess, onError);  // 订阅
                        subscription = observer;
                    }
                }
            }
        }

        // 套餐
        if (!TextUtils.isEmpty(mealJson)) {
            mealList = new Gson().fromJson(mealJson, new MealListTypeToken().getType());
            if (mealList != null && mealList.size() > 0) {
                // The default meal sets mealNum, which multiplies the total in updatePrice; a
                // mealnum of 2 doubles it.
                mealBean = mealList.get(0);
                mealBean.setSelected(true);
                mealNum = mealBean.getMealnum();
                mealAdapter.setNewData(mealList);
            }
        }

        // 材质
        if (!TextUtils.isEmpty(materJson)) {
            materList = new Gson().fromJson(materJson, new MaterListTypeToken().getType());
            if (materList != null && materList.size() > 0) {
                materBean = materList.get(0);
                materBean.setSelected(true);
                // Like typeprice, materprice must parse as a double or initViews throws; it is
                // added to the type price before multiplying.
                materPrice = Double.parseDouble(materBean.getMaterprice());
                materAdapter.setNewData(materList);
            }
        }

        // Runs once all three defaults are known; type 10, material 2.5 and mealNum 3 give (10 +
        // 2.5) × 3 = 37.5 before formatting.
        updatePrice();
    }

    /**
     * Attaches click handlers to the adapters built in initViews, so it depends on that method
     * having run. The material adapter reuses PrintSettingListener, the same class that receives
     * the template bitmap.
     */
    @Override
    public final void initData() {
        sizeAdapter.setOnItemClickListener(new ActivityClickListener(14, this));
        mealAdapter.setOnItemClickListener(new ItemClickListener(20, this));
        materAdapter.setOnItemClickListener(new PrintSettingListener(this));
        ((ActivityPrintSettingBinding) binding).tvConfirm.setOnClickListener(new ModifyDpiClickListener(this, 4));
    }

    /**
     * The three beans are serialized from their fields at call time, while typeJson and
     * expressJson are forwarded as received. Under Gson, a null selection becomes the string
     * "null". isFree is set to false.
     */
    public final void openPreview(ArrayList<String> paths) {
        String sizeStr = new Gson().toJson(sizeBean);
        String mealStr = new Gson().toJson(mealBean);
        String materStr = new Gson().toJson(materBean);
        String pathStr = new Gson().toJson(paths);
        Bundle bundle = new Bundle();
        bundle.putString("typeBean", typeJson);
        bundle.putString("sizeBean", sizeStr);
        bundle.putString("mealBean", mealStr);
        bundle.putString("materBean", materStr);
        bundle.putString("expressList", expressJson);
        bundle.putString("imageList", pathStr);
        bundle.putInt("mealNum", mealNum);
        bundle.putBoolean("isFree", false);
        openActivity(PrintPreviewActivity.class, bundle);
    }

    /**
     * Reads only typePrice, materPrice and mealNum, so a caller changing a selection must update
     * the matching field before calling this.
     */
    public final void updatePrice() {
        double price = (typePrice + materPrice) * mealNum;
        ((ActivityPrintSettingBinding) binding).tvPrice.setText(PriceFormatter.format(price) + "元");
    }

    /**
     * Each of the three request codes turns its result into a list of paths and opens the preview
     * only when that list is not empty; other codes do nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100: // 图片选择器
                if (data != null) {
                    // Code 100 returns paths directly in a string list extra, so no Uri conversion
                    // is needed.
                    ArrayList<String> selectList = data.getStringArrayListExtra("extra_result_selection_path");
                    if (selectList.size() > 0)
                        openPreview(selectList);
                }
                break;
            case 900:
                if (data != null) {
                    // Code 900 returns one Uri, which BitmapUtils.uriToPath turns into a path; an
                    // empty path means no preview.
                    Uri uri = data.getData();
                    ArrayList<String> selectList = new ArrayList<>();
                    String imagePath = BitmapUtils.uriToPath(context, uri);
                    if (!TextUtils.isEmpty(imagePath)) {
                        selectList.add(imagePath);
                        openPreview(selectList);
                    }
                }
                break;
            case 1000:
                if (data != null) {
                    // 选择图片
                    List<Uri> uris = new ArrayList<>();
                    // Code 1000 may return several items in ClipData or one Uri in getData;
                    // getData is used only when ClipData is absent.
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            uris.add(uri);
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    if (uris.size() > 0) {
                        ArrayList<String> selectList = new ArrayList<>();
                        // Uris that do not resolve to a path are dropped, so if three are picked
                        // and one fails, the preview gets two paths.
                        for (Uri uri : uris) {
                            String imagePath = BitmapUtils.uriToPath(context, uri);
                            if (!TextUtils.isEmpty(imagePath)) {
                                selectList.add(imagePath);
                            }
                        }
                        if (selectList.size() > 0) {
                            openPreview(selectList);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Disposing before super.onDestroy stops the main-thread callback from reaching
     * PrintSettingListener for a destroyed activity. The null check covers types that never
     * started a download, and isDisposed skips one already finished or cancelled.
     */
    @Override
    public final void onDestroy() {
        // 关闭下载图片资源
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }
}
