/*
 * Collects a report about a work: the report reason and its tags arrive as JSON in the intent, and
 * the user picks tags, enters a phone number and a description, and may attach images copied into
 * app storage. Submitting validates the input, then either sends the report at once or first
 * uploads each image. Results and errors come back through LiveData on ReportViewModel, whose
 * observers are registered in initListeners. initData wires the submit button and the tag and
 * image click handlers.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;

import app.mvvm.listener.ItemClickListener;
import app.util.JsonUtils;
import app.util.StringHelper;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import app.util.RxLifecycleUtils;

import app.databinding.ActivityReportBinding;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.ReportResponse;
import com.prilario.gmidphoto.mvvm.model.ReportTagBean;
import com.prilario.gmidphoto.mvvm.view.adapter.ReportTagAdapter;
import com.prilario.gmidphoto.widget.FeedbackGridView;

import app.mvvm.listener.ErrorObserver;
import app.mvvm.listener.GridItemClickListener;
import app.mvvm.listener.LoginResultObserver;
import app.mvvm.listener.ReportLiveDataObserver;

import app.mvvm.listener.FeedbackImageAdapter;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.viewmodel.ImageUploadObserver;
import app.viewmodel.ReportSubmitObserver;
import app.viewmodel.ReportViewModel;

import app.network.ApiClient;
import app.network.ApiConstants;

import androidx.viewbinding.ViewBinding;


import app.util.PriceFormatter;


import app.mvvm.listener.ResponseMapper;


/**
 * Function: 举报
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Obtained through the activity's ViewModelStore, so it survives configuration changes;
     * uploads and the submit both pass it to their observers.
     */
    public ReportViewModel viewModel;
    /**
     * Starts empty and is replaced in initViews by the parsed report's list, which Gson leaves
     * null when the JSON has no list.
     */
    public List<ReportTagBean> tags = new ArrayList<>();

    public ReportTagAdapter tagAdapter;
    public FeedbackImageAdapter imageAdapter;

    /**
     * imagePaths holds copies made by onActivityResult and is shared by reference with
     * imageAdapter.images; uploadPaths is replaced with a fresh list on each submit that has
     * images.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> uploadPaths = new ArrayList<>();

    public static final int ZERO = 0;

    /**
     * initViews replaces wkId and reportType with intent extras. A missing extra gives null.
     */
    public String wkId = "111111";  //作品wkid
    /**
     * Each of these fields is sent as a request field in submitReport; btagId comes from the
     * parsed report, while stagIds, phone and desp are filled in onClick.
     */
    public String btagId = "";      //举报标签id
    public String stagIds = "";     //举报小标签id，多个
    public String phone = "";      //用户手机号
    public String desp = "";      //描述
    public String tpUrls = "";      //图片地址列表
    public String reportType = "1";  //举报类型

    /**
     * Parsed into report only when non-empty, so report stays null without the reportStr extra.
     */
    public String reportJson;
    public ReportResponse report;

    /**
     * Builds the binding only if all fourteen looked-up views exist, though only seven are passed
     * on and the rest are presence checks. The root must be a LinearLayout for the cast.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492942, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = 2131296575;
        EditText etDesp = (EditText) ToastUtils.findChildViewById(2131296575, view);
        if (etDesp != null) {
            id = 2131296587;
            EditText etPhone = (EditText) ToastUtils.findChildViewById(2131296587, view);
            if (etPhone != null) {
                id = 2131296784;
                if ((ImageView) ToastUtils.findChildViewById(2131296784, view) != null) {
                    id = 2131296888;
                    FeedbackGridView gvImages = (FeedbackGridView) ToastUtils.findChildViewById(2131296888, view);
                    if (gvImages != null) {
                        id = 2131296976;
                        RecyclerView rvTags = (RecyclerView) ToastUtils.findChildViewById(2131296976, view);
                        if (rvTags != null) {
                            id = 2131297266;
                            if ((TextView) ToastUtils.findChildViewById(2131297266, view) != null) {
                                id = 2131297368;
                                TextView tvCount = (TextView) ToastUtils.findChildViewById(2131297368, view);
                                if (tvCount != null) {
                                    id = 2131297394;
                                    if ((TextView) ToastUtils.findChildViewById(2131297394, view) != null) {
                                        id = 2131297452;
                                        TextView tvReason = (TextView) ToastUtils.findChildViewById(2131297452, view);
                                        if (tvReason != null) {
                                            id = 2131297500;
                                            TextView tvSubmit = (TextView) ToastUtils.findChildViewById(2131297500, view);
                                            if (tvSubmit != null) {
                                                id = 2131297504;
                                                if ((TextView) ToastUtils.findChildViewById(2131297504, view) != null) {
                                                    id = 2131297511;
                                                    if ((TextView) ToastUtils.findChildViewById(2131297511, view) != null) {
                                                        id = 2131297524;
                                                        if ((TextView) ToastUtils.findChildViewById(2131297524, view) != null) {
                                                            id = 2131297559;
                                                            if (ToastUtils.findChildViewById(2131297559, view) != null) {
                                                                return new ActivityReportBinding((LinearLayout) view,
                                                                        etDesp, etPhone, gvImages, rvTags, tvCount,
                                                                        tvReason, tvSubmit);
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
        // id holds the value set just before the failing lookup, so the message names the first
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The four observers use this activity as lifecycle owner, so LiveData delivers to them only
     * while it is at least started and removes them on destroy.
     */
    @Override
    public final void initListeners() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        viewModel = new ViewModelProvider(store, factory).get(ReportViewModel.class);
        viewModel.uploadData.observe(this, new ReportLiveDataObserver(this, 0));
        viewModel.errorData.observe(this, new ErrorObserver(13, this));
        viewModel.resultData.observe(this, new LoginResultObserver(12, this));
        viewModel.loadingData.observe(this, new ReportLiveDataObserver(this, 1));
    }

    @Override
    public final void initViews() {
        initToolbar("举报");

        // Row direction with wrapping lays the tags out left to right and starts a new line when
        // one fills, so tags of different widths sit side by side.
        FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(this);
        flexLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexLayoutManager.setFlexWrap(FlexWrap.WRAP);
        ((ActivityReportBinding) binding).rvTags.setLayoutManager(flexLayoutManager);
        tagAdapter = new ReportTagAdapter();
        ((ActivityReportBinding) binding).rvTags.setAdapter(tagAdapter);

        imageAdapter = new FeedbackImageAdapter(ReportActivity.this);
        ((ActivityReportBinding) binding).gvImages.setAdapter(imageAdapter);

        wkId = getIntent().getStringExtra("wkId");
        reportType = getIntent().getStringExtra("reportType");
        reportJson = getIntent().getStringExtra("reportStr");
        if (!TextUtils.isEmpty(reportJson)) {
            // btagId, the reason text and the tag list all come from this one object; if parsing
            // yields null, btagId stays empty and the tag adapter gets no data here.
            report = new Gson().fromJson(reportJson, ReportResponse.class);
            if (report != null) {
                btagId = report.getBtagid();
                ((ActivityReportBinding) binding).tvReason.setText(
                        StringHelper.builder("举报理由 ").append(report.getBtagname()).toString());
                tags = report.getList();
                tagAdapter.setNewData(tags);
            }
        }
    }

    @Override
    public final void initData() {
        ((ActivityReportBinding) binding).tvSubmit.setOnClickListener(this);
        ((ActivityReportBinding) binding).etDesp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, so 37 characters give 37/200; the figure
                // is only displayed here.
                int size = s.length();
                ((ActivityReportBinding) binding).tvCount.setText(size + "/200");
            }
        });
        // Tag clicks go to ItemClickListener and image grid clicks to GridItemClickListener, both
        // holding this activity.
        tagAdapter.setOnItemClickListener(new ItemClickListener(21, this));
        ((ActivityReportBinding) binding).gvImages.setOnItemClickListener(new GridItemClickListener(this, 1));
    }

    /**
     * Copies the picked content into getFilesDir() under its display name and adds the copy's path
     * to imagePaths. Any failure during the copy is caught and printed, which leaves the list
     * unchanged, but the grid is refreshed either way.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                Uri uri = data.getData();
                String pathString = null;
                try {
                    Cursor cursor = getContentResolver().query(uri, null, null, null
                            , null);
                    // DISPLAY_NAME supplies the name to reuse, and File.getName keeps only its
                    // last path segment.
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    cursor.moveToFirst();
                    String displayName = new File(cursor.getString(nameIndex)).getName();
                    File filesDir = getFilesDir();
                    File file = new File(filesDir, displayName);
                    // Comparing canonical paths rejects a name such as .. that resolves outside
                    // filesDir. The cursor is closed here because the try whose finally closes it
                    // has not started yet.
                    if (!filesDir.getCanonicalPath().equals(file.getCanonicalFile().getParent())) {
                        cursor.close();
                        throw new IOException("Invalid file name: " + displayName);
                    }
                    try (InputStream is = getContentResolver().openInputStream(uri);
                         FileOutputStream fos = new FileOutputStream(file)) {
                    // available() is only an estimate. A reported 3 MB is capped to a 1 MB buffer
                    // and 4000 gives 4000 bytes; either way the loop reads until -1.
                    int bufferSize = Math.min(is.available(), 1024 * 1024);
                    if (bufferSize <= 0) {
                        // available() 可能返回 0，此时使用默认大小的缓冲区
                        bufferSize = 8192;
                    }
                    byte[] buffer = new byte[bufferSize];
                    int length;
                    while ((length = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                    } finally {
                        cursor.close();
                    }
                    // Set only after the copy completes, so an exception anywhere above leaves
                    // pathString null and nothing is added.
                    pathString = file.getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (pathString != null) {
                    imagePaths.add(pathString);
                }
                // The adapter is pointed at the same list, so later additions also reach it once
                // notified.
                imageAdapter.images = imagePaths;
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Submit runs its checks in order and stops at the first failure with a toast: at least one
     * tag, a non-empty phone, then PriceFormatter.isPhoneNumber. The case value matches the id
     * tvSubmit was bound from in createBinding.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131297500: // 提交
                if (selectedTags.size() == ZERO) {
                    ToastUtils.showToast(ReportActivity.this, "请至少选择一条举报标签");
                    return;
                }
                phone = ((ActivityReportBinding) binding).etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(ReportActivity.this, "请填写手机号");
                    return;
                }
                if (!PriceFormatter.isPhoneNumber(phone)) {
                    ToastUtils.showToast(ReportActivity.this, "请填写有效的手机号");
                    return;
                }
                desp = ((ActivityReportBinding) binding).etDesp.getText().toString();
                // PriceFormatter.join turns the selected tags into one string for the stagids
                // field.
                stagIds = PriceFormatter.join(selectedTags);

                // Without images the report is sent at once; otherwise each image is uploaded in
                // its own request, and this branch does not call submitReport.
                if (imagePaths.size() == ZERO) {
                    submitReport();
                } else {
                    uploadPaths = new ArrayList<>();
                    for (String path : imagePaths) {
                        showLoading(true);
                        // 逐张上传图片
                        Observable chain = ApiConstants.uploadFile(path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        ImageUploadObserver observer = new ImageUploadObserver(viewModel, viewModel);
                        ((ObservableSubscribeProxy) chain.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(observer);
                    }
                }
                break;
        }
    }

    /**
     * Raw list of chosen tags; an empty list blocks submission in onClick.
     */
    public ArrayList selectedTags = new ArrayList();

    /**
     * Sends the seven fields as one map, with wkid and btagid added through JsonUtils.mapOf and
     * the rest by put. The response body is mapped by the ResponseMapper on the IO scheduler,
     * observed on the main thread, and handled by a ReportSubmitObserver built on the view model.
     */
    public final void submitReport() {
        ReportViewModel model = this.viewModel;
        int flag = ApiConstants.flag;
        HashMap map = JsonUtils.mapOf("wkid", wkId, "btagid", btagId);
        map.put("stagids", stagIds);
        map.put("phone", phone);
        map.put("desp", desp);
        map.put("tpurls", tpUrls);
        map.put("reporttype", reportType);
        Observable<ResponseBody> call = ApiClient.getApiService().report(map);
        ResponseMapper mapper = JsonUtils.mapper(18, call);
        Observable chain = call.map(mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ReportSubmitObserver observer = new ReportSubmitObserver(model, model);
        ((ObservableSubscribeProxy) chain.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(observer);
    }

}
