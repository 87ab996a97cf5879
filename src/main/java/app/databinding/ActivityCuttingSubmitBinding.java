/*
 * Stores final references for a two-tab layout. Each tab has a layout, a label, a line view and a
 * panel. Alongside sit four numbered images and four numbered texts, a Group, and asyncPayButton
 * and currentlyPayButton. The constructor only assigns its twenty arguments, and getRoot returns
 * the LinearLayout root.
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
 * Binding for CuttingSubmitActivity (layout activity_cutting_submit): the root and the views CuttingSubmit uses.
 */
public final class ActivityCuttingSubmitBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout tab1Layout;
    public final ConstraintLayout tab2Layout;
    /**
     * tab1Panel is a ConstraintLayout but tab2Panel is a LinearLayout, so code that toggles both
     * panels alike can rely only on View or ViewGroup methods.
     */
    public final ConstraintLayout tab1Panel;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, and those can
     * include views held in other fields here, so hiding it hides them too.
     */
    public final Group group;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final LinearLayout tab2Panel;
    public final TextView tab1Text;
    public final TextView asyncPayButton;
    public final TextView tab2Text;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView currentlyPayButton;
    public final TextView thirdText;
    public final TextView fourthText;
    public final View tab1Line;
    public final View tab2Line;

    /**
     * Same-typed parameters sit side by side (four ImageView, eight TextView), so argument order
     * is the only thing tying each field to its view; a swap still compiles.
     */
    public ActivityCuttingSubmitBinding(LinearLayout rootView, ConstraintLayout tab1Layout, ConstraintLayout tab2Layout, ConstraintLayout tab1Panel, Group group, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, LinearLayout tab2Panel, TextView tab1Text, TextView asyncPayButton, TextView tab2Text, TextView firstText, TextView secondText, TextView currentlyPayButton, TextView thirdText, TextView fourthText, View tab1Line, View tab2Line) {
        this.rootView = rootView;
        this.tab1Layout = tab1Layout;
        this.tab2Layout = tab2Layout;
        this.tab1Panel = tab1Panel;
        this.group = group;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.tab2Panel = tab2Panel;
        this.tab1Text = tab1Text;
        this.asyncPayButton = asyncPayButton;
        this.tab2Text = tab2Text;
        this.firstText = firstText;
        this.secondText = secondText;
        this.currentlyPayButton = currentlyPayButton;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.tab1Line = tab1Line;
        this.tab2Line = tab2Line;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
