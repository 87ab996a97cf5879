/*
 * Shows an intro screen for one of five photo tools, chosen by the intent's "tool" extra, then
 * lets the user pick one JPEG or PNG image, compresses it and forwards it to PhotoRepairActivity.
 * initViews fills the four intro texts and shows either a two-image DoubleFaceView or a looping
 * sample video, depending on the tool; initData wires the video listeners and the upload button. A
 * tap on the upload button checks storage permission, then opens the system photo picker (request
 * 900) on Android 13 and later, or Matisse (request 100) on older versions. onActivityResult turns
 * either result into picPath and calls processSelectedFile, whose compressor writes into workDir.
 * The compressor's success callback measures the output, applies that tool's size and dimension
 * limits and opens the next screen. The tool, picPath and measured fields carry state between
 * these steps.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import app.util.PrefsUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ToastUtils;
import app.databinding.ActivityToolPreviewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.widget.DoubleFaceView;

import app.mvvm.listener.RequestRetryPolicy;
import androidx.viewbinding.ViewBinding;
import app.util.AppConstants;
import app.util.BitmapUtils;
import app.util.PriceFormatter;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

import android.content.pm.ActivityInfo;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements View.OnClickListener so that the activity itself handles the upload tap registered in
 * initData.
 */
public class ToolPreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Drives every per-tool branch in initViews and processSelectedFile; the values handled are
     * "repair", "smile", "color", "reenact" and "matting".
     */
    public String tool;
    public String title;
    public String subtitle;
    public String summary;
    public String footnote;
    /**
     * Before and after images handed to DoubleFaceView; the "reenact" branch never assigns them,
     * so they stay null for that tool.
     */
    public Drawable leftDrawable;
    public Drawable rightDrawable;
    /**
     * Byte length of the compressed output file, set in the compressor's onSuccess and checked
     * against the per-tool size limits.
     */
    public long fileSize;
    /**
     * Holds the path returned by the picker until compression succeeds, then the absolute path of
     * the compressed file, which is what gets forwarded.
     */
    public String picPath;
    /**
     * Pixel width and height of the decoded compressed image, checked against per-tool ranges and
     * forwarded as "width_px" and "height_px".
     */
    public int width;
    public int height;
    public int maxPixels;
    public String workDir;
    /**
     * Position of the single selected path in the Matisse result list; the picker allows one
     * selection, so only entry 0 is read.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * tool starts as "repair" until initViews reads the intent. workDir defaults to
     * AppConstants.appDir.
     */
    public ToolPreviewActivity() {
        tool = "repair";
        maxPixels = 2048;
        workDir = AppConstants.appDir;
    }

    // Inflates the layout and fails with the resource name of the first required view that is missing.
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent, so the root view is the layout's own top element, which is cast
        // to LinearLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_tool_preview, null, false);
        // missingId is advanced before each lookup, so when a view is absent it still names that
        // view; for example, if cl_step3 is missing, the exception reports cl_step3's resource
        // name.
        int missingId = R.id.cl_step1;
        if ((ConstraintLayout) ToastUtils.findChildViewById(R.id.cl_step1, view) != null) {
            missingId = R.id.cl_step2;
            if ((ConstraintLayout) ToastUtils.findChildViewById(R.id.cl_step2, view) != null) {
                missingId = R.id.cl_step3;
                if ((ConstraintLayout) ToastUtils.findChildViewById(R.id.cl_step3, view) != null) {
                    missingId = R.id.cl_step4;
                    if ((ConstraintLayout) ToastUtils.findChildViewById(R.id.cl_step4, view) != null) {
                        missingId = R.id.cl_video;
                        ConstraintLayout clVideo = (ConstraintLayout) ToastUtils.findChildViewById(R.id.cl_video, view);
                        if (clVideo != null) {
                            missingId = R.id.double_face_view;
                            DoubleFaceView doubleFaceView = (DoubleFaceView) ToastUtils.findChildViewById(R.id.double_face_view, view);
                            if (doubleFaceView != null) {
                                missingId = R.id.iv_video_cover;
                                ImageView ivVideoCover = (ImageView) ToastUtils.findChildViewById(R.id.iv_video_cover, view);
                                if (ivVideoCover != null) {
                                    missingId = R.id.tv_intro1;
                                    TextView tvIntro1 = (TextView) ToastUtils.findChildViewById(R.id.tv_intro1, view);
                                    if (tvIntro1 != null) {
                                        missingId = R.id.tv_intro2;
                                        TextView tvIntro2 = (TextView) ToastUtils.findChildViewById(R.id.tv_intro2, view);
                                        if (tvIntro2 != null) {
                                            missingId = R.id.tv_intro3;
                                            TextView tvIntro3 = (TextView) ToastUtils.findChildViewById(R.id.tv_intro3, view);
                                            if (tvIntro3 != null) {
                                                missingId = R.id.tv_intro4;
                                                TextView tvIntro4 = (TextView) ToastUtils.findChildViewById(R.id.tv_intro4, view);
                                                if (tvIntro4 != null) {
                                                    missingId = R.id.upload_photo;
                                                    TextView uploadPhoto = (TextView) ToastUtils.findChildViewById(R.id.upload_photo, view);
                                                    if (uploadPhoto != null) {
                                                        missingId = R.id.video_view;
                                                        VideoView videoView = (VideoView) ToastUtils.findChildViewById(R.id.video_view, view);
                                                        if (videoView != null) {
                                                            missingId = R.id.view_step1;
                                                            // The four view_step views and the four cl_step
                                                            // layouts are only checked for presence; they are
                                                            // not passed into the binding.
                                                            if (ToastUtils.findChildViewById(R.id.view_step1, view) != null) {
                                                                missingId = R.id.view_step2;
                                                                if (ToastUtils.findChildViewById(R.id.view_step2, view) != null) {
                                                                    missingId = R.id.view_step3;
                                                                    if (ToastUtils.findChildViewById(R.id.view_step3, view) != null) {
                                                                        missingId = R.id.view_step4;
                                                                        if (ToastUtils.findChildViewById(R.id.view_step4, view) != null) {
                                                                            // Reached only when every required view was found;
                                                                            // the binding keeps the root plus the ten views that
                                                                            // the rest of the activity uses.
                                                                            return new ActivityToolPreviewBinding((LinearLayout) view, clVideo,
                                                                                    doubleFaceView, ivVideoCover, tvIntro1, tvIntro2, tvIntro3,
                                                                                    tvIntro4, uploadPhoto, videoView);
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
        // getResourceName yields the full "package:type/name" form of the id, which is appended to
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initViews() {
        // The compressor writes its output into workDir, so the directory must exist before any
        // image is processed.
        if (!AppConstants.isDirExists(workDir))
            AppConstants.createDir(workDir);

        // Overwrites the constructor's "repair" default; if the extra is absent or unrecognised,
        // no branch below matches and the text fields keep their initial null values.
        tool = getIntent().getStringExtra("tool");
        if ("repair".equals(tool)) {
            initToolbar(getResources().getString(R.string.image_resolution));
            // The drawables go to DoubleFaceView, which this branch then makes visible while
            // hiding the video container.
            leftDrawable = context.getDrawable(R.drawable.all_category_black_card_red2_large);
            rightDrawable = context.getDrawable(R.drawable.all_category_new_image);
            ((ActivityToolPreviewBinding) binding).doubleFaceView.setDrawableLeft(leftDrawable);
            ((ActivityToolPreviewBinding) binding).doubleFaceView.setDrawableRight(rightDrawable);
            title = getResources().getString(R.string.photo_function_introduction);
            subtitle = getResources().getString(R.string.dress_card_image_repair_subtitle);
            summary = getResources().getString(R.string.dress_card_image_repair_summary);
            footnote = getResources().getString(R.string.recommend_one_card);

            ((ActivityToolPreviewBinding) binding).doubleFaceView.setVisibility(View.VISIBLE);
            ((ActivityToolPreviewBinding) binding).clVideo.setVisibility(View.GONE);
        } else if ("smile".equals(tool)) {
            initToolbar(getResources().getString(R.string.gmi_smile));
            leftDrawable = context.getDrawable(R.drawable.all_category_black_card_blue_large);
            rightDrawable = context.getDrawable(R.drawable.all_category_black_card_blue);
            ((ActivityToolPreviewBinding) binding).doubleFaceView.setDrawableLeft(leftDrawable);
            ((ActivityToolPreviewBinding) binding).doubleFaceView.setDrawableRight(rightDrawable);
            title = getResources().getString(R.string.gmi_tool_broad_smile);
            subtitle = getResources().getString(R.string.dress_card_smile_subtitle);
            summary = getResources().getString(R.string.dress_card_smile_summary);
            footnote = getResources().getString(R.string.notice_one_picture);

            ((ActivityToolPreviewBinding) binding).doubleFaceView.setVisibility(View.VISIBLE);
            ((ActivityToolPreviewBinding) binding).clVideo.setVisibility(View.GONE);
        } else if ("color".equals(tool)) {
            initToolbar(getResources().getString(R.string.gmi_card_make));
            leftDrawable = context.getDrawable(R.drawable.all_category_card_make_maroon_red_large);
            rightDrawable = context.getDrawable(R.drawable.all_category_card_make_maroon_red);
            ((ActivityToolPreviewBinding) binding).doubleFaceView.setDrawableLeft(leftDrawable);
            ((ActivityToolPreviewBinding) binding).doubleFaceView.setDrawableRight(rightDrawable);
            title = getResources().getString(R.string.level_up);
            subtitle = getResources().getString(R.string.dress_card_make_subtitle);
            summary = getResources().getString(R.string.dress_card_make_summary);
            footnote = getResources().getString(R.string.has_warn);

            ((ActivityToolPreviewBinding) binding).doubleFaceView.setVisibility(View.VISIBLE);
            ((ActivityToolPreviewBinding) binding).clVideo.setVisibility(View.GONE);
        } else if ("reenact".equals(tool)) {
            // The one branch that hides DoubleFaceView and shows the video container instead; it
            // sets no drawables.
            initToolbar(getResources().getString(R.string.enlargen_repair));
            title = getResources().getString(R.string.all_category_copyright_title);
            subtitle = getResources().getString(R.string.dress_card_all_category_subtitle);
            summary = getResources().getString(R.string.dress_card_all_category_summary);
            footnote = getResources().getString(R.string.dress_card_all_category_notice);

            ((ActivityToolPreviewBinding) binding).doubleFaceView.setVisibility(View.GONE);
            ((ActivityToolPreviewBinding) binding).clVideo.setVisibility(View.VISIBLE);

            // An android.resource URI that points to the bundled raw video; the same URI feeds
            // both the Glide cover and the VideoView.
            String uriPath = "android.resource://" + getPackageName() + "/" + R.raw.movie;
            // frame(0) asks Glide for the video's first frame as a still image, so the cover shows
            // something until playback renders its first frame.
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(0L)
                            .centerCrop())
                    .load(Uri.parse(uriPath))
                    .into(((ActivityToolPreviewBinding) binding).ivVideoCover);
            ((ActivityToolPreviewBinding) binding).videoView.setVideoURI(Uri.parse(uriPath));
            ((ActivityToolPreviewBinding) binding).videoView.start();

        } else if ("matting".equals(tool)) {
            initToolbar(getResources().getString(R.string.chromakey_matting));
            leftDrawable = context.getDrawable(R.drawable.all_category_bg_pink_large);
            rightDrawable = context.getDrawable(R.drawable.all_category_bg_pink);
            ((ActivityToolPreviewBinding) binding).doubleFaceView.setDrawableLeft(leftDrawable);
            ((ActivityToolPreviewBinding) binding).doubleFaceView.setDrawableRight(rightDrawable);
            title = getResources().getString(R.string.more_simpler);
            subtitle = getResources().getString(R.string.dress_card_matting_subtitle);
            summary = getResources().getString(R.string.dress_card_matting_summary);
            footnote = getResources().getString(R.string.dress_card_matting_notice);

            ((ActivityToolPreviewBinding) binding).doubleFaceView.setVisibility(View.VISIBLE);
            ((ActivityToolPreviewBinding) binding).clVideo.setVisibility(View.GONE);
        }

        ((ActivityToolPreviewBinding) binding).tvIntro1.setText(title);
        ((ActivityToolPreviewBinding) binding).tvIntro2.setText(subtitle);
        ((ActivityToolPreviewBinding) binding).tvIntro3.setText(summary);
        ((ActivityToolPreviewBinding) binding).tvIntro4.setText(footnote);
    }

    @Override
    public final void initData() {
        ((ActivityToolPreviewBinding) binding).videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        ((ActivityToolPreviewBinding) binding).videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The cover is hidden only once the first video frame is actually drawn, which
                // avoids a blank gap between cover and playback; any other info event returns
                // false.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    ((ActivityToolPreviewBinding) binding).ivVideoCover.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        ((ActivityToolPreviewBinding) binding).uploadPhoto.setOnClickListener(ToolPreviewActivity.this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.upload_photo) {
            // Without storage permission the tap never opens a picker; the user must tap again
            // after granting it.
            if (!PriceFormatter.hasStoragePermission(context)) {
                // When the stored "refuse_storage" flag is true, a guidance toast is shown instead
                // of prompting again; otherwise the permission request is started.
                boolean refuse = PrefsUtils.getBoolean(context, "refuse_storage", false);
                if (refuse) {
                    showToast(getResources().getString(R.string.permission_guidance));
                } else {
                    requestStoragePermission();
                }
                return;
            }

            // Android 13 and later use the system photo picker; request code 900 is matched in
            // onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent photoPickerIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                startActivityForResult(photoPickerIntent, 900);
            } else {
                Matisse picker = Matisse.from(this);
                // Limits the picker to JPEG and PNG; the second type is passed through the varargs
                // array form of EnumSet.of.
                EnumSet<MimeType> types = EnumSet.of(MimeType.JPEG, new MimeType[]{MimeType.PNG});
                SelectionCreator selection = picker.choose(types, false);
                selection.showSingleMediaType(true);
                // A single selection keeps onActivityResult's read of entry DEFAULT_INDEX
                // complete.
                selection.maxSelectable(1);
                selection.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                selection.imageEngine(new GlideEngine());
                selection.thumbnailScale(0.85f);
                selection.originalEnable(false);
                selection.countable(false);
                selection.autoHideToolbarOnSingleTap(true);
                // Request code 100 is matched in onActivityResult, which reads the chosen path
                // from the result intent.
                selection.forResult(100);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, as when the picker closes without returning data, skips processing
        // for both request codes.
        if (requestCode == 100 && data != null) {
            // Matisse returns the chosen file paths under this key.
            List<String> stringArrayListExtra = data.getStringArrayListExtra("extra_result_selection_path");
            // Processing starts only when the list has an entry at DEFAULT_INDEX.
            if (stringArrayListExtra.size() > DEFAULT_INDEX) {
                picPath = stringArrayListExtra.get(DEFAULT_INDEX);
                processSelectedFile();
            }
        } else if (requestCode == 900 && data != null) {
            Uri uri = data.getData();
            // The photo picker returns a content URI, which BitmapUtils resolves to a file path;
            // an empty or null result ends without processing.
            picPath = BitmapUtils.getPathFromUri(context, uri);
            if (!TextUtils.isEmpty(picPath)) {
                processSelectedFile();
            }
        }
    }

    /**
     * Compresses the file at picPath into workDir and, on success, validates the output for the
     * current tool before opening PhotoRepairActivity; picPath must be set before the call.
     */
    public final void processSelectedFile() {
        Luban.Builder builder = Luban.with(context);
        builder.load(new File(picPath));
        // maxPixels defaults to 2048 in the constructor and is passed to the compressor as
        // ignoreBy.
        builder.ignoreBy(maxPixels);
        // Output lands in workDir, the directory that initViews creates when it is missing.
        builder.setTargetDir(workDir);
        builder.filter(new RequestRetryPolicy(8));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Runs before any check, so a loading indicator is cleared on every successful
                // path, including the early returns below.
                dismissLoading();
                // From here on, all checks and the forwarded path refer to the compressed file,
                // not the original selection.
                picPath = file.getAbsolutePath();
                fileSize = file.length();
                Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                // A file that BitmapFactory cannot decode ends processing silently, with no toast.
                if (null == bitmap) {
                    return;
                }
                width = bitmap.getWidth();
                height = bitmap.getHeight();

                if ("repair".equals(tool)) {
                    // Uses integer kilobytes against 3 * 1024: 3,146,752 bytes gives 3073 KB and
                    // is rejected, while 3,146,751 bytes floors to 3072 KB and passes.
                    if (fileSize/1024 > 3*1024) {
                        ToastUtils.showErrorToast(ToolPreviewActivity.this, String.format(getResources().getString(R.string.less_limit_file), 3));
                        return;
                    }
                    // Both sides must lie in 32 to 2048 inclusive: 2048 x 1500 passes, while 2049
                    // x 1500 or 31 x 100 shows the range toast.
                    if (width < 32 || height < 32 || width > 2048 || height > 2048) {
                        ToastUtils.showErrorToast(ToolPreviewActivity.this, String.format(getResources().getString(R.string.image_range_limit), 32, 2048));
                        return;
                    }
                    // Every tool forwards the same four keys to PhotoRepairActivity, with "tool"
                    // telling the next screen which operation to run.
                    Bundle bundle = new Bundle();
                    bundle.putString("localPicPath", picPath);
                    bundle.putInt("width_px", width);
                    bundle.putInt("height_px", height);
                    bundle.putString("tool", tool);
                    openActivityWithBundle(PhotoRepairActivity.class, bundle);
                }else if ("smile".equals(tool)) {
                    // The limit is 10 * 1024 KB: 10,485,760 bytes gives 10240 KB and passes, while
                    // 10,486,784 bytes gives 10241 KB and is rejected; "smile" has no dimension
                    // check.
                    if (fileSize/1024 > 10*1024) {
                        ToastUtils.showErrorToast(ToolPreviewActivity.this, String.format(getResources().getString(R.string.less_limit_file), 10));
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("localPicPath", picPath);
                    bundle.putInt("width_px", width);
                    bundle.putInt("height_px", height);
                    bundle.putString("tool", tool);
                    openActivityWithBundle(PhotoRepairActivity.class, bundle);
                } else if ("color".equals(tool)) {
                    // Same 10240 KB limit as "smile" and no dimension check.
                    if (fileSize/1024 > 10*1024) {
                        ToastUtils.showErrorToast(ToolPreviewActivity.this, String.format(getResources().getString(R.string.less_limit_file), 10));
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("localPicPath", picPath);
                    bundle.putInt("width_px", width);
                    bundle.putInt("height_px", height);
                    bundle.putString("tool", tool);
                    openActivityWithBundle(PhotoRepairActivity.class, bundle);
                } else if ("reenact".equals(tool)) {
                    // Same 10240 KB limit; the video-based tool also forwards without a dimension
                    // check.
                    if (fileSize/1024 > 10*1024) {
                        ToastUtils.showErrorToast(ToolPreviewActivity.this, String.format(getResources().getString(R.string.less_limit_file), 10));
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("localPicPath", picPath);
                    bundle.putInt("width_px", width);
                    bundle.putInt("height_px", height);
                    bundle.putString("tool", tool);
                    openActivityWithBundle(PhotoRepairActivity.class, bundle);
                } else if ("matting".equals(tool)) {
                    // The largest limit, 20 * 1024 = 20480 KB, so a 20,972,544-byte file at 20481
                    // KB is rejected.
                    if (fileSize/1024 > 20*1024) {
                        ToastUtils.showErrorToast(ToolPreviewActivity.this, String.format(getResources().getString(R.string.less_limit_file), 20));
                        return;
                    }
                    // Sides may range from 32 to 10000 inclusive, far wider than the 2048 cap for
                    // "repair".
                    if (width < 32 || height < 32 || width > 10000 || height > 10000) {
                        ToastUtils.showErrorToast(ToolPreviewActivity.this, String.format(getResources().getString(R.string.image_range_limit), 32, 10000));
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("localPicPath", picPath);
                    bundle.putInt("width_px", width);
                    bundle.putInt("height_px", height);
                    bundle.putString("tool", tool);
                    openActivityWithBundle(PhotoRepairActivity.class, bundle);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure only shows a toast; picPath keeps the picker's path and
                // nothing is forwarded.
                ToastUtils.showErrorToast(ToolPreviewActivity.this, getResources().getString(R.string.compress_failed));
            }
        });
        // Starts compression; results arrive only through the listener above, so code after this
        // call cannot rely on picPath being updated.
        builder.launch();
    }

    @Override
    public final void onDestroy() {
        ((ActivityToolPreviewBinding) binding).videoView.suspend();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The cover is shown again while the video is paused, so the screen shows a still image
        // instead of a frozen frame.
        if(((ActivityToolPreviewBinding) binding).videoView.isPlaying()) {
            ((ActivityToolPreviewBinding) binding).ivVideoCover.setVisibility(View.VISIBLE);
            ((ActivityToolPreviewBinding) binding).videoView.pause();//暂停
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts playback on every resume, including the first one after initViews has already
        // called start; the isPlaying check avoids restarting a video that is still running.
        if(!((ActivityToolPreviewBinding) binding).videoView.isPlaying()) {
            ((ActivityToolPreviewBinding) binding).videoView.start();//开始
        }
    }
}
