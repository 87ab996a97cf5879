/*
 * Shows a print-order screen where the user picks a print size from a grid and a meal from a
 * wrapping list, sets a quantity, sees a live total, and then moves on to SpecDetailsActivity.
 * initListeners creates the CuttingSpecViewModel and observes it, initViews builds both lists and
 * requests the spec list through ApiClient, and initData wires the clicks. The size and meal click
 * handlers and the plus and minus buttons all write the shared fields (basePrice, extraPrice,
 * pagesPerSet, quantity, packageFlag, selectedSize, selectedMeal) and then call updatePrice.
 * updatePrice is the only place the total text is set. When packageFlag is "1", the shown quantity
 * is pinned to 1 and its controls are hidden.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.network.ApiClient;
import app.network.PrintCfgConverter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.PrintMealBean;
import com.prilario.gmidphoto.mvvm.model.PrintSizeBean;
import com.prilario.gmidphoto.mvvm.model.TopInfoBean;
import com.prilario.gmidphoto.mvvm.view.adapter.PrintMealAdapter;
import com.prilario.gmidphoto.mvvm.view.adapter.PrintSizeAdapter;

import app.util.ToastUtils;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.util.RxLifecycleUtils;

import app.databinding.PhotoPrintBinding;

import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import app.mvvm.listener.BindPhotoObserver;
import app.mvvm.listener.BindResultObserver;
import app.mvvm.listener.LoginErrorObserver;

import me.jessyan.autosize.utils.AutoSizeUtils;


import app.util.PriceFormatter;

import app.viewmodel.CuttingSpecObserver;
import app.viewmodel.CuttingSpecViewModel;

/**
 * @Description: 图像打印
 */
