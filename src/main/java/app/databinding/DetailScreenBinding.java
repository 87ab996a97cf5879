/*
 * Wraps an inflated detail screen layout so code can reach its root, its close text and its header
 * through final fields. The constructor takes every view of the layout in a fixed order: the root,
 * then addButton, then the rest grouped by type as ConstraintLayouts, ImageViews, TextViews and
 * plain Views. getRoot hands back the stored root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the detail screen. Unlike most bindings here, it keeps three views: rootView,
 * close and header.
 */
public final class DetailScreenBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the screen and the first constructor argument; getRoot returns it.
   */
  public final LinearLayout rootView;

  /**
   * The close text, the first constructor argument (addButton).
   */
  public final TextView close;

  /**
   * Comes from the fourth constructor argument, just after backgroundLayout, which is also a
   * ConstraintLayout, so passing those two the other way round compiles but binds the wrong view
   * here.
   */
  public final ConstraintLayout header;

  /**
   * Callers must keep the argument order exactly. Many neighbouring arguments share a type
   * (ImageView or TextView), so a swap still compiles without error. Only rootView, close and
   * header are assigned; the rest are dropped.
   */
  public DetailScreenBinding(LinearLayout rootView, TextView addButton,
      ConstraintLayout backgroundLayout, ConstraintLayout header,
      ConstraintLayout mainLayout, ConstraintLayout mainLayoutA,
      ConstraintLayout mainLayoutB, ConstraintLayout productLayout,
      ConstraintLayout processImageLayout, ImageView productImage,
      ImageView productPositionImage, ImageView processImage, ImageView processImageBis,
      ImageView processImageBis2, ImageView processImageBis3, ImageView processImageBisA,
      ImageView processImageBisA2, ImageView processImageBisA3, ImageView processImageBisB,
      ImageView processImageBisB2, ImageView processImageBisB3, ImageView sampleBackground,
      ImageView sampleImagePosition, ImageView sampleImagePositionA,
      TextView processPrice, TextView processName,
      TextView processPriceA, TextView processPriceB, TextView processWord,
      TextView processWordB, TextView processWordBis, TextView processWordBis2,
      TextView processWordC, TextView processWordCBis, TextView processWordCBis2,
      TextView productNamePosition, TextView productPricePositionTop,
      TextView productPricePositionTotal, TextView productTimePositionTop,
      TextView productTimePositionTotal, TextView progressBar, TextView rightMenuCameraIcon,
      TextView sampleMorePrice, TextView sampleMorePriceTotal, TextView sampleMoreTime,
      TextView sampleMoreTimeTotal, TextView sampleName, TextView samplePrice,
      TextView sampleTime, TextView sampleTitle, TextView sampleTotal,
      TextView titleBackgroundPrice, TextView titleBackgroundTime, TextView titleBackgrounds,
      TextView titleImageBackgroundPositionContent, TextView titleImageBackgroundPositionValue,
      TextView titleInsideMorePriceHeader, TextView titleInsideMorePriceHeaderTotal,
      TextView titleInsideMoreTimeHeader, TextView titleInsideMoreTimeHeaderTotal,
      TextView titleInsideTimeHeader, TextView titleInsideTimeHeaderTotal,
      TextView titleProduct, TextView titleSampleN, TextView titleStudio,
      TextView detailText1, TextView detailText2, TextView detailText3, TextView detailText4,
      TextView detailText5, TextView detailText6, TextView detailText7, TextView detailText8,
      TextView detailText9, TextView detailText10, TextView detailText11, TextView detailText12,
      TextView detailText13, TextView detailText14, TextView detailText15, TextView detailText16,
      TextView detailText17,
      View titleBackgroundPriceLine, View titleBackgroundTimeLine,
      View titleImageBackgroundPositionLine, View titleInsideTimeHeaderLine,
      View dividerLine1, View dividerLine2, View dividerLine3, View dividerLine4,
      View dividerLine5) {
    // Each field takes the argument reference as it is and nothing is checked, so a null argument
    // leaves the matching field null and a null root makes getRoot return null.
    this.rootView = rootView;
    this.close = addButton;
    this.header = header;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, so code typed against ViewBinding reaches
   * this screen's top view without knowing this class.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

}
