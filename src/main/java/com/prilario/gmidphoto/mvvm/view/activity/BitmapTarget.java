/*
 * Receives the outcome of a Glide image load for the scan result page. A failed load, or a bitmap
 * with a zero side, shows the page's error layout. A bitmap with both sides positive becomes a
 * Bundle that is handed to MakePhotoActivity, after which removeFromStack is called on the
 * activity. The bundle draws on three sources: the server response (id, result URL, advanced
 * info), public fields that ScanResultActivity filled from its intent and in processPhoto, and the
 * size of the loaded bitmap.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.OneKeyPicResponse;

//Glide请求监听
public final class BitmapTarget extends CustomTarget {
    /**
     * Both references are set once in the constructor and read only when Glide calls back; the
     * activity supplies the spec and retouch values copied into the bundle.
     */
    public final ScanResultActivity activity;
    public final OneKeyPicResponse response;

    public BitmapTarget(ScanResultActivity activity, OneKeyPicResponse response) {
        this.activity = activity;
        this.response = response;
    }

    /**
     * The base call runs first, then the page switches to its error layout with the retry message.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        activity.showError("生成失败，请稍后重试");
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // A zero-sized result is sent to the same error text as a failed load, so
        // MakePhotoActivity only opens with a usable image.
        if (width > 0 && height > 0) {
            //1.获取高级信息
            OneKeyPicResponse.Advancedinfo advancedInfo = response.getAdvancedinfo();
            //2.初始化bundle
            Bundle bundle = new Bundle();
            //3.高级信息不合格时传递其JSON，合格则传递空字符串
            if (!advancedInfo.isQualified()) {
                bundle.putString("advancedInfo", new Gson().toJson(advancedInfo));
            } else {
                bundle.putString("advancedInfo", "");
            }
            //4.传递其他参数
            bundle.putString("resultPicId", response.getId());
            bundle.putString("sourceUrl", activity.sourceUrl);
            bundle.putString("resUrl", response.getResulturl());
            bundle.putString("rotateUrl", response.getResulturl());

            bundle.putString("processedPicUrl", activity.processedPicUrl);

            // Integer division: a 601 x 799 bitmap gives centerX 300 and centerY 399.
            bundle.putInt("centerX",width/2);
            bundle.putInt("centerY",height/2);

            bundle.putInt("spec_id", activity.specId);
            bundle.putString("pic_name", activity.specName);
            bundle.putString("mealBean", activity.mealBean);
            bundle.putInt("width_px", activity.widthPx);
            bundle.putInt("height_px", activity.heightPx);
            bundle.putInt("width_mm", activity.widthMm);
            bundle.putInt("height_mm", activity.heightMm);
            bundle.putInt("file_min", activity.fileMin);
            bundle.putInt("file_max", activity.fileMax);
            bundle.putInt("dpi", activity.dpi);
            bundle.putInt("srcWidth", activity.srcWidth);
            bundle.putInt("srcHeight", activity.srcHeight);
            bundle.putString("analytics_source", "首页");
            // 肩宽取加载出的图片宽度
            bundle.putInt("shoulderWidth", width);

            // These four hold 0 unless processPhoto has parsed saved retouch settings before this
            // callback.
            bundle.putInt("light",activity.light);
            bundle.putInt("skin",activity.skin);
            bundle.putInt("slim",activity.slim);
            bundle.putInt("sharp",activity.sharp);

            activity.openActivityWithBundle(MakePhotoActivity.class, bundle);
            activity.removeFromStack();
        } else {
            activity.showError("生成失败，请稍后重试");
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
