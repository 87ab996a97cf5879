/*
 * Renders VIP center tip lines, turning known agreement and help phrases into clickable spans.
 * Lines are matched by substring: both agreement phrases give two spans, the help phrase gives one
 * span to the line's end, and any other line is plain text. Each span is built with this adapter.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.R;

public class VIpCenterTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TipLinkListener tipLinkListener;

    public VIpCenterTipsAdapter() {
        super(R.layout.item_vip_center_tips);
    }

    @Override
    protected void convert(BaseViewHolder helper, String text) {
        TextView tv = helper.getView(R.id.vip_unit);
        // Both phrases must be present; a line holding only one of them falls through to the later
        // checks.
        if (text.contains("用户协议") && text.contains("特权服务协议")) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(text);

            ClickSpanFirst clickSpanFirst = new ClickSpanFirst(this);
            ClickSpanSecond clickSpanSecond = new ClickSpanSecond(this);
            // Each range reaches one character before and one past the phrase: 用户协议 found at 10
            // gives a span from 9 up to 15 exclusive, six characters around four.
            spannableStringBuilder.setSpan(clickSpanFirst, text.indexOf("用户协议") - 1, text.indexOf("用户协议") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickSpanSecond, text.indexOf("特权服务协议") - 1, text.indexOf("特权服务协议") + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the text view would not pass taps on to the click spans.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(spannableStringBuilder);


        } else if (text.contains("帮助与反馈")) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(text);
            ClickSpanThird clickSpanThird = new ClickSpanThird(this);
            // Here the span runs from the phrase to the end of the line, with no extra character
            // before it.
            spannableStringBuilder.setSpan(clickSpanThird, text.indexOf("帮助与反馈"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(spannableStringBuilder);
        } else {
            tv.setText(text);
        }

    }

    public interface TipLinkListener {
    }

}
