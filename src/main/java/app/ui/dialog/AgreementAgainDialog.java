/*
 * Shows a non-cancelable, centered dialog with a privacy notice whose two link spans open the user
 * agreement and the privacy policy in WebViewActivity. Declining dismisses it and opens an
 * AgreementDialog for a second confirmation, wired to a SplashRetryCallback. Accepting calls
 * onAgreementAccepted on SplashActivity, stores first_launch as false in preferences, and calls
 * proceed(). The listener must be a SplashLaunchCallback, because onClick casts it to reach the
 * splash activity.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseDialogFragment;
import app.databinding.FrameTextViewsBinding;
import app.mvvm.listener.SplashLaunchCallback;
import app.mvvm.listener.SplashRetryCallback;
import app.util.LinkClickListener;
import app.util.PrefsUtils;

import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;
import com.prilario.gmidphoto.mvvm.view.activity.WebViewActivity;

/**
 * 注册协议弹框
 * 告知隐私政策的弹框,拒绝时弹出二次确认弹框
 */
@SuppressLint("ValidFragment")
public class AgreementAgainDialog extends BaseDialogFragment implements View.OnClickListener {

    public AgreementAgainListener listener;

    /**
     * Inflates frame_text_views and looks up its four TextViews in order. id always names the view
     * currently being looked up, so if one is absent the exception reports the first missing id.
     * The root view is cast to FrameLayout, so the layout's root must be one.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frame_text_views, container, false);
        int id = R.id.primary_label;
        TextView firstText = (TextView) view.findViewById(R.id.primary_label);
        if (firstText != null) {
            id = R.id.text_second;
            TextView secondText = (TextView) view.findViewById(R.id.text_second);
            if (secondText != null) {
                id = R.id.tertiary_label;
                TextView thirdText = (TextView) view.findViewById(R.id.tertiary_label);
                if (thirdText != null) {
                    id = R.id.fourth_text;
                    TextView fourthText = (TextView) view.findViewById(R.id.fourth_text);
                    if (fourthText != null) {
                        return new FrameTextViewsBinding((FrameLayout) view, firstText, secondText, thirdText, fourthText);
                    }
                }
            }
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Because the dialog is not cancelable, the back key also leaves it open, and the user has to
     * pick one of the views handled in onClick.
     */
    @Override
    public void initViews() {
        //是否点击空白区域取消显示,false不取消,true取消
        setCancelable(false);
    }

    /**
     * Builds the notice text and turns two ranges of it into tappable links, each opening a web
     * page titled and addressed by string resources.
     */
    @Override
    public void initListeners() {
        String tipString = getResources().getString(R.string.agreement_again_tip);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tipString);
        //第一个协议链接
        LinkClickListener linkPolicy = new LinkClickListener() {
            @Override
            public void onClick(View view) {
                String title = getResources().getString(R.string.user_agreement);
                String url = getResources().getString(R.string.user_agreement_url);
                WebViewActivity.start(getContext(), url, title);
            }
        };
        //第二个协议链接
        LinkClickListener linkAgreement = new LinkClickListener() {
            @Override
            public void onClick(View view) {
                String title = getResources().getString(R.string.privacy_policy);
                String url = getResources().getString(R.string.privacy_policy_url);
                WebViewActivity.start(getContext(), url, title);
            }
        };
        // 68–74 and 75–81 are fixed character offsets into agreement_again_tip, so editing or
        // translating that string means recomputing them. An end past the string's length makes
        // setSpan throw.
        builder.setSpan(linkPolicy, 68, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The LinkMovementMethod set on the text view next is what routes taps to these spans;
        // without it the spans would not react to taps.
        builder.setSpan(linkAgreement, 75, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((FrameTextViewsBinding) binding).textSecond.setMovementMethod(LinkMovementMethod.getInstance());
        ((FrameTextViewsBinding) binding).textSecond.setText(builder);
    }


    /**
     * Registers this fragment as the click listener for two of the bound views; onClick tells them
     * apart by view id.
     */
    @Override
    public void observeData() {
        ((FrameTextViewsBinding) binding).textFirst.setOnClickListener(this);
        ((FrameTextViewsBinding) binding).textThird.setOnClickListener(this);
    }

    /**
     * getDialog() must already return a dialog here, or getWindow() fails with a
     * NullPointerException. The changed attributes only take effect once they are written back
     * through setAttributes.
     */
    @Override
    public void loadData() {
        // 1.得到当前Dialog显示的Window, 得到Window才能得到LayoutParams
        Window window = getDialog().getWindow();
        // 2.得到Window关联的LayoutParams
        WindowManager.LayoutParams wl = window.getAttributes();
        // 3.设置对话框的重力位置
        wl.gravity = Gravity.CENTER;
        // 4.设置宽度
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 5.更新设置
        window.setAttributes(wl);
        // 6.设置背景为透明
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only primary_label (decline) and tertiary_label (accept) are acted on; clicks from any
        // other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.primary_label:
                //取消,弹出二次确认弹框
                dismiss();
                // dismiss() runs before the listener check, so with no listener set the dialog
                // simply closes.
                if (listener != null) {
                    // The listener is cast to SplashLaunchCallback, so any other
                    // AgreementAgainListener implementation throws ClassCastException here. The
                    // follow-up dialog is shown through the activity's fragment manager rather
                    // than this fragment's, since this fragment is being dismissed.
                    SplashActivity activity = ((SplashLaunchCallback) listener).activity;
                    AgreementDialog againDialog = new AgreementDialog();
                    againDialog.setArguments(new Bundle());
                    againDialog.setOnClickAgreementListener(new SplashRetryCallback(activity));
                    againDialog.show(activity.getSupportFragmentManager(), "AgreementAgainFragment");
                }
                break;
            case R.id.tertiary_label:
                //同意并继续
                dismiss();
                if (listener != null) {
                    SplashLaunchCallback callback = (SplashLaunchCallback) listener;
                    SplashActivity activity = callback.activity;
                    // Order on accept: notify the activity, persist first_launch=false so later
                    // launches see the flag cleared, then continue with proceed().
                    activity.onAgreementAccepted();
                    PrefsUtils.putBoolean(callback.activity.context, "first_launch", false);
                    callback.activity.proceed();
                }
                break;
        }
    }

    /**
     * Must be called before the dialog is clicked; otherwise both buttons only dismiss it.
     */
    public void setOnClickAgreementListener(AgreementAgainListener agreementAgainListener) {
        this.listener = agreementAgainListener;
    }

    /**
     * Declares no methods; the dialog reaches its data by casting the listener to a concrete
     * class.
     */
    public interface AgreementAgainListener {
    }
}
