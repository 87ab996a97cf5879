/*
 * Bundles the views of the paper-print order screen: the address area, two payment choices, the
 * photo and preview images, the order and express details and the price lines. Each field is
 * assigned once in the constructor and never reassigned, and getRoot returns the LinearLayout root
 * unchanged.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for OrderPaperPrintActivity (layout activity_order_paper_print): the root and the views OrderPaperPrint uses.
 */
public final class ActivityOrderPaperPrintBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView payButton;
    public final ConstraintLayout payTypeOneLayout;
    /**
     * addressLayout and addressEmptyLayout are separate views held side by side; this class never
     * changes the visibility of either, so showing one and hiding the other is up to the caller.
     */
    public final ConstraintLayout addressLayout;
    public final ConstraintLayout addressEmptyLayout;
    public final ConstraintLayout payTypeTwoLayout;
    /**
     * payTypeOneCheck and payTypeTwoCheck are plain ImageViews, which have no checked state of
     * their own, so the choice between payTypeOneLayout and payTypeTwoLayout is not kept in this
     * class.
     */
    public final ImageView payTypeOneCheck;
    /**
     * addressButton is an ImageView, not a Button, though a click listener can still be set on it
     * as on any View.
     */
    public final ImageView addressButton;
    public final ImageView photoImage;
    public final ImageView previewImage;
    public final ImageView expressImage;
    public final ImageView orderImage;
    public final ImageView payTypeTwoCheck;
    public final TextView addressText;
    public final TextView colorText;
    public final TextView contentText;
    public final TextView countText;
    public final TextView expressIdText;
    public final TextView orderIdText;
    /**
     * paperPriceText, expressPriceText, priceText and totalPriceText only display strings. No sum
     * is computed here, so totalPriceText shows whatever a caller sets.
     */
    public final TextView paperPriceText;
    public final TextView expressPriceText;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView priceText;
    public final TextView sizeText;
    public final TextView specText;
    public final TextView tipsText;
    public final TextView totalPriceText;

    /**
     * Positional constructor with 28 arguments: fifteen TextViews, seven ImageViews and four
     * ConstraintLayouts. Reordering two arguments of one type still compiles and binds the wrong
     * views, and no argument is checked for null.
     */
    public ActivityOrderPaperPrintBinding(LinearLayout rootView, TextView payButton, ConstraintLayout payTypeOneLayout, ConstraintLayout addressLayout, ConstraintLayout addressEmptyLayout, ConstraintLayout payTypeTwoLayout, ImageView payTypeOneCheck, ImageView addressButton, ImageView photoImage, ImageView previewImage, ImageView expressImage, ImageView orderImage, ImageView payTypeTwoCheck, TextView addressText, TextView colorText, TextView contentText, TextView countText, TextView expressIdText, TextView orderIdText, TextView paperPriceText, TextView expressPriceText, TextView nameText, TextView phoneText, TextView priceText, TextView sizeText, TextView specText, TextView tipsText, TextView totalPriceText) {
        this.rootView = rootView;
        this.payButton = payButton;
        this.payTypeOneLayout = payTypeOneLayout;
        this.addressLayout = addressLayout;
        this.addressEmptyLayout = addressEmptyLayout;
        this.payTypeTwoLayout = payTypeTwoLayout;
        this.payTypeOneCheck = payTypeOneCheck;
        this.addressButton = addressButton;
        this.photoImage = photoImage;
        this.previewImage = previewImage;
        this.expressImage = expressImage;
        this.orderImage = orderImage;
        this.payTypeTwoCheck = payTypeTwoCheck;
        this.addressText = addressText;
        this.colorText = colorText;
        this.contentText = contentText;
        this.countText = countText;
        this.expressIdText = expressIdText;
        this.orderIdText = orderIdText;
        this.paperPriceText = paperPriceText;
        this.expressPriceText = expressPriceText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.sizeText = sizeText;
        this.specText = specText;
        this.tipsText = tipsText;
        this.totalPriceText = totalPriceText;
    }

    /**
     * Covariant override: it returns LinearLayout rather than View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
