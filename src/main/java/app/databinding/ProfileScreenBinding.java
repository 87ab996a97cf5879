/*
 * Binds the profile screen, keeping a reference only to the root LinearLayout, which getRoot
 * returns unchanged. The constructor lists the other views of the layout by position: three
 * ConstraintLayout sections, two ImageViews, many TextViews and four plain Views at the end.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileScreenBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The first argument must be the LinearLayout root. The sections and images sit between the
   * first three TextViews and the button texts, so adding a view means changing every caller's
   * argument list at the same position.
   */
  public ProfileScreenBinding(LinearLayout rootView, TextView actionTopupAsDetect,
      TextView actionTopupCancel, TextView actionTopupView,
      ConstraintLayout avatarAndNameSection, ConstraintLayout captureGuideLayout,
      ConstraintLayout messageProSection, ImageView avatar, ImageView avatarEditTag,
      TextView buttonChangeInfo, TextView buttonChangePassword, TextView buttonGiftCode,
      TextView buttonInvitationRedemption, TextView buttonOrderManagement,
      TextView buttonPolicy, TextView buttonPolicy2, TextView buttonResources,
      TextView buttonSignOut, TextView buttonTopUp, TextView buttonVipPlan,
      TextView buttonWallet, TextView countdownText, TextView emailField, TextView hobbyText,
      TextView labelClose, TextView labelRemaining, TextView labelVipText,
      TextView markCaptureAuthorizeAsDetect, TextView markCaptureRequireAsDetect,
      TextView markFanOverlayShape, TextView markFanOverlayShape2,
      TextView markFanOverlayShape3, TextView markJsonUriOnDetect,
      TextView nameField, TextView phoneField, TextView promotionalText,
      TextView promotionalTime, TextView promotionalTitle, TextView titleAuthorize,
      TextView titleAuthorizeBis, TextView titleCaptureGuide, TextView titleMain,
      TextView titleQuestionMark, TextView captionText, TextView noteText,
      TextView statusText, TextView summaryText, TextView footerText,
      View underLineProfile, View underLineServiceGuide,
      View underLineUploadPhoto, View upscaleBackgroundMenu) {
    // Stored without a null check; a null root makes getRoot return null.
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
