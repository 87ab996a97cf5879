/*
 * Builds and holds typed references to the views of activity_make_photo. The static inflate method
 * inflates the layout and looks up each required view by id in a fixed order, failing on the first
 * absent one. It then casts the results and passes them, with the root, to the private
 * constructor, which only stores them. getRoot returns that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.R;

/**
 * Binding for activity_make_photo: the preview with its size labels, the three tabs (beauty,
 * clothes, background colour) with their panels and lists, and the beauty seek bar.
 */
public final class ActivityMakePhotoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivPhotoPreview;

  public final TextView tvWPix;

  public final TextView tvHPix;

  public final TextView tvWMm;

  public final TextView tvHMm;

  public final View contentLayout;

  public final View toolLayout;

  public final View versionTipLayout;

  public final View bottomLayout;

  public final TextView tvGongzhao;

  public final TextView tvGuizhao;

  public final TextView btnOriginal;

  public final View clBeautyProgress;

  public final SeekBar sb2;

  public final View rlContentBeauty;

  public final ImageView ivAutoBeauty;

  public final TextView tvAutoBeauty;

  /**
   * Only a View here although its name starts with tv, so TextView methods such as setText need a
   * cast; inflate leaves index 17 uncast to match.
   */
  public final View tvBeauty;

  public final RecyclerView rvBeauty;

  public final View clContentClothing;

  public final RecyclerView rvTab;

  public final View btnNoClothing;

  public final RecyclerView rvClothing;

  public final View clContentColor;

  public final TextView tvDefaultBackground;

  public final TextView tvGaojiBackground;

  public final RecyclerView rvColor;

  /**
   * Private, so inflate is the only way code outside this class gets an instance, which means
   * every field was found and cast first.
   */
  private ActivityMakePhotoBinding(LinearLayout rootView, ImageView ivPhotoPreview, TextView tvWPix,
      TextView tvHPix, TextView tvWMm, TextView tvHMm, View contentLayout, View toolLayout, View
      versionTipLayout, View bottomLayout, TextView tvGongzhao, TextView tvGuizhao, TextView
      btnOriginal, View clBeautyProgress, SeekBar sb2, View rlContentBeauty, ImageView ivAutoBeauty,
      TextView tvAutoBeauty, View tvBeauty, RecyclerView rvBeauty, View clContentClothing,
      RecyclerView rvTab, View btnNoClothing, RecyclerView rvClothing, View clContentColor, TextView
      tvDefaultBackground, TextView tvGaojiBackground, RecyclerView rvColor) {
    this.rootView = rootView;
    this.ivPhotoPreview = ivPhotoPreview;
    this.tvWPix = tvWPix;
    this.tvHPix = tvHPix;
    this.tvWMm = tvWMm;
    this.tvHMm = tvHMm;
    this.contentLayout = contentLayout;
    this.toolLayout = toolLayout;
    this.versionTipLayout = versionTipLayout;
    this.bottomLayout = bottomLayout;
    this.tvGongzhao = tvGongzhao;
    this.tvGuizhao = tvGuizhao;
    this.btnOriginal = btnOriginal;
    this.clBeautyProgress = clBeautyProgress;
    this.sb2 = sb2;
    this.rlContentBeauty = rlContentBeauty;
    this.ivAutoBeauty = ivAutoBeauty;
    this.tvAutoBeauty = tvAutoBeauty;
    this.tvBeauty = tvBeauty;
    this.rvBeauty = rvBeauty;
    this.clContentClothing = clContentClothing;
    this.rvTab = rvTab;
    this.btnNoClothing = btnNoClothing;
    this.rvClothing = rvClothing;
    this.clContentColor = clContentColor;
    this.tvDefaultBackground = tvDefaultBackground;
    this.tvGaojiBackground = tvGaojiBackground;
    this.rvColor = rvColor;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and looks up every view; the first missing one is named
   * in the exception.
   */
  public static ActivityMakePhotoBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is attached nowhere, and its own layout_
    // attributes are not resolved against a parent.
    View root = inflater.inflate(R.layout.activity_make_photo, null, false);
    // Index i of this array must match views[i] in the constructor call below: 27 ids fill
    // views[0] to views[26]. Adding, removing or reordering an id means editing both lists, or
    // views land in the wrong fields or casts fail.
    int[] ids = {R.id.iv_photo_preview, R.id.tv_w_pix, R.id.tv_h_pix, R.id.tv_w_mm, R.id.tv_h_mm, R.id.content_layout, R.id.tool_layout, R.id.version_tip_layout, R.id.bottom_layout, R.id.tv_gongzhao, R.id.tv_guizhao, R.id.btn_original, R.id.cl_beauty_progress, R.id.sb2, R.id.rl_content_beauty, R.id.iv_auto_beauty, R.id.tv_auto_beauty, R.id.tv_beauty, R.id.rv_beauty, R.id.cl_content_clothing, R.id.rv_tab, R.id.btn_no_clothing, R.id.rv_clothing, R.id.cl_content_color, R.id.tv_default_background, R.id.tv_gaoji_background, R.id.rv_color};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        // Stops at the first absent id and names it by its resource name. If rv_tab is missing,
        // index 20 throws and indices 21 to 26 are never looked up, so no partly filled binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Casts run only after every lookup has succeeded. A view of the wrong class, such as
    // views[13] not being a SeekBar or the root not being a LinearLayout, throws
    // ClassCastException rather than the message above.
    return new ActivityMakePhotoBinding((LinearLayout) root,
        (ImageView) views[0],
        (TextView) views[1],
        (TextView) views[2],
        (TextView) views[3],
        (TextView) views[4],
        views[5],
        views[6],
        views[7],
        views[8],
        (TextView) views[9],
        (TextView) views[10],
        (TextView) views[11],
        views[12],
        (SeekBar) views[13],
        views[14],
        (ImageView) views[15],
        (TextView) views[16],
        views[17],
        (RecyclerView) views[18],
        views[19],
        (RecyclerView) views[20],
        views[21],
        (RecyclerView) views[22],
        views[23],
        (TextView) views[24],
        (TextView) views[25],
        (RecyclerView) views[26]);
  }

}
