/*
 * Handles a tap on a spec in one of two screens, chosen by the constructor used. Built with
 * CuttingSpecActivity, the tapped spec becomes that screen's crop size. Built with
 * SpecCategoryActivity, cuttingActivity stays null and the tap opens SpecDetailsActivity with the
 * spec's id and name. The tapped spec is always read from the adapter's own data at the given
 * position.
 */
package app.mvvm.listener;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSpecActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

import java.util.Objects;

public final class SpecItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final SpecCategoryActivity activity;

  // CuttingSpecActivity's list: the tapped spec becomes the crop.
  public CuttingSpecActivity cuttingActivity;

  /**
   * Sets activity to null, so onItemClick has to take the cutting branch.
   */
  public SpecItemClickListener(CuttingSpecActivity cuttingActivity) {
      this.activity = null;
      this.cuttingActivity = cuttingActivity;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      // The cutting branch returns early, so a cutting list never opens the details screen.
      if (cuttingActivity != null) {
          selectCuttingSpec(cuttingActivity, (SpecResponse) baseQuickAdapter.getData().get(i));
          return;
      }
      BaseActivity baseActivity = this.activity;
      Objects.requireNonNull(baseActivity);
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

   /** The spec's "w*hpx" and "w*hmm" sizes become the crop, and only it stays marked. */
   private static void selectCuttingSpec(CuttingSpecActivity a, SpecResponse spec) {
       a.selectedSpec = spec;
       a.specId = spec.getSpecid();
       a.specName = spec.getSpecname();
       // A size such as "295*413px" loses its unit and is split at "*", giving a width of 295 and
       // a height of 413. A null string, or one without "*", leaves the current crop pixels
       // unchanged; a part that is not a number makes parseInt throw NumberFormatException.
       String[] px = spec.getPx() == null ? new String[0] : spec.getPx().replace("px", "").split("\\*");
       if (px.length > 1) {
           a.cropWidthPx = Integer.parseInt(px[0].trim());
           a.cropHeightPx = Integer.parseInt(px[1].trim());
       }
       // Millimetre sizes follow the same rule: "25*35mm" gives a width of 25 and a height of 35.
       String[] mm = spec.getSize() == null ? new String[0] : spec.getSize().replace("mm", "").split("\\*");
       if (mm.length > 1) {
           a.cropWidthMm = Integer.parseInt(mm[0].trim());
           a.cropHeightMm = Integer.parseInt(mm[1].trim());
       }
       // Selection is compared by identity, so only the object passed in is marked, even if
       // another entry holds equal data.
       for (SpecResponse response : a.specList) {
           response.setSelected(response == spec);
       }
       a.binding.customCuttingLayout.setSelected(false);
       a.binding.specNameText.setVisibility(View.VISIBLE);
       a.binding.specNameText.setText("当前规格：" + a.specName);
       a.applyCropSpec();
       a.specAdapter.notifyDataSetChanged();
   }
}
