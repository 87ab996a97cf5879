/*
 * Holds final, typed references to an export screen's views. There are three tab containers, each
 * with an icon, plus a content area, a preview image, a layout image and a Group. Pixel and
 * millimetre size labels, a description and two action TextViews complete the set. The constructor
 * assigns its twenty arguments unchanged, and getRoot returns the root as View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_export: the three output tabs (standard, high definition, layout sheet),
 * the preview with its sizes, and the two export buttons. Label views are checked for presence but
 * not kept.
 */
public final class ActivityExportBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvWaitExport;

  public final TextView tvExportImmediate;

  public final ConstraintLayout llTabClear;

  public final ConstraintLayout clContent;

  public final ConstraintLayout llTabExpress;

  public final ConstraintLayout llTabStandard;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides that whole set.
   */
  public final Group groupPreview;

  public final ImageView ivTabClear;

  public final ImageView ivPreview;

  public final ImageView ivLayout;

  public final ImageView ivTabExpress;

  public final ImageView ivTabStandard;

  public final TextView tvExportDesc;

  public final TextView tvPreviewSize;

  public final TextView tvHeightPx;

  /**
   * The Px and Mm labels are plain TextViews. This binding converts nothing between the units, so
   * each shows only the text other code writes.
   */
  public final TextView tvWidthPx;

  public final TextView tvHeightMm;

  public final TextView tvWidthMm;

  public final TextView tvPxSize;

  /**
   * Five ImageView and nine TextView parameters share types with their neighbours, so a reordered
   * argument still compiles but attaches a field to the wrong view.
   */
  public ActivityExportBinding(LinearLayout rootView, TextView tvWaitExport,
      TextView tvExportImmediate, ConstraintLayout llTabClear, ConstraintLayout clContent,
      ConstraintLayout llTabExpress, ConstraintLayout llTabStandard, Group groupPreview,
      ImageView ivTabClear, ImageView ivPreview, ImageView ivLayout, ImageView ivTabExpress,
      ImageView ivTabStandard, TextView tvExportDesc, TextView tvPreviewSize, TextView tvHeightPx,
      TextView tvWidthPx, TextView tvHeightMm, TextView tvWidthMm, TextView tvPxSize) {
    this.rootView = rootView;
    this.tvWaitExport = tvWaitExport;
    this.tvExportImmediate = tvExportImmediate;
    this.llTabClear = llTabClear;
    this.clContent = clContent;
    this.llTabExpress = llTabExpress;
    this.llTabStandard = llTabStandard;
    this.groupPreview = groupPreview;
    this.ivTabClear = ivTabClear;
    this.ivPreview = ivPreview;
    this.ivLayout = ivLayout;
    this.ivTabExpress = ivTabExpress;
    this.ivTabStandard = ivTabStandard;
    this.tvExportDesc = tvExportDesc;
    this.tvPreviewSize = tvPreviewSize;
    this.tvHeightPx = tvHeightPx;
    this.tvWidthPx = tvWidthPx;
    this.tvHeightMm = tvHeightMm;
    this.tvWidthMm = tvWidthMm;
    this.tvPxSize = tvPxSize;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
