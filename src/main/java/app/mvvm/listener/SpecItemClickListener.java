package app.mvvm.listener;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

import java.util.Objects;

public final class SpecItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final SpecCategoryActivity activity;

  @Override
  public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      BaseActivity baseActivity = this.activity;
      Objects.requireNonNull(baseActivity);
      // Position i must be valid in the adapter's data, and that item must be a SpecResponse. The
      // spec id and name travel in the bundle under spec_id and spec_name.
      SpecResponse specResponse = (SpecResponse) baseQuickAdapter.getData().get(i);
      int intValue = specResponse.getSpecid();
      String specname = specResponse.getSpecname();
      Bundle bundle = new Bundle();
      bundle.putInt("spec_id", intValue);
      bundle.putString("spec_name", specname);
      baseActivity.openActivityWithBundle(SpecDetailsActivity.class, bundle);
  }

   public SpecItemClickListener(SpecCategoryActivity specCategoryActivity) {
       this.activity = specCategoryActivity;
   }
}
