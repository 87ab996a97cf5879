/*
 * Bundles final references to a RecyclerView, header and footer rows, a status-bar spacer, three
 * icons and five labels, so callers need no lookups. Nothing here sets text, listeners or
 * adapters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_album: the photo pager with its header (back, share, more, position) and
 * footer (name, edit, save).
 */
public final class ActivityAlbumBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivShare;

  public final ImageView ivMore;

  public final LinearLayout llHeader;

  public final LinearLayout llFooter;

  public final RecyclerView recyclerView;

  public final View statusBarView;

  public final TextView tvSave;

  public final TextView tvPosition;

  public final TextView tvEdit;

  public final TextView tvPicName;

  public final TextView tvTip;

  /**
   * Twelve views follow the root in a fixed order. The three ImageView and five TextView
   * parameters can be swapped among themselves without a compile error, which would wire fields to
   * the wrong views.
   */
  public ActivityAlbumBinding(LinearLayout rootView, ImageView ivBack, ImageView ivShare,
      ImageView ivMore, LinearLayout llHeader, LinearLayout llFooter, RecyclerView recyclerView,
      View statusBarView, TextView tvSave, TextView tvPosition, TextView tvEdit,
      TextView tvPicName, TextView tvTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
    this.llHeader = llHeader;
    this.llFooter = llFooter;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.tvSave = tvSave;
    this.tvPosition = tvPosition;
    this.tvEdit = tvEdit;
    this.tvPicName = tvPicName;
    this.tvTip = tvTip;
  }

  /**
   * Declared as View, so code that needs LinearLayout methods should read rootView, which keeps
   * the narrower type.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

}
