/*
 * Binds the order screen, storing only its root LinearLayout and returning it from getRoot. The
 * constructor receives the layout's containers, icons, texts and underline views in a fixed
 * positional order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class OrderScreenBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Most arguments are TextView, including six state tabs and a run of payment labels, so the
   * compiler does not catch order mistakes. Because only rootView is assigned, such mistakes also
   * have no effect inside this class.
   */
  public OrderScreenBinding(LinearLayout rootView, ConstraintLayout backLayout,
      ConstraintLayout bodyTopLayout, ConstraintLayout goToBottomLayout, ImageView addMoneyIv,
      ImageView backIv, TextView bodyDownloadButton, TextView bodyPercentage,
      TextView bodyProcessed, TextView bodyProgressBar, TextView bodyResolution,
      TextView bodyTime, TextView errorScreen, TextView footerButton, TextView loadMoreButton,
      TextView paymentCompleted, TextView paymentDate, TextView paymentOutOfPocket,
      TextView paymentPending, TextView paymentRefund, TextView paymentTitle,
      TextView stateTab1, TextView stateTab2, TextView stateTab3, TextView stateTab4,
      TextView stateTab5, TextView stateTab6, TextView titleMain, TextView titlePayment,
      View underLineCompleted, View underLinePending,
      View underLineRefund) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
