/*
 * Keeps the views of the mine tab that callers act on, with a ReboundScrollView as the root. The
 * constructor takes twenty-four views but keeps fields for only the root and thirteen others.
 * Callers must still pass every argument in its exact position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilario.gmidphoto.widget.ReboundScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the mine tab (layout fragment_mine): the user header, the VIP card and the function
 * rows. The other images and labels are only checked for presence.
 */
public final class FragmentMineBinding implements ViewBinding {
  public final ReboundScrollView rootView;

  public final ImageView avatar;

  public final ImageView vipIcon;

  public final ImageView vipCard;

  public final LinearLayout addressLayout;

  public final LinearLayout feedbackLayout;

  public final LinearLayout serviceLayout;

  public final LinearLayout settingsLayout;

  /**
   * vipExpireLayout, openVipLayout and loginLayout are TextView fields despite their names, so
   * they offer TextView methods, not layout child handling.
   */
  public final TextView vipExpireLayout;

  public final TextView vipText;

  public final TextView openVipLayout;

  public final TextView loginLayout;

  public final TextView nickname;

  public final TextView userId;

  /**
   * Arguments are matched by position only. avatar is the third ImageView and userId the tenth
   * TextView, so inserting or reordering a view in the layout means shifting every later argument
   * at each call site.
   */
  public FragmentMineBinding(ReboundScrollView rootView, ImageView image1, ImageView image2,
      ImageView avatar, ImageView vipIcon, ImageView vipCard, ImageView image6, ImageView image7,
      ImageView image8, LinearLayout addressLayout, LinearLayout feedbackLayout,
      LinearLayout serviceLayout, LinearLayout settingsLayout, TextView text1, TextView text2,
      TextView vipExpireLayout, TextView vipText, TextView openVipLayout, TextView text6,
      TextView text7, TextView loginLayout, TextView nickname, TextView userId, TextView text11) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.vipIcon = vipIcon;
    this.vipCard = vipCard;
    this.addressLayout = addressLayout;
    this.feedbackLayout = feedbackLayout;
    this.serviceLayout = serviceLayout;
    this.settingsLayout = settingsLayout;
    this.vipExpireLayout = vipExpireLayout;
    this.vipText = vipText;
    this.openVipLayout = openVipLayout;
    this.loginLayout = loginLayout;
    this.nickname = nickname;
    this.userId = userId;
  }

  /**
   * Returns the root as plain View. To reach ReboundScrollView methods without a cast, read
   * rootView, which keeps the concrete type.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
