/*
 * Builds print-layout previews from the type, size and image-path JSON passed in the launching
 * intent. `composeImages` draws each readable image onto a white bitmap of the print size. For the
 * "polaroid" type with a template and a frame bitmap, the photo goes into the template's photo
 * area under the frame. Otherwise it is centred inside a 50-pixel margin. Results build up in
 * `previewBeans` and are shown in a two-column grid. A footer for adding photos stays while fewer
 * than `mealNum` are laid out, and its count text is refreshed after each pass. Photos picked
 * later come back through `onActivityResult` and are appended by the same method.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PrintPreviewBinding;

import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.PrintLifeBean;
import com.prilario.gmidphoto.mvvm.model.SizeBean;
import com.prilario.gmidphoto.mvvm.model.SizeTemplateBean;
import com.prilario.gmidphoto.mvvm.model.TypeBean;
import com.prilario.gmidphoto.mvvm.view.adapter.PreviewAdapter;

import app.mvvm.listener.BindResultObserver;
import app.mvvm.listener.ErrorObserver;
import app.mvvm.listener.PrintPreviewChildClickListener;
import app.mvvm.listener.PrintPreviewItemClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.viewmodel.CuttingResultViewModel;

import app.util.ViewUtils;
import app.mvvm.listener.PreviewButtonClickListener;
import app.mvvm.listener.PreviewFooterClickListener;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util.AppConstants;
import app.util.BitmapUtils;
import io.reactivex.disposables.Disposable;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.prilario.gmidphoto.widget.SpaceItemDecoration;

/**排版预览
 */
public class PrintPreviewActivity extends BaseActivity {
    /**
     * Read from the intent in `initViews`; false when the extra is missing.
     */
    public Boolean isFree = false;
    public String typeBeanJson;
    public String sizeBeanJson;
    public String mealBeanJson;
    public String materBeanJson;
    public String expressListJson;
    public String imageListJson;
    /**
     * The number of photos needed, with a default of 1. `composeImages` compares it with
     * `previewBeans.size()` to decide whether the add-photo footer stays.
     */
    public int mealNum;
    public String typeId;
    /**
     * The id of the first size template. It is stored in every `PrintLifeBean`, and stays null
     * when the size JSON has no templates.
     */
    public String templateId;
    public SizeBean sizeBean;
    public SizeTemplateBean sizeTemplate;
    /**
     * Expected to hold the output width and height in pixels as its first two entries. When it is
     * null or empty, `composeImages` falls back to 1205x1795.
     */
    public List<Integer> sizeBig = new ArrayList<>();
    /**
     * `composeImages` only appends to this list, so each new pick adds to the earlier results
     * instead of replacing them.
     */
    public ArrayList previewBeans = new ArrayList<>();
    public List<String> imagePaths = new ArrayList<>();

