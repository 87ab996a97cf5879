package app.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.prilario.gmidphoto.mvvm.view.activity.WebViewActivity;

import java.util.regex.Matcher;

/**
 * Makes the web addresses in a TextView's text clickable; a click opens the address in the
 * in-app WebViewActivity.
 */
public class TextLinkHelper {

    public final Context context;

    public TextLinkHelper(Context context) {
        this.context = context;
    }

    /** Text without any address is left as it is. */
    public void bind(TextView textView) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            final String url = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String target = url.startsWith("http") ? url : "http://" + url;
                    WebViewActivity.start(context, target, "");
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        if (found) {
            textView.setText(spannable);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
