/*
 * Handles a tap on a clothing category tab in MakePhotoActivity: it marks the tapped category as
 * the only selected one, replaces the activity's clothesList with that category's items, pushes
 * them into clothingAdapter, and then redraws the tab row through clothingTabAdapter.
 */
package app.mvvm.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

public final class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final MakePhotoActivity activity;

  @Override
  public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      MakePhotoActivity makePhotoActivity = this.activity;
      // An empty list or a position outside it is ignored, so no category changes selection and
      // nothing is redrawn; with three categories, for example, a tap at position 3 does nothing.
      if (makePhotoActivity.clothesCategoryList.size() != 0 && i >= 0 && i < makePhotoActivity.clothesCategoryList.size()) {
          int i2 = 0;
          while (i2 < makePhotoActivity.clothesCategoryList.size()) {
              if (i2 == i) {
                  makePhotoActivity.clothesCategoryList.get(i2).setSelected(true);
                  makePhotoActivity.clothesList = makePhotoActivity.clothesCategoryList.get(i2).getList();
                  makePhotoActivity.clothingAdapter.setNewData(makePhotoActivity.clothesList);
              } else {
                  makePhotoActivity.clothesCategoryList.get(i2).setSelected(false);
              }
              i2++;
          }
          makePhotoActivity.clothingTabAdapter.notifyDataSetChanged();
      }
  }

   public CategoryItemClickListener(MakePhotoActivity makePhotoActivity) {
       this.activity = makePhotoActivity;
   }
}