public class PhotoPrintActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Assigned in initListeners and read in initViews, so initListeners must have run first;
     * otherwise the CuttingSpecObserver is built with null.
     */
    public CuttingSpecViewModel viewModel;
    public List<PrintSizeBean> printSizes;
    public List<PrintMealBean> printMeals;
    public PrintSizeAdapter sizeAdapter;
    public PrintMealAdapter mealAdapter;
    /**
     * Copy count for non-package orders. It starts at 1 and the minus button never takes it below
     * 1. Package mode shows "1" without changing this field, so the earlier count comes back if a
     * non-package size is chosen later.
     */
    public int quantity = 1;
    public String mealId;
    /**
     * Parsed from the chosen size's count; in updatePrice it is multiplied by quantity to get the
     * page total.
     */
    public int pagesPerSet = 1;
    /**
     * basePrice and extraPrice are parsed from the chosen size and stay 0.0 until a size is
     * clicked.
     */
    public double basePrice = 0.0;
    public double extraPrice = 0.0;
    public PrintSizeBean selectedSize;
    public PrintMealBean selectedMeal;
    public TopInfoBean topInfo;
    public String specName;
    public int specId;
    //是否是套餐（1是 0不是）
    public String packageFlag = "0";

    /**
     * Inflates the layout and looks up each required child in turn. id is updated before each
     * lookup, so when a view is missing the nesting falls through with id holding that view's ID,
     * and the exception reports its resource name. Some views are only checked for presence and
     * are not passed into PhotoPrintBinding.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492937, null, false);
        int id = 2131296474;
        ConstraintLayout layout = (ConstraintLayout) ToastUtils.findChildViewById(2131296474, view);
        if (layout != null) {
            id = 2131296480;
            if ((ConstraintLayout) ToastUtils.findChildViewById(2131296480, view) != null) {
                id = 2131296659;
                ImageView imageView = (ImageView) ToastUtils.findChildViewById(2131296659, view);
                if (imageView != null) {
                    id = 2131296688;
                    if ((ImageView) ToastUtils.findChildViewById(2131296688, view) != null) {
                        id = 2131297014;
                        RecyclerView mealList = (RecyclerView) ToastUtils.findChildViewById(2131297014, view);
                        if (mealList != null) {
                            id = 2131297017;
                            RecyclerView sizeList = (RecyclerView) ToastUtils.findChildViewById(2131297017, view);
                            if (sizeList != null) {
                                id = 2131297164;
                                if ((TextView) ToastUtils.findChildViewById(2131297164, view) != null) {
                                    id = 2131297266;
                                    TextView labelText = (TextView) ToastUtils.findChildViewById(2131297266, view);
                                    if (labelText != null) {
                                        id = 2131297342;
                                        TextView submitButton = (TextView) ToastUtils.findChildViewById(2131297342, view);
                                        if (submitButton != null) {
                                            id = 2131297349;
                                            TextView minusButton = (TextView) ToastUtils.findChildViewById(2131297349, view);
                                            if (minusButton != null) {
                                                id = 2131297369;
                                                TextView quantityText = (TextView) ToastUtils.findChildViewById(2131297369, view);
                                                if (quantityText != null) {
                                                    id = 2131297412;
                                                    TextView plusButton = (TextView) ToastUtils.findChildViewById(2131297412, view);
                                                    if (plusButton != null) {
                                                        id = 2131297420;
                                                        TextView totalPrice = (TextView) ToastUtils.findChildViewById(2131297420, view);
                                                        if (totalPrice != null) {
                                                            id = 2131297520;
                                                            TextView noteText = (TextView) ToastUtils.findChildViewById(2131297520, view);
                                                            if (noteText != null) {
                                                                // The root is cast to LinearLayout, so the inflated
                                                                // layout's root must be one.
                                                                return new PhotoPrintBinding((LinearLayout) view, layout, imageView,
                                                                        mealList, sizeList, labelText, submitButton, minusButton,
                                                                        quantityText, plusButton, totalPrice, noteText);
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
        // Reached only when a lookup returned null; id still holds the ID of that lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds both lists and starts loading the size specs. The response is not returned here; it
     * goes to a CuttingSpecObserver built around the view model.
     */
    @Override
    public final void initViews() {
        //设置标题
        initToolbar(getResources().getString(2131820905));
        // getStringExtra gives null when the launching intent has no "meal_id" extra.
        mealId = getIntent().getStringExtra("meal_id");
        ((PhotoPrintBinding) binding).sizeList.setLayoutManager(new GridLayoutManager(activity, 4));
        ((PhotoPrintBinding) binding).sizeList.setHasFixedSize(true);
        ((PhotoPrintBinding) binding).sizeList.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(activity, 8), AutoSizeUtils.dp2px(activity, 5)));
        sizeAdapter = new PrintSizeAdapter();
        ((PhotoPrintBinding) binding).sizeList.setAdapter(sizeAdapter);

        // Row direction with wrapping lets meal items of different widths flow onto new lines
        // instead of using a fixed column count.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        ((PhotoPrintBinding) binding).mealList.setLayoutManager(flexboxLayoutManager);
        mealAdapter = new PrintMealAdapter();
        ((PhotoPrintBinding) binding).mealList.setAdapter(mealAdapter);
        // 请求数据，订阅绑定到当前页面的生命周期
        CuttingSpecViewModel specViewModel = viewModel;
        // The spec request is sent with an empty parameter map. subscribeOn puts the network call
        // and the PrintCfgConverter mapping on the io scheduler. observeOn delivers the result on
        // the main thread, so the observer can touch views.
        HashMap<String, Object> params = new HashMap<>();
        Observable<ResponseBody> observable = ApiClient.getApiService().getPrintSpecList(params);
        PrintCfgConverter function = PrintCfgConverter.INSTANCE;
        Observable scheduled = observable.map(function).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The same view model fills both constructor arguments. The as() call with the lifecycle
        // binding returns the ObservableSubscribeProxy that subscribe is called on.
        CuttingSpecObserver observer = new CuttingSpecObserver(specViewModel, specViewModel);
        ((ObservableSubscribeProxy) scheduled.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(observer);
    }

    /**
     * All three buttons share this activity's onClick, which tells them apart by view ID. The item
     * listeners use sizeAdapter and mealAdapter, which are created in initViews, so that method
     * must run first.
     */
    @Override
    public final void initData() {
        ((PhotoPrintBinding) binding).submitButton.setOnClickListener(this);
        ((PhotoPrintBinding) binding).minusButton.setOnClickListener(this);
        ((PhotoPrintBinding) binding).plusButton.setOnClickListener(this);
        // On a size click, only the tapped item is marked selected. The price and page count are
        // loaded from that item, the meal adapter gets its spec description, and the total is
        // recomputed.
        sizeAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            for (PrintSizeBean item : (List<PrintSizeBean>) adapter.getData()) {
                item.setSelected(false);
            }
            int i = 0;
            while (i < adapter.getData().size()) {
                ((PrintSizeBean) adapter.getData().get(i)).setSelected(i == position);
                i++;
            }
            // Redraws every item, so the previously selected size loses its highlight as well.
            adapter.notifyDataSetChanged();
            selectedSize = sizeAdapter.getData().get(position);
            // Prices and count arrive as strings. A value that is not a valid number throws here,
            // which ends the handler before the total is updated.
            basePrice = Double.parseDouble(sizeAdapter.getData().get(position).getBasePrice());
            extraPrice = Double.parseDouble(sizeAdapter.getData().get(position).getExtraPrice());
            pagesPerSet = Integer.parseInt(sizeAdapter.getData().get(position).getCount());
            mealAdapter.setSize(selectedSize.getSpecDes());
            // packageFlag and the quantity controls are only refreshed once a meal has been
            // chosen. Before that, updatePrice keeps using the flag's earlier value, which is "0"
            // at start.
            if (selectedMeal != null) {
                packageFlag = selectedSize.getPackageFlag();
                boolean isPackage = "1".equals(packageFlag);
                ((PhotoPrintBinding) binding).quantityText.setText(isPackage ? "1" : String.valueOf(quantity));
                ((PhotoPrintBinding) binding).quantityText.setClickable(!isPackage);
                ((PhotoPrintBinding) binding).minusButton.setVisibility(isPackage ? View.GONE : View.VISIBLE);
                ((PhotoPrintBinding) binding).plusButton.setVisibility(isPackage ? View.GONE : View.VISIBLE);
            }
            updatePrice();
        });
        // On a meal click, the tapped meal is marked selected and the package flag is read from
        // the selected size. The quantity controls then switch between the pinned package view and
        // the editable one, and the total is recomputed.
        mealAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // The guard only checks whether any sizes are loaded. With an empty list, the
            // choose-size toast is shown and selectedMeal stays unchanged.
            if (sizeAdapter.getData().isEmpty()) {
                ToastUtils.showErrorToast(PhotoPrintActivity.this, getResources().getString(R.string.choose_size));
                return;
            }
            for (PrintMealBean item : (List<PrintMealBean>) adapter.getData()) {
                item.setSelected(false);
            }
            int i = 0;
            while (i < adapter.getData().size()) {
                ((PrintMealBean) adapter.getData().get(i)).setSelected(i == position);
                i++;
            }
            adapter.notifyDataSetChanged();
            selectedMeal = mealAdapter.getData().get(position);
            // The flag comes from the size currently selected in sizeAdapter, not from the meal.
            packageFlag = sizeAdapter.getSelectedItem().getPackageFlag();
            //是套餐
            if ("1".equals(packageFlag)) {
                ((PhotoPrintBinding) binding).quantityText.setText("1");
                ((PhotoPrintBinding) binding).quantityText.setClickable(false);
                ((PhotoPrintBinding) binding).minusButton.setVisibility(View.GONE);
                ((PhotoPrintBinding) binding).plusButton.setVisibility(View.GONE);
                updatePrice();
                //不是套餐
            } else {
                ((PhotoPrintBinding) binding).quantityText.setText(String.valueOf(quantity));
                ((PhotoPrintBinding) binding).quantityText.setClickable(true);
                ((PhotoPrintBinding) binding).minusButton.setVisibility(View.VISIBLE);
                ((PhotoPrintBinding) binding).plusButton.setVisibility(View.VISIBLE);
                updatePrice();
            }
        });
    }

    /**
     * Creates the activity-scoped view model and observes its spec list, loading and error
     * LiveData with this activity as lifecycle owner. Callbacks therefore arrive only while the
     * page is started and are removed at destroy.
     */
    @Override
    public final void initListeners() {
        ViewModelProvider.NewInstanceFactory viewModelFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        //创建viewModel
        viewModel = new ViewModelProvider(viewModelStore, viewModelFactory).get(CuttingSpecViewModel.class);
        viewModel.printSpecs.observe(this, new BindPhotoObserver(5, this));
        viewModel.loading.observe(this, new BindResultObserver(9, this));
        viewModel.error.observe(this, new LoginErrorObserver(9, this));

    }

    /**
     * A package costs basePrice alone. Otherwise the first page costs basePrice and each further
     * page costs extraPrice: with basePrice 10, extraPrice 2, pagesPerSet 4 and quantity 2, the
     * total is 10 + (4 × 2 − 1) × 2 = 24. The value is formatted by PriceFormatter and followed by
     * "元".
     */
    public final void updatePrice() {
        double discount;
        if ("1".equals(packageFlag)) {
            discount = basePrice;
        } else {
            discount = basePrice + ((pagesPerSet * quantity - 1) * extraPrice);
        }
        ((PhotoPrintBinding) binding).totalPrice.setText(PriceFormatter.format(discount) + "元");
    }

    /**
     * Dispatches on the clicked view's ID among the plus, minus and submit buttons.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.plus_button) {
            // The count is read back from quantityText rather than from the field, so that text
            // must hold an integer. Plus has no upper limit.
            quantity = Integer.parseInt(((PhotoPrintBinding) binding).quantityText.getText()
                    .toString()) + 1;
            ((PhotoPrintBinding) binding).quantityText.setText(String.valueOf(quantity));
            updatePrice();
        } else if (id == R.id.minus_button) {
            quantity = Integer.parseInt(((PhotoPrintBinding) binding).quantityText.getText()
                    .toString());
            // Quantity never drops below 1. At 1, an error toast is shown and the text stays as it
            // is, but the total is still recomputed.
            if (quantity > 1) {
                quantity = quantity - 1;
                ((PhotoPrintBinding) binding).quantityText.setText(String.valueOf(quantity));
            } else {
                ToastUtils.showErrorToast(this,
                        getResources().getString(2131821438));
            }
            updatePrice();
        } else if (id == R.id.submit_button) {
            // Submitting needs a chosen meal; without one, only a toast is shown.
            if (selectedMeal == null) {
                ToastUtils.showErrorToast(this,
                        getResources().getString(2131821088));
            } else {
                // A package always orders one unit and sets specName to the fixed package label.
                // For other orders specName keeps whatever it already holds, which is null unless
                // assigned elsewhere.
                if ("1".equals(packageFlag)) {
                    specName = "超值照片包";
                    selectedMeal.setQuantity(1);
                } else {
                    selectedMeal.setQuantity(quantity);
                }
                // The quantity is set on the meal before serialization so the JSON carries it. The
                // JSON is passed as "mealBean" together with spec_id, whose field starts at 0 and
                // is not assigned in this class.
                String mealBean = new Gson().toJson(selectedMeal);
                Bundle bundle = new Bundle();
                bundle.putInt("spec_id", specId);
                bundle.putString("spec_name", specName);
                bundle.putString("mealBean", mealBean);
                openActivityWithBundle(SpecDetailsActivity.class,bundle);
            }
        }
    }
}
