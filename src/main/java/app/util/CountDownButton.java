/*
 * Drives a TextView as a countdown label: on each tick the view is made non-clickable and shows
 * the whole seconds left, and when the timer finishes it becomes clickable again and shows a
 * string resource.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.prilario.gmidphoto.R;

public class CountDownButton extends CountDownTimer {

    public TextView textView;
    public Context context;

    public CountDownButton(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division floors the value, so 2999 ms left shows "2 s".
        textView.setText(millisUntilFinished / 1000 + " s");
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText(context.getResources().getString(R.string.get_check_string));
    }
}
