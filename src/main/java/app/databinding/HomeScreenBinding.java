/*
 * Binds the home screen layout but keeps a reference only to its root LinearLayout, which getRoot
 * returns. The constructor still takes every other view of the layout in a fixed positional order,
 * and none of them gets a field in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class HomeScreenBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Arguments are matched by position only. Nearly all of them are TextView, so swapping two
   * compiles without error, and since none is stored the swap has no effect inside this class.
   */
  public HomeScreenBinding(LinearLayout rootView, TextView homeScreenDescription,
      TextView homeScreenMultiHelp, TextView homeScreenTopic, ConstraintLayout itemCardParent,
      ConstraintLayout itemOverlayParent, ImageView menuPopupOverlay, ImageView notificationImage,
      TextView privacyPolicy, TextView socialButtonFb, TextView socialButtonIg,
      TextView socialButtonMessenger, TextView socialButtonMessengerBis, TextView socialButtonMore,
      TextView socialButtonMoreBis, TextView socialButtonTiktok, TextView socialButtonTiktokBis,
      TextView socialButtonYt, TextView termPolicy, TextView titleBackgroundMenu,
      TextView titleHelpAdditionalPrice, TextView titleHelpBackground, TextView titleHelpBackground2,
      TextView titleHelpBannedItem, TextView titleHelpLightning, TextView titleHelpList,
      TextView titleHelpMerged, TextView titleHelpRegister, TextView titleHelpSingle,
      TextView titleHelpWhiteBackground, TextView titleMerged, TextView titleProPhoto,
      TextView titleProPhotoShort, TextView titleRegister, TextView titleSingleBtn,
      TextView titleTopUp, TextView titleVipPlan, TextView titleWelcome, TextView uiloopText,
      TextView footerText, View underLineProfile, View underLineServiceGuide,
      View underLineUploadPhoto, View viewHelpUnderline) {
    // Stored as given; a null root here makes getRoot return null.
    this.rootView = rootView;
  }

  /**
   * getRoot is the only way this binding exposes a view.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

}
