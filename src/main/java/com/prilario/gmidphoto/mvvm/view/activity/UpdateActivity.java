/*
 * Downloads an update package and hands it to the system installer. initViews reads url,
 * updateInfo and isAuto from the intent and loads updateInfo as an image into iconImage. When
 * isAuto is set, it makes sure the package directory exists and calls startDownload, which
 * subscribes a DownloadObserver on the view model to downloadFile. initListeners binds
 * DownloadResponseObserver to the view model's responseBody. downloadTask copies responseBody into
 * apkPath and reports through UpdateHandler with code 100 for progress, 200 when done and 300 on
 * failure; the handler turns these into view changes and the install intent.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.prilario.gmidphoto.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.databinding.ProgressDialogBinding;
import app.mvvm.listener.DownloadResponseObserver;
import app.mvvm.listener.UpdateClickListener;
import app.viewmodel.AppViewModel;
import app.viewmodel.DownloadObserver;
import app.network.ApiClient;
import app.util.RxLifecycleUtils;
import app.util.StoragePaths;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilario.gmidphoto.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public class UpdateActivity extends BaseActivity {

    public static final String TAG = UpdateActivity.class.getSimpleName();

    public AppViewModel appViewModel;

    // response body
    public ResponseBody responseBody;

    /**
     * apkPath is fixed when the activity is built; downloadTask writes to it and the 200 handler
     * installs from it, so both use the same file.
     */
    public String apkDir = StoragePaths.apkDir;
    public String apkPath = apkDir + "/gm_zjz.apk";

    // download thread
    public Thread downloadThread;

    // handler
    public UpdateHandler handler = new UpdateHandler(this);

    // url
    public String url;
    /**
     * Passed to Glide as an image source for iconImage; an empty value skips the load.
     */
    public String updateInfo;
    /**
     * Only when true does initViews create the directory and start downloading; the intent extra
     * defaults to false.
     */
    public boolean isAuto;

    /**
     * Looks up six required views in a fixed order, moving missingId ahead of each lookup so the
     * exception names the first one absent; the root is cast to LinearLayout.
     */
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
        // 记录当前检查的控件ID，缺失时用于报错
        int missingId = R.id.cancel;
        Button button = (Button) view.findViewById(R.id.cancel);
        if (button != null) {
            missingId = R.id.camera_icon;
            ImageView firstImageView = (ImageView) view.findViewById(R.id.camera_icon);
            if (firstImageView != null) {
                missingId = R.id.icon_image;
                ImageView secondImageView = (ImageView) view.findViewById(R.id.icon_image);
                if (secondImageView != null) {
                    missingId = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.message_text;
                        TextView firstTextView = (TextView) view.findViewById(R.id.message_text);
                        if (firstTextView != null) {
                            missingId = R.id.second_text_view;
                            TextView secondTextView = (TextView) view.findViewById(R.id.second_text_view);
                            if (secondTextView != null) {
                                return new ProgressDialogBinding((LinearLayout) view, button, firstImageView,
                                        secondImageView, progressBar, firstTextView, secondTextView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        String str = getResources().getString(R.string.version_update);
        initToolbar(str);

        Intent mIntent = getIntent();
        // With no intent, url stays null and a later startDownload only shows the empty-URL toast.
        if (mIntent != null) {
            url = mIntent.getStringExtra("url");
            updateInfo = mIntent.getStringExtra("updateInfo");
            isAuto = mIntent.getBooleanExtra("isAuto", false);
        }

        // ic_update_default shows while loading and on failure; DiskCacheStrategy.RESOURCE caches
        // the decoded, cropped image rather than the source data.
        if (!TextUtils.isEmpty(updateInfo)) {
            Glide.with(this)
                    .load(updateInfo)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_update_default)
                    .error(R.mipmap.ic_update_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(((ProgressDialogBinding) binding).iconImage);
        }

        // A missing directory is created first so the FileOutputStream in downloadTask can open
        // apkPath.
        if (isAuto) {
            // create apk file
            if (!StoragePaths.fileExists(apkDir)) {
                StoragePaths.createDir(apkDir);
            }
            // start download
            startDownload();
        }

    }

    @Override
    public void initData() {
        ((ProgressDialogBinding) binding).cancelButton.setOnClickListener(new UpdateClickListener(this));
    }

    /**
     * initViews may start the download, which needs appViewModel, so the view model is made here,
     * before initViews runs.
     */
    @Override
    public void initListeners() {
        // 初始化ViewModel
        appViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // DownloadResponseObserver receives each responseBody value the view model posts, for as
        // long as this activity's lifecycle allows.
        appViewModel.responseBody.observe(this, new DownloadResponseObserver(this));
    }

    /**
     * Holds the activity through a WeakReference so queued messages don't keep it alive; a message
     * arriving after it is collected is ignored. handleMessage runs on the looper of the thread
     * that constructed the activity.
     */
    public static class UpdateHandler extends Handler {
        public WeakReference<UpdateActivity> activityRef;

        public UpdateHandler(UpdateActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UpdateActivity updateActivity = activityRef.get();
            if (null != updateActivity) {
                switch (msg.what) {
                    // Progress: hides cancel, shows the bar and message, and sets the percentage
                    // that downloadTask boxed into msg.obj as an Integer.
                    case 100:
                        // progress
                        ((ProgressDialogBinding) updateActivity.binding).cancelButton.setVisibility(View.GONE);
                        ((ProgressDialogBinding) updateActivity.binding).progressBar.setVisibility(View.VISIBLE);
                        ((ProgressDialogBinding) updateActivity.binding).messageText.setVisibility(View.VISIBLE);
                        int progress = (int) msg.obj;
                        ((ProgressDialogBinding) updateActivity.binding).progressBar.setProgress(progress);
                        break;
                    // Completion: installs from the activity's apkPath field rather than the
                    // absolute path carried in msg.obj.
                    case 200:
                        // path
                        String apkPath = updateActivity.apkPath;
                        if (!TextUtils.isEmpty(apkPath)) {
                            File file = new File(apkPath);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // The authority has to match a FileProvider declared in the
                                // manifest, or getUriForFile throws IllegalArgumentException.
                                Uri contentUri = FileProvider.getUriForFile(updateActivity, "com.prilario.gmidphoto.fileProvider", file);
                                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            } else {
                                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            }
                            updateActivity.startActivity(intent);
                        }
                        break;
                    // Failure: restores the cancel button, hides the bar and resets it to 0 so
                    // another attempt starts from an empty bar.
                    case 300:
                        // 下载失败
                        ToastUtils.showErrorToast(updateActivity, "下载失败，请稍后再试！");
                        ((ProgressDialogBinding) updateActivity.binding).cancelButton.setVisibility(View.VISIBLE);
                        ((ProgressDialogBinding) updateActivity.binding).progressBar.setVisibility(View.GONE);
                        ((ProgressDialogBinding) updateActivity.binding).messageText.setVisibility(View.GONE);
                        ((ProgressDialogBinding) updateActivity.binding).progressBar.setProgress(0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Copies responseBody to apkPath in 2048-byte reads, sending one progress message per read and
     * then a completion message; any exception sends 300 instead, and both streams are closed in
     * finally.
     */
    public Runnable downloadTask = new Runnable() {

        @Override
        public void run() {

            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = responseBody.byteStream();
                // contentLength is the declared length from OkHttp and is -1 when unknown.
                long contentLength = responseBody.contentLength();
                long totalLength = 0;
                byte[] buffer = new byte[2048];
                int read = 0;
                File apkFile = new File(apkPath);
                outputStream = new FileOutputStream(apkFile);
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                    totalLength += read;
                    // send message to handler
                    // 因为 int强转，会丢点，可能不等于100
                    Message msg = Message.obtain();
                    msg.what = 100;
                    // Float division keeps the fraction until the int cast. Example: 1,500,000 of
                    // 3,000,000 bytes gives 0.5 × 100 = 50.
                    msg.obj = (int) (totalLength / (float) contentLength * 100);
                    handler.sendMessage(msg);
                }
                outputStream.flush();
                // send message to handler
                Message msg = Message.obtain();
                msg.what = 200;
                msg.obj = apkFile.getAbsolutePath();
                handler.sendMessage(msg);
                // response body close
                responseBody.close();
            } catch (Exception e) {
                // 下载失败
                Message msg = Message.obtain();
                // Any exception lands here, including a responseBody that was never set, so the
                // handler shows the failure state.
                msg.what = 300;
                handler.sendMessage(msg);
            } finally {
                // Closing runs whether or not the copy failed; close errors are swallowed so they
                // cannot replace the earlier outcome.
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // 关闭失败时忽略
                    }
                }
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        // 关闭失败时忽略
                    }
                }
            }

        }
    };

    /**
     * A null or empty url only shows a toast. Otherwise downloadFile runs on an io thread,
     * delivers on the main thread, is bound to this activity's lifecycle and hands its result to a
     * DownloadObserver given the view model for both arguments.
     */
    public final void startDownload() {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showErrorToast(UpdateActivity.this, getResources().getString(R.string.download_url_empty));
        } else {
            // start download
            AppViewModel viewModel = appViewModel;
            ApiClient.getApiService().downloadFile(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new DownloadObserver(viewModel, viewModel));
        }
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending message and callback, so no progress or install
        // message reaches a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
