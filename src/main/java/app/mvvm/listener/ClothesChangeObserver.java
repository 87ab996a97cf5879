/*
 * Receives the server result of a clothes change, stores its four lists in the MakePhotoActivity
 * fields that belong to the current pay mode, and shows the preview for the current color. Pay
 * mode "1" fills the plain clothes lists and any other value fills the high lists.
 * ColorItemClickListener reads these same lists to show a preview without sending a new request.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ChangeClothesResponse;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

import java.util.Objects;

public final class ClothesChangeObserver implements Observer {
  public final MakePhotoActivity activity;

  @Override
  public final void onChanged(Object obj) {
      MakePhotoActivity makePhotoActivity = this.activity;
      ChangeClothesResponse changeClothesResponse = (ChangeClothesResponse) obj;
      Objects.requireNonNull(makePhotoActivity);
      // A null response leaves every stored list and the current preview as they were.
      if (changeClothesResponse != null) {
          String url;
          if ("1".equals(makePhotoActivity.payMode)) {
              makePhotoActivity.clothesWatermarkUrls = changeClothesResponse.getWm_pic_url();
              makePhotoActivity.clothesPrintWatermarkUrls = changeClothesResponse.getPrint_wm_pic_url();
              makePhotoActivity.clothesFileNames = changeClothesResponse.getFinal_pic_name();
              makePhotoActivity.clothesPrintFileNames = changeClothesResponse.getPrint_pic_name();
              // The URL list is indexed by selectedIndex, the color position that
              // ColorItemClickListener sets, so the preview follows the chosen color.
              url = makePhotoActivity.clothesWatermarkUrls.get(makePhotoActivity.selectedIndex);
          } else {
              makePhotoActivity.highClothesWatermarkUrls = changeClothesResponse.getWm_pic_url();
              makePhotoActivity.highClothesPrintWatermarkUrls = changeClothesResponse.getPrint_wm_pic_url();
              makePhotoActivity.highClothesFileNames = changeClothesResponse.getFinal_pic_name();
              makePhotoActivity.highClothesPrintFileNames = changeClothesResponse.getPrint_pic_name();
              url = makePhotoActivity.highClothesWatermarkUrls.get(makePhotoActivity.selectedIndex);
          }
          makePhotoActivity.loadPreviewImage(url, true);
      }
  }

   public ClothesChangeObserver(MakePhotoActivity makePhotoActivity) {
       this.activity = makePhotoActivity;
   }
}
