/*
 * Handles a tap on a background color. The activity's backgroundMode decides which list the tap
 * belongs to: "1" means the basic list and sets payMode "1", and anything else means the high list
 * and sets payMode "2". The other list loses its selection. The preview comes from URLs already
 * fetched for that mode and color, or a new request is submitted when none are stored yet.
 */
package app.mvvm.listener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.model.ColorBean;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

public final class ColorItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final MakePhotoActivity activity;

  @Override
  public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      MakePhotoActivity makePhotoActivity = this.activity;
      // The position is kept for ClothesChangeObserver, which indexes its returned URL list with
      // it.
      makePhotoActivity.selectedIndex = i;
      if ("1".equals(makePhotoActivity.backgroundMode)) {
          makePhotoActivity.payMode = "1";
          for (ColorBean colorBean : makePhotoActivity.highColorList) {
              colorBean.setSelected(false);
          }
          for (int i2 = 0; i2 < makePhotoActivity.basicColorList.size(); i2++) {
              makePhotoActivity.basicColorList.get(i2).setSelected(i2 == i);
          }
          // With no clothes code the preview is the plain photo, and with a code it is the photo
          // with clothes. In both cases an empty URL list means nothing has been fetched for this
          // mode, so the matching submit call runs instead of a preview; a first tap with no
          // clothes chosen, for example, calls submitMakeCheck.
          if (TextUtils.isEmpty(makePhotoActivity.clothesCode)) {
              if (makePhotoActivity.imgWatermarkUrls.size() == 0) {
                  makePhotoActivity.submitMakeCheck();
              } else {
                  makePhotoActivity.loadPreviewImage(makePhotoActivity.imgWatermarkUrls.get(i), false);
              }
          } else if (makePhotoActivity.clothesWatermarkUrls.size() == 0) {
              makePhotoActivity.submitClothesChange();
          } else {
              makePhotoActivity.loadPreviewImage(makePhotoActivity.clothesWatermarkUrls.get(i), false);
          }
      } else {
          makePhotoActivity.payMode = "2";
          for (ColorBean colorBean2 : makePhotoActivity.basicColorList) {
              colorBean2.setSelected(false);
          }
          for (int i3 = 0; i3 < makePhotoActivity.highColorList.size(); i3++) {
              makePhotoActivity.highColorList.get(i3).setSelected(i3 == i);
          }
          if (TextUtils.isEmpty(makePhotoActivity.clothesCode)) {
              if (makePhotoActivity.highImgWatermarkUrls.size() == 0) {
                  makePhotoActivity.submitMakeCheck();
              } else {
                  makePhotoActivity.loadPreviewImage(makePhotoActivity.highImgWatermarkUrls.get(i), false);
              }
          } else if (makePhotoActivity.highClothesWatermarkUrls.size() == 0) {
              makePhotoActivity.submitClothesChange();
          } else {
              makePhotoActivity.loadPreviewImage(makePhotoActivity.highClothesWatermarkUrls.get(i), false);
          }
      }
      makePhotoActivity.colorAdapter.notifyDataSetChanged();
  }

   public ColorItemClickListener(MakePhotoActivity makePhotoActivity) {
       this.activity = makePhotoActivity;
   }
}