    public CuttingResultViewModel viewModel;
    public PreviewAdapter previewAdapter;
    public View footerView;
    /**
     * Disposed in `onDestroy` if it is still active.
     */
    public Disposable disposable;
    public ArrayList selectedPaths = new ArrayList<>();
    /**
     * The application's frame bitmap, drawn over the photo at (0,0) in the polaroid branch. That
     * branch is skipped when it is null.
     */
    public Bitmap watermark;
    public String imagePath;
    public String outputPath;
    public String cachePath;
    public String defaultTitle = AppConstants.createDir;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_print_preview, null, false);
        // `id` tracks whichever view is being looked up, so the exception below names the one that
        // was actually missing.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSubmit != null) {
                return new PrintPreviewBinding((LinearLayout) view, recyclerView, tvSubmit);
            }
        }
        // Reached when either required view is absent. `id` then names the first one missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // 设置标题
        initToolbar(getResources().getString(R.string.preview_activity_title));
        // Missing string extras come back null, and each parse below is guarded by
        // `TextUtils.isEmpty`.
        typeBeanJson = getIntent().getStringExtra("typeBean");
        sizeBeanJson = getIntent().getStringExtra("sizeBean");
        mealBeanJson = getIntent().getStringExtra("mealBean");
        materBeanJson = getIntent().getStringExtra("materBean");
        expressListJson = getIntent().getStringExtra("expressList");
        imageListJson = getIntent().getStringExtra("imageList");
        mealNum = getIntent().getIntExtra("mealNum", 1);
        isFree = getIntent().getBooleanExtra("isFree", false);

        if (!TextUtils.isEmpty(typeBeanJson)) {
            // `typeId` is later compared with "polaroid" to choose the template branch.
            TypeBean typeBean = new Gson().fromJson(typeBeanJson, TypeBean.class);
            typeId = typeBean.getTypeid();
        }

        if (!TextUtils.isEmpty(sizeBeanJson)) {
            //解析sizeBeanJson
            sizeBean = new Gson().fromJson(sizeBeanJson, SizeBean.class);
            // This may become null if the JSON has no size list. `composeImages` checks for null
            // or empty before indexing it.
            sizeBig = sizeBean.getSizebig();
            //添加模板
            List<SizeTemplateBean> sizeTemplateList = sizeBean.getSizetemplate();
            // Only the first template is used; any others are ignored.
            if (sizeTemplateList != null && sizeTemplateList.size() > 0) {
                sizeTemplate = sizeTemplateList.get(0);
                templateId = sizeTemplate.getTemplateid();
            }
        }

        if (!TextUtils.isEmpty(imageListJson)) {
            //解析imageListJson
            Type listBeanType = new StringListTypeToken().getType();
            imagePaths = new Gson().fromJson(imageListJson, listBeanType);
        }

        //手动设置所需张数和已排版的张数
        ((PrintPreviewBinding) binding).tvSubmit.setText(String.format(getResources().getString(R.string.preview_activity_button_text), previewBeans.size(), mealNum));

        // 初始化RecyclerView
        ((PrintPreviewBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        ((PrintPreviewBinding) binding).recyclerView.setHasFixedSize(true);
        ((PrintPreviewBinding) binding).recyclerView.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context, 7), AutoSizeUtils.dp2px(context, 8)));

        // 设置尾布局
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_preview_footer, ((PrintPreviewBinding) binding).recyclerView, false);
        previewAdapter = new PreviewAdapter();
        previewAdapter.setFooterView(footerView);
        previewAdapter.setFooterViewAsFlow(true);
        ((PrintPreviewBinding) binding).recyclerView.setAdapter(previewAdapter);

        //获取水印
        watermark = BaseApplication.getInstance().frameBitmap;

        //排版集合对象
        composeImages(imagePaths);
    }

    /**
     * 排版集合对象
     *
     * @param lastList 用户已选择的照片
     */
    public final void composeImages(List<String> lastList) {
        // A null or empty list changes nothing, including the footer and the button text.
        if (lastList != null && lastList.size() > 0) {
            for (String imagePath : lastList) {
                // 加载源文件
                Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
                if (originalBitmap == null) {
                    continue;
                }
                // 处理横版照片
                int type = 0; //0 (竖版照片) 1(横版照片)
                // Landscape images are turned 90 degrees so every image is handled upright. `type`
                // records the turn for the crop choice below.
                if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
                    // 横版照片，需旋转90度
                    type = 1;
                    originalBitmap = BitmapUtils.rotateBitmap(originalBitmap, 90);
                }

                // 获取证件照尺寸
                int vfWidth; // 裁剪尺寸宽度
                int vfHeight; // 裁剪尺寸高度
                // The margin in pixels around the photo in the non-template branch.
                int spacing = 50; // 设置间距
                //拍立得模板
                if ("polaroid".equals(typeId) && sizeTemplate != null && watermark != null) {
                    SizeTemplateBean templateBean = sizeTemplate;
                    List<Integer> offset = sizeBig;
                    List<Integer> bitmapOrigin = templateBean.getOrigin();
                    List<Integer> bitmapSize = templateBean.getSize();
                    // A non-empty list must have at least two entries, because index 1 is read as
                    // the height.
                    if (offset != null && offset.size() > 0) {
                        vfWidth = offset.get(0);
                        vfHeight = offset.get(1);
                    } else {
                        vfWidth = 1205;
                        vfHeight = 1795;
                    }
                    int bitmapWidth = originalBitmap.getWidth();
                    int bitmapHeight = originalBitmap.getHeight();

                    //模板中相片区域的位置和尺寸
                    int width = bitmapOrigin.get(0);
                    int height = bitmapOrigin.get(1);
                    int destWidth = bitmapSize.get(0);
                    int destHeight = bitmapSize.get(1);

                    int newWidth;
                    int newHeight;

                    // The ratio is taken after any rotation, so it is at least 1 for every image
                    // that reaches this point.
                    double rate = 1.0 * originalBitmap.getHeight() / originalBitmap.getWidth();

                    //设置bitmap的密度
                    originalBitmap.setDensity(BaseApplication.context.getResources().getDisplayMetrics().densityDpi);
                    watermark.setDensity(BaseApplication.context.getResources().getDisplayMetrics().densityDpi);
                    // One full-size ARGB_8888 bitmap per image. At the default 1205x1795 that is
                    // 2,162,975 pixels, about 8.65 MB each.
                    Bitmap resultBitmap = Bitmap.createBitmap(vfWidth, vfHeight, Bitmap.Config.ARGB_8888);
                    resultBitmap.setDensity(BaseApplication.context.getResources().getDisplayMetrics().densityDpi);
                    Canvas canvas = new Canvas(resultBitmap);
                    //设置渐变的背景
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFFFFFF, 0xFFFFFFFF});
                    gradientDrawable.setBounds(0, 0, vfWidth, vfHeight);
                    gradientDrawable.draw(canvas);

                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    //初始化相片填充区域
                    Rect image_rect = null;
                    RectF mRect = null;

                    // Rotated and square images are scaled to the area's width and cropped evenly
                    // top and bottom. For a 1000x1200 area and a 3000x4000 image: rate 1.333,
                    // 1000x1333, l=66, source rect (0,66,1000,1267).
                    if (type != 0 || bitmapWidth == bitmapHeight) {
                        //按宽度铺满，上下居中裁剪
                        newWidth = destWidth;
                        newHeight = (int) (destWidth * rate);
                        int l = (newHeight - destHeight) / 2;
                        image_rect = new Rect(0, l, newWidth, newHeight - l);
                    } else {
                        //按高度铺满，左右居中裁剪
                        newHeight = destHeight;
                        // Upright images are scaled to the area's height and cropped evenly left
                        // and right. For a 1000x1200 area and a 3000x3300 image: rate 1.1,
                        // newWidth 1090, t=45, source rect (45,0,1045,1200).
                        newWidth = (int) (destHeight / rate);
                        int t = (newWidth - destWidth) / 2;
                        image_rect = new Rect(t, 0, newWidth - t, newHeight);
                    }

                    //设置相框的边框
                    mRect = new RectF(width, height, width + destWidth, height + destHeight);
                    //处理填充图片
                    Bitmap resizeBitmap = BitmapUtils.scaleBitmap(originalBitmap, newWidth, newHeight);
                    canvas.drawBitmap(resizeBitmap, image_rect, mRect, paint);
                    // Drawn after the photo so the frame covers its edges.
                    canvas.drawBitmap(watermark, 0, 0, paint);
                    // Keeps the path, the upright source bitmap and the composed result together
                    // for the adapter.
                    previewBeans.add(new PrintLifeBean(imagePath, originalBitmap, resultBitmap, templateId));
                } else {
                    if (sizeBig != null && sizeBig.size() > 0) {
                        vfWidth = sizeBig.get(0);
                        vfHeight = sizeBig.get(1);
                    } else {
                        vfWidth = 1205;
                        vfHeight = 1795;
                    }

                    int bitmapWidth = originalBitmap.getWidth();
                    int bitmapHeight = originalBitmap.getHeight();

                    //得到Bitmap数据，通过createBitmap创建实际大小的空Bitmap，然后把Bitmap对象通过Canvas的画布属性，画在这个空的Bitmap上
                    int newWidth;
                    int newHeight;

                    double rate = 1.0 * originalBitmap.getHeight() / originalBitmap.getWidth();

                    //设置bitmap的密度
                    originalBitmap.setDensity(BaseApplication.context.getResources().getDisplayMetrics().densityDpi);
                    Bitmap resultBitmap = Bitmap.createBitmap(vfWidth, vfHeight, Bitmap.Config.ARGB_8888);
                    resultBitmap.setDensity(BaseApplication.context.getResources().getDisplayMetrics().densityDpi);
                    Canvas canvas = new Canvas(resultBitmap);
                    //设置渐变的背景
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFFFFFF, 0xFFFFFFFF});
                    gradientDrawable.setBounds(0, 0, vfWidth, vfHeight);
                    gradientDrawable.draw(canvas);

                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    //初始化相片填充区域
                    Rect image_rect = null;

                    if (type != 0 || bitmapWidth == bitmapHeight) {
                        //按宽度铺满，上下居中裁剪
                        newWidth = vfWidth - 2 * spacing;
                        newHeight = (int) (newWidth * rate);
                        int l = (newHeight - (vfHeight - 2 * spacing)) / 2;
                        image_rect = new Rect(0, l, newWidth, newHeight - l);
                    } else {
                        //按高度铺满，左右居中裁剪
                        newHeight = vfHeight - 2 * spacing;
                        // Example: a 3000x3300 image gives rate 1.1, newHeight 1695, newWidth
                        // 1540, t=217, source rect (217,0,1323,1695).
                        newWidth = (int) (newHeight / rate);
                        int t = (newWidth - (vfWidth - 2 * spacing)) / 2;
                        image_rect = new Rect(t, 0, newWidth - t, newHeight);
                    }

                    //设置相框的边框
                    RectF mRect = new RectF(spacing, spacing, vfWidth - spacing, vfHeight - spacing);
                    //处理填充图片
                    Bitmap resizeBitmap = BitmapUtils.scaleBitmap(originalBitmap, newWidth, newHeight);
                    canvas.drawBitmap(resizeBitmap, image_rect, mRect, paint);
                    previewBeans.add(new PrintLifeBean(imagePath, originalBitmap, resultBitmap, templateId));
                }
            }

            // With `mealNum` 3 and two previews, the footer stays so more photos can be added. At
            // three or more it is removed.
            if (mealNum > previewBeans.size()) {
                //显示尾布局
                previewAdapter.setFooterView(footerView);
                previewAdapter.setFooterViewAsFlow(true);
            } else {
                previewAdapter.removeFooterView(footerView);
            }

            //显示到适配器
            previewAdapter.setNewData(previewBeans);
            //动态设置底部按钮文本
            ((PrintPreviewBinding) binding).tvSubmit.setText(String.format(getResources().getString(R.string.preview_activity_button_text), previewBeans.size(), mealNum));
        }
    }

    /**
     * Uses `previewAdapter` and `footerView` created in `initViews`, so that method has to run
     * first.
     */
    @Override
    public final void initData() {
        // 条目点击
        previewAdapter.setOnItemClickListener(new PrintPreviewItemClickListener(this));
        // 条目子View点击
        previewAdapter.setOnItemChildClickListener(new PrintPreviewChildClickListener(this));
        // 尾布局点击
        footerView.setOnClickListener(new PreviewFooterClickListener(this, 8));
        //底部按钮被点击
        ((PrintPreviewBinding) binding).tvSubmit.setOnClickListener(new PreviewButtonClickListener(this, 8));
    }

    /**
     * 绑定ViewModel
     */
    @Override
    public final void initListeners() {
        // The view model is kept in the activity's `ViewModelStore`, so it outlives configuration
        // changes.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        // 初始化ViewModel
        viewModel = new ViewModelProvider(viewModelStore, factory).get(CuttingResultViewModel.class);
        // 观察异常
        viewModel.errorData.observe(this, new BindResultObserver(8, this));
        //观察结果
        viewModel.resultData.observe(this, new ErrorObserver(12, this));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 图片选择
            case 100:
                if (data != null) {
                    //处理选择的图片
                    List<String> resultPaths = data.getStringArrayListExtra("extra_result_selection_path");
                    if (resultPaths != null) {
                        //显示排版集合
                        composeImages(resultPaths);
                    }
                }

                break;
            case 800://刷新列表
                // This refreshes the grid from the current list without composing anything again.
                previewAdapter.notifyDataSetChanged();
                break;
            case 900://单张排版
                if (data != null) {
                    Uri fileUri = data.getData();
                    ArrayList<String> fileList = new ArrayList<>();

                    // A URI that resolves to no path is dropped, so nothing is composed for it.
                    String path = BitmapUtils.getPathFromUri(context, fileUri);
                    if (!TextUtils.isEmpty(path)) {
                        fileList.add(path);
                        composeImages(fileList);
                    }
                }
                break;
            case 1000://相册多选
                if (data != null) {
                    ClipData mClipData = data.getClipData();//存储用户选择图片的uri
                    ArrayList<Uri> mArrayUri = new ArrayList<>();
                    // A single pick arrives as `getData()` with no `ClipData`; a multi-pick
                    // arrives as `ClipData` items. Both paths end up in `mArrayUri`.
                    if (mClipData == null && data.getData() != null) {
                        mArrayUri.add(data.getData());
                    }
                    for (int i = 0; mClipData != null && i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        mArrayUri.add(item.getUri());
                    }

                    if (mArrayUri.size() > 0) {
                        ArrayList<String> fileList = new ArrayList<>();

                        for (Uri imageUri : mArrayUri) {
                            String path = BitmapUtils.getPathFromUri(context, imageUri);
                            if (!TextUtils.isEmpty(path)) {
                                fileList.add(path);
                            }
                        }

                        // The list may be empty if no URI resolved; `composeImages` then does
                        // nothing.
                        composeImages(fileList);
                    }
                }

                break;
        }
    }

    public ArrayList pendingList = new ArrayList<>();

    @Override
    public final void onDestroy() {
        // Disposing only when still active avoids a second dispose before the base class tears
        // down.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
