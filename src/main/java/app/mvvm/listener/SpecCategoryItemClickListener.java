/*
 * Handles a tap on a spec category: it marks only the tapped category as selected, loads that
 * category's specs into the activity's specs field and specAdapter, and then redraws the category
 * list.
 */
package app.mvvm.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;

public final class SpecCategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final SpecCategoryActivity activity;

  @Override
  public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      SpecCategoryActivity specCategoryActivity = this.activity;
      int i2 = 0;
      // There is no range check here. A position outside the list leaves every category unselected
      // and the spec list unchanged, but the category list is still redrawn.
      while (i2 < specCategoryActivity.categories.size()) {
          if (i2 == i) {
              specCategoryActivity.categories.get(i2).setSelected(true);
              specCategoryActivity.specs = specCategoryActivity.categories.get(i2).getList();
              specCategoryActivity.specAdapter.setNewData(specCategoryActivity.specs);
          } else {
              specCategoryActivity.categories.get(i2).setSelected(false);
          }
          i2++;
      }
      specCategoryActivity.categoryAdapter.notifyDataSetChanged();
  }

   public SpecCategoryItemClickListener(SpecCategoryActivity specCategoryActivity) {
       this.activity = specCategoryActivity;
   }
}
