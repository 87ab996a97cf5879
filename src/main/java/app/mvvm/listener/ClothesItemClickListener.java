/*
 * Handles a tap on a clothing item: it records the item's clothes code in MakePhotoActivity,
 * leaves only that item selected, redraws the list, and then calls submitClothesChange.
 */
package app.mvvm.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

public final class ClothesItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final MakePhotoActivity activity;

  @Override
  public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      MakePhotoActivity makePhotoActivity = this.activity;
      // An empty list or an out-of-range position does nothing, so no change is submitted.
      if (makePhotoActivity.clothesList.size() != 0 && i >= 0 && i < makePhotoActivity.clothesList.size()) {
          makePhotoActivity.clothesCode = makePhotoActivity.clothesList.get(i).getClothes();
          for (int i2 = 0; i2 < makePhotoActivity.clothesList.size(); i2++) {
              makePhotoActivity.clothesList.get(i2).setSelected(i2 == i);
          }
          makePhotoActivity.clothingAdapter.notifyDataSetChanged();
          makePhotoActivity.submitClothesChange();
      }
  }

   public ClothesItemClickListener(MakePhotoActivity makePhotoActivity) {
       this.activity = makePhotoActivity;
   }
}
