/*
 * Receives the category list for SpecCategoryActivity and fills both adapters. A null or empty
 * list hides the header row, shows the footer row, and changes nothing else. Otherwise the header
 * row is shown, one category is selected, and its specs are loaded.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;

import app.databinding.ListScreenBinding;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

public final class SpecListObserver implements Observer {
  public final SpecCategoryActivity activity;

  @Override
  public final void onChanged(Object obj) {
      SpecCategoryActivity specCategoryActivity = this.activity;
      List list = (List) obj;
      Objects.requireNonNull(specCategoryActivity);
      // setVisibility takes the raw Android constants here: 0 is View.VISIBLE and 8 is View.GONE.
      if (list == null || list.size() <= 0) {
          ((ListScreenBinding) specCategoryActivity.binding).headerRow.setVisibility(8);
          ((ListScreenBinding) specCategoryActivity.binding).footerRow.setVisibility(0);
          return;
      }
      ((ListScreenBinding) specCategoryActivity.binding).headerRow.setVisibility(0);
      ((ListScreenBinding) specCategoryActivity.binding).footerRow.setVisibility(8);
      specCategoryActivity.categories = list;
      // position is the category to open on. A value out of range, including a negative one, falls
      // back to the first category without scrolling; position 5 with three categories, for
      // example, selects category 0.
      int i = specCategoryActivity.position;
      if (i < 0 || i >= list.size()) {
          specCategoryActivity.categories.get(0).setSelected(true);
          specCategoryActivity.specs = specCategoryActivity.categories.get(0).getList();
      } else {
          specCategoryActivity.categories.get(specCategoryActivity.position).setSelected(true);
          specCategoryActivity.specs = specCategoryActivity.categories.get(specCategoryActivity.position).getList();
          ((ListScreenBinding) specCategoryActivity.binding).bottomList.scrollToPosition(specCategoryActivity.position);
      }
      specCategoryActivity.categoryAdapter.setNewData(specCategoryActivity.categories);
      specCategoryActivity.specAdapter.setNewData(specCategoryActivity.specs);
  }

   public SpecListObserver(SpecCategoryActivity specCategoryActivity) {
       this.activity = specCategoryActivity;
   }
}
