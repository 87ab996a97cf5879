/*
 * Carries the root plus twenty view references for an exam details screen: a header, a back image,
 * four LinearLayout rows, a scroll container, a list, a web view, labels and two plain View
 * dividers. The caller supplies every view. The class only stores them and returns the root, so
 * changing the layout means changing the constructor and every call site together.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for ExamDetailsActivity (layout exam_details): the root and the views ExamDetails uses.
 */
public final class ExamDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clTop;
    public final ImageView ivBack;
    public final LinearLayout llFirstFile;
    public final LinearLayout llSecondFile;
    public final LinearLayout llThirdFile;
    public final LinearLayout llRemind;
    public final NestedScrollView scrollView;
    public final RecyclerView rvArticle;
    public final TextView tvDesc;
    public final TextView tvPackage;
    public final TextView tvTabInfo;
    public final TextView tvTitle;
    public final TextView tvHint;
    public final TextView tvTabNotice;
    public final TextView tvSpecDetail;
    public final TextView tvLabel;
    public final TextView tvSpecName;
    /**
     * lineInfo and lineNotice are typed as plain View, so without a cast only View methods such as
     * visibility changes are reachable. They pair with tvTabInfo and tvTabNotice by name only;
     * nothing here ties them together.
     */
    public final View lineInfo;
    public final View lineNotice;
    /**
     * This strong reference lasts as long as the binding does, so the web view can't be collected
     * while the owner still holds this object.
     */
    public final WebView webView;

    /**
     * All twenty-one arguments are stored unchecked, in declaration order. Nine TextView arguments
     * run in a row from tvDesc to tvSpecName, and four LinearLayout ones from llFirstFile to
     * llRemind. A swapped pair in either run still compiles and fills the wrong view.
     */
    public ExamDetailsBinding(ConstraintLayout rootView, ConstraintLayout clTop, ImageView ivBack, LinearLayout llFirstFile, LinearLayout llSecondFile, LinearLayout llThirdFile, LinearLayout llRemind, NestedScrollView scrollView, RecyclerView rvArticle, TextView tvDesc, TextView tvPackage, TextView tvTabInfo, TextView tvTitle, TextView tvHint, TextView tvTabNotice, TextView tvSpecDetail, TextView tvLabel, TextView tvSpecName, View lineInfo, View lineNotice, WebView webView) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.ivBack = ivBack;
        this.llFirstFile = llFirstFile;
        this.llSecondFile = llSecondFile;
        this.llThirdFile = llThirdFile;
        this.llRemind = llRemind;
        this.scrollView = scrollView;
        this.rvArticle = rvArticle;
        this.tvDesc = tvDesc;
        this.tvPackage = tvPackage;
        this.tvTabInfo = tvTabInfo;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.tvTabNotice = tvTabNotice;
        this.tvSpecDetail = tvSpecDetail;
        this.tvLabel = tvLabel;
        this.tvSpecName = tvSpecName;
        this.lineInfo = lineInfo;
        this.lineNotice = lineNotice;
        this.webView = webView;
    }

    /**
     * The covariant ConstraintLayout return spares callers a cast when they set the content view
     * or add constraints.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
