package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Binding for spec_details: the preview banner, the spec's sizes and file rules, the print section
 * and the take/select photo buttons. Label views are checked for presence but not kept.
 */
public final class SpecDetailsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Banner banner;

  public final TextView tvDpi;

  public final TextView tvFileSize;

  public final TextView tvFileType;

  public final TextView tvOther;

  public final TextView tvPixelSize;

  public final TextView tvPrintLabel;

  public final TextView tvPrintSize;

  public final TextView selectPhotoButton;

  public final TextView takePhotoButton;

  public final View layoutPrint;

  /**
   * Arguments come in the lookup order of SpecDetailsActivity.createBinding.
   */
  public SpecDetailsBinding(LinearLayout rootView, Banner banner, ImageView ivPreviewTip,
      TextView tvDpi, TextView tvFileSize, TextView tvFileType, TextView tvOther,
      TextView tvPixelSize, TextView tvPrintLabel, TextView tvPrintSize, TextView labelPixelSize,
      TextView labelDpi, TextView labelFileSize, TextView labelFileType, TextView labelOther,
      TextView labelTitle, TextView selectPhotoButton, TextView takePhotoButton,
      TextView labelPrintSize, TextView labelTip, View divider, View layoutPrint) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvDpi = tvDpi;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
    this.tvOther = tvOther;
    this.tvPixelSize = tvPixelSize;
    this.tvPrintLabel = tvPrintLabel;
    this.tvPrintSize = tvPrintSize;
    this.selectPhotoButton = selectPhotoButton;
    this.takePhotoButton = takePhotoButton;
    this.layoutPrint = layoutPrint;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
