/*
 * Lets the user pick a frame template, rotate and crop an image, and save the result. initViews
 * takes the shared PrintLifeBean from the application and parses the sizeBean JSON extra for the
 * target size and the template list. It selects the template whose id matches the bean's, or the
 * first template if none does, copies that template's origin and size, shows its picture with
 * Glide and starts loadImageAsync. loadImageAsync runs a ResultListener on an IO thread and
 * delivers the Bitmap on the main thread, keeping only the newest subscription in loadDisposable,
 * which onDestroy also disposes. Tapping a template reselects it and reloads, and saving crops
 * through CropSaveCallback once previewBitmap is set.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.PrintLifeBean;
import com.prilario.gmidphoto.mvvm.model.SizeBean;
import com.prilario.gmidphoto.mvvm.model.SizeTemplateBean;
import com.prilario.gmidphoto.mvvm.view.adapter.TemplateAdapter;
import com.prilario.gmidphoto.widget.ucrop.MyGestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.mvvm.listener.CropSaveCallback;
import app.mvvm.listener.ResultListener;
import app.util.ToastUtils;
import app.databinding.ActivityAdjustPldBinding;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;
import app.ui.dialog.MessageDialog;
import app.mvvm.listener.ActionConsumer;
import app.mvvm.listener.ErrorConsumer;
import app.mvvm.listener.ModifyDpiPostRunnable;
import app.util.JsonUtils;
import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdjustPldActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener{
    public Bitmap srcBitmap;
    /**
     * The save branch in onClick does nothing while this field is null.
     */
    public Bitmap previewBitmap;
    public PrintLifeBean printLifeBean;
    public String filePath; //文件后缀
    public Uri imageUri;
    /**
     * Created in initViews after the early return for a missing PrintLifeBean, so it stays null on
     * that path.
     */
    public TemplateAdapter templateAdapter;
    /**
     * Target size parsed from sizeBean; index 0 is the width and index 1 is the height.
     */
    public List<Integer> sizeBigList = new ArrayList<>();
    /**
     * All templates parsed from sizeBean; onItemClick sets the tapped item's selected flag and
     * clears the flag on every other item.
     */
    public List<SizeTemplateBean> templateList = new ArrayList<>();
    /**
     * Null until initViews picks a template, and replaced on each template tap.
     */
    public SizeTemplateBean selectedTemplate;
    /**
     * Starts as the PrintLifeBean's template id and is updated when a template matches it or is
     * tapped.
     */
    public String templateId;
    public int sizeWidth;//图片裁剪宽度
    public int sizeHeight;
    /**
     * Copied from the selected template's origin list in initViews, with index 0 as x and index 1
     * as y.
     */
    public int originX;//图片开始位置
    public int originY;//图片开始位置
    /**
     * Copied from the selected template's size list in initViews, with index 0 as the width and
     * index 1 as the height.
     */
    public int templateWidth;
    public int templateHeight;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public static final int defaultInt = 0;
    /**
     * Handle for the latest image load; it is disposed before a new load starts and again in
     * onDestroy.
     */
    public Disposable loadDisposable;

    @Override
    public final void initData() {
        // templateAdapter is created in initViews, so initViews must have run before this line.
        if (templateAdapter != null) templateAdapter.setOnItemClickListener(this);
        ((ActivityAdjustPldBinding) binding).cancelButton.setOnClickListener(this);
        ((ActivityAdjustPldBinding) binding).titleText.setOnClickListener(this);
        ((ActivityAdjustPldBinding) binding).rotateButton.setOnClickListener(this);
        ((ActivityAdjustPldBinding) binding).saveButton.setOnClickListener(this);
    }

    @Override
    public final void initViews() {
        ViewUtils.setStatusBarPadding(((ActivityAdjustPldBinding) binding).statusBarView);
        BaseApplication baseApplication = BaseApplication.getInstance();
        printLifeBean = baseApplication.printLifeBean;
        // Without the shared bean there is nothing to adjust, so the activity shows an error toast
        // and returns before the recycler or adapter is set up.
        if (printLifeBean == null) {
            ToastUtils.showErrorToast(this, getResources().getString(2131821090));
            goBack();
            return;
        }
        String imagePath = printLifeBean.getImagePath();
        srcBitmap = printLifeBean.getSrcBitmap();
        templateId = printLifeBean.getTemplateId();
        filePath = FileUtils.getFileSuffix(imagePath);

        // The recycler is configured before the extra is checked, so it exists, with no items,
        // even when no sizeBean is passed.
        String sizeBean = getIntent().getStringExtra("sizeBean");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Templates scroll in a horizontal strip, with item spacing built from 10 dp and 0 dp
        // converted to pixels by AutoSizeUtils.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((ActivityAdjustPldBinding) binding).templateRecycler.setLayoutManager(layoutManager);
        ((ActivityAdjustPldBinding) binding).templateRecycler.setHasFixedSize(true);
        ((ActivityAdjustPldBinding) binding).templateRecycler.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.dp2px(context,10), AutoSizeUtils.dp2px(context,0)));
        templateAdapter = new TemplateAdapter();
        ((ActivityAdjustPldBinding) binding).templateRecycler.setAdapter(templateAdapter);

        if (!TextUtils.isEmpty(sizeBean)) {
            // sizebig must hold at least two entries, or get throws IndexOutOfBoundsException.
            SizeBean sizeBeanItem = JsonUtils.fromJson(sizeBean, SizeBean.class);
            sizeBigList = sizeBeanItem.getSizebig();
            sizeWidth = sizeBigList.get(0);
            sizeHeight = sizeBigList.get(1);
            templateList = sizeBeanItem.getSizetemplate();

            // With a null or empty template list, nothing is selected, no preview is loaded and
            // loadImageAsync is not started.
            if (templateList != null && templateList.size() > 0) {
                for (SizeTemplateBean template : templateList) {
                    // Takes the first template whose id equals the bean's. Every template id must
                    // be non-null up to the match, because equals is called on it.
                    if (template.getTemplateid().equals(templateId)) {
                        selectedTemplate = template;
                        template.setSelected(true);
                        templateId = selectedTemplate.getTemplateid();
                        break;
                    }
                }

                // Fallback when no id matched: the first template is selected. Example: if the
                // bean's id is absent from a list of three templates, item 0 is picked.
                if (selectedTemplate == null) {
                    selectedTemplate = templateList.get(0);
                    selectedTemplate.setSelected(true);
                }
                // Both lists need at least two entries. Example: origin [40, 60] and size [500,
                // 700] give originX 40, originY 60, templateWidth 500 and templateHeight 700.
                List<Integer> origin = selectedTemplate.getOrigin();
                originX = origin.get(0);
                originY = origin.get(1);
                List<Integer> size = selectedTemplate.getSize();
                templateWidth = size.get(0);
                templateHeight = size.get(1);
                templateAdapter.setNewData(templateList);
                // DiskCacheStrategy.RESOURCE stores only the decoded, transformed image on disk,
                // not the original download.
                Glide.with(context).load(selectedTemplate.getUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(((ActivityAdjustPldBinding) binding).previewImage);
                loadImageAsync();
            }
        }
        ((ActivityAdjustPldBinding) binding).layout.post(new ModifyDpiPostRunnable(2, this));
    }

    /**
     * ResultListener acts as the Callable that produces the Bitmap. Because fromCallable is lazy,
     * nothing runs until subscribe below; the result then goes to ActionConsumer and any error
     * goes to ErrorConsumer.
     */
    public final void loadImageAsync() {
        ResultListener listener = new ResultListener(this);
        // 在 IO 线程生成图片，在主线程回调
        Observable<Bitmap> apiCall = Observable.fromCallable(listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ActionConsumer actionConsumer = new ActionConsumer(1);
        ErrorConsumer errorConsumer = new ErrorConsumer(3);
        // The earlier load is disposed first so that its result is dropped. With quick template
        // taps, only the newest load reaches ActionConsumer.
        if (loadDisposable != null && !loadDisposable.isDisposed()) loadDisposable.dispose();
        Disposable consumer = apiCall.subscribe(actionConsumer, errorConsumer);
        // Kept so that the next call, or onDestroy, can cancel this load.
        loadDisposable = consumer;
    }

    @Override
    public final void onDestroy() {
        // Disposing before super.onDestroy stops a pending load from delivering its result to an
        // activity that is already destroyed.
        if (loadDisposable != null && !loadDisposable.isDisposed()) loadDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent. Its root must be a LinearLayout, because the root
        // is cast to that type when the binding is built.
        View view = getLayoutInflater().inflate(2131492896, null, false);
        // 逐个查找必需的子视图，缺失时报告对应的资源名
        int missingId = 2131296483;
        // missingId is set just before each lookup. When any lookup returns null, it therefore
        // still holds that view's id for the exception below.
        ConstraintLayout layout = (ConstraintLayout) ToastUtils.findChildViewById(2131296483, view);
        if (layout != null) {
            missingId = 2131296500;
            // This view and the one checked just before bottomView only have to exist; neither of
            // them is stored in the binding.
            if ((ConstraintLayout) ToastUtils.findChildViewById(2131296500, view) != null) {
                missingId = 2131296619;
                MyGestureCropImageView cropImage = (MyGestureCropImageView) ToastUtils.findChildViewById(2131296619, view);
                if (cropImage != null) {
                    missingId = 2131296685;
                    ImageView cancelButton = (ImageView) ToastUtils.findChildViewById(2131296685, view);
                    if (cancelButton != null) {
                        missingId = 2131296781;
                        ImageView previewImage = (ImageView) ToastUtils.findChildViewById(2131296781, view);
                        if (previewImage != null) {
                            missingId = 2131296976;
                            RecyclerView templateRecycler = (RecyclerView) ToastUtils.findChildViewById(2131296976, view);
                            if (templateRecycler != null) {
                                missingId = 2131297087;
                                View statusBarView = ToastUtils.findChildViewById(2131297087, view);
                                if (statusBarView != null) {
                                    missingId = 2131297382;
                                    TextView titleText = (TextView) ToastUtils.findChildViewById(2131297382, view);
                                    if (titleText != null) {
                                        missingId = 2131297464;
                                        TextView rotateButton = (TextView) ToastUtils.findChildViewById(2131297464, view);
                                        if (rotateButton != null) {
                                            missingId = 2131297501;
                                            TextView saveButton = (TextView) ToastUtils.findChildViewById(2131297501, view);
                                            if (saveButton != null) {
                                                missingId = 2131297514;
                                                if ((TextView) ToastUtils.findChildViewById(2131297514, view) != null) {
                                                    missingId = 2131297586;
                                                    View bottomView = ToastUtils.findChildViewById(2131297586, view);
                                                    if (bottomView != null) {
                                                        // All twelve lookups succeeded; the binding gets the
                                                        // root view plus ten of the children.
                                                        return new ActivityAdjustPldBinding((LinearLayout) view, layout,
                                                                cropImage, cancelButton, previewImage, templateRecycler,
                                                                statusBarView, titleText, rotateButton, saveButton,
                                                                bottomView);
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
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.cancel_button) {
            goBack();
            return;
        }

        if (id == R.id.rotate_button) {
            MyGestureCropImageView cropImage = ((ActivityAdjustPldBinding) binding).cropImage;
            // Turns the image by 90 degrees about the crop rectangle's centre.
            // setImageToWrapCropBounds(true) then animates it back so it covers the crop area
            // again, because a turn can leave part of the crop window empty.
            cropImage.postRotate(90f, cropImage.mCropRect.centerX(), cropImage.mCropRect.centerY());
            ((ActivityAdjustPldBinding) binding).cropImage.setImageToWrapCropBounds(true);
        } else if (id == R.id.save_button) {
            // The toast and the crop, saved as JPEG at quality 100 through CropSaveCallback, start
            // only once previewBitmap is set.
            if (previewBitmap != null) {
                ToastUtils.showToast(this, getResources().getString(2131820931));
                ((ActivityAdjustPldBinding) binding).cropImage.cropAndSaveImage(compressFormat, 100, new CropSaveCallback(AdjustPldActivity.this));
            }
        }
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early for an empty list or a position outside it, which get would otherwise
        // reject with an exception.
        if (templateList.size() == 0 || position < 0 || position >= templateList.size()) return;
        selectedTemplate = templateList.get(position);
        templateId = selectedTemplate.getTemplateid();

        // Exactly the tapped item ends up selected. Example: a tap on position 2 of four templates
        // sets item 2 to true and items 0, 1 and 3 to false.
        for (int i = 0; i < templateList.size(); i++) {
            templateList.get(i).setSelected(i == position);
        }
        // A full refresh, because both the previously selected row and the newly selected row
        // change.
        templateAdapter.notifyDataSetChanged();
        Glide.with(context).load(selectedTemplate.getUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(((ActivityAdjustPldBinding) binding).previewImage);
        // Reloads for the new template; loadImageAsync disposes the previous load before starting
        // this one.
        loadImageAsync();
    }

    /**
     * On load success it fades the crop view to full opacity over 300 ms with an accelerating
     * curve, and notifies the gallery about imageUri when that is set. On failure it shows the
     * blocking error dialog; the rotate and scale events are ignored.
     */
    public final TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public final void onLoadComplete() {
            ((ActivityAdjustPldBinding) binding).cropImage.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            if (imageUri != null) {
                BitmapUtils.notifyGallery(context, imageUri);
            }
        }

        @Override
        public final void onLoadFailure(Exception e) {
            String title = getResources().getString(2131820927);
            String message = getResources().getString(2131820928);
            showErrorDialog(title, message);
        }

        @Override
        public final void onRotate(float currentAngle) {

        }

        @Override
        public final void onScale(float currentScale) {
        }
    };



    /**
     * Builds a MessageDialog that cannot be dismissed with back or an outside touch, so the user
     * has to use its bottom button. That button's click goes to a ResultListener bound to this
     * activity.
     */
    public final void showErrorDialog(String title, String message) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.title = title;
        dialog.message = message;
        dialog.confirmText = getResources().getString(2131821507);
        dialog.setCancelable(false);
        dialog.setOnClickBottomListener(new ResultListener(this));
        dialog.show();
    }

}
