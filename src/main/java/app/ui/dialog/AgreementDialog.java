/*
 * Shows the second, non-cancelable confirmation dialog for the agreement, with the same two links
 * to the user agreement and the privacy policy. Declining again dismisses it and calls
 * handleDecline on SplashActivity. Accepting follows the same order as the first dialog:
 * onAgreementAccepted, first_launch stored as false, then proceed(). The listener must be a
 * SplashRetryCallback, which onClick casts to reach the activity.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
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
import app.databinding.TabBarBinding;
import app.mvvm.listener.SplashRetryCallback;
import app.util.LinkClickListener;
import app.util.PrefsUtils;

import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;
import com.prilario.gmidphoto.mvvm.view.activity.WebViewActivity;

/**
 * 注册协议弹框
 * 拒绝协议后再次确认的弹框
 */
@SuppressLint("ValidFragment")
public class AgreementDialog extends BaseDialogFragment implements View.OnClickListener {

    public AgreementListener listener;

    /**
     * Inflates tab_bar and looks up four TextViews in order. id tracks the current lookup, so the
     * exception names the first missing view. The root must be a FrameLayout for the cast to
     * succeed.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.tab_bar, container, false);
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
                        return new TabBarBinding((FrameLayout) view, firstText, secondText, thirdText, fourthText);
                    }
                }
            }
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * As a non-cancelable dialog, the back key and outside touches leave it open, so only the
     * handled views close it.
     */
    @Override
    public void initViews() {
        //是否点击空白区域取消显示,false不取消,true取消
        setCancelable(false);
    }

    /**
     * Builds agreement_tip with two link spans that open the user agreement and the privacy policy
     * pages.
     */
    @Override
    public void initListeners() {
        String tipString = getResources().getString(R.string.agreement_tip);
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
        // 5–11 and 12–18 are fixed character offsets into agreement_tip and must be changed with
        // the text. Offsets past the string's end make setSpan throw.
        builder.setSpan(linkPolicy, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(linkAgreement, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TabBarBinding) binding).secondaryLabel.setMovementMethod(LinkMovementMethod.getInstance());
        ((TabBarBinding) binding).secondaryLabel.setText(builder);
    }

    /**
     * Routes clicks from two bound views to onClick, which selects the action by view id.
     */
    @Override
    public void observeData() {
        ((TabBarBinding) binding).primaryLabel.setOnClickListener(this);
        ((TabBarBinding) binding).tertiaryLabel.setOnClickListener(this);
    }

    /**
     * Requires the dialog to exist when called, since getDialog().getWindow() is dereferenced
     * directly. The attribute changes apply only after setAttributes.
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
        // Only primary_label and tertiary_label are handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.primary_label:
                //取消,没有同意使用条款协议与隐私政策
                dismiss();
                // With no listener, declining only closes the dialog. Otherwise the listener must
                // be a SplashRetryCallback, or the cast throws ClassCastException.
                if (listener != null) {
                    SplashRetryCallback callback = (SplashRetryCallback) listener;
                    callback.activity.handleDecline();
                }
                break;
            case R.id.tertiary_label:
                //同意并继续
                dismiss();
                if (listener != null) {
                    SplashRetryCallback callback = (SplashRetryCallback) listener;
                    SplashActivity activity = callback.activity;
                    // The acceptance flag is written between onAgreementAccepted and proceed(),
                    // matching the order in AgreementAgainDialog.
                    activity.onAgreementAccepted();
                    PrefsUtils.putBoolean(callback.activity.context, "first_launch", false);
                    callback.activity.proceed();
                }
                break;
        }
    }

    /**
     * Must be set before showing; AgreementAgainDialog sets it to a SplashRetryCallback.
     */
    public void setOnClickAgreementListener(AgreementListener agreementListener) {
        this.listener = agreementListener;
    }

    /**
     * Has no methods; callers are identified by casting to SplashRetryCallback.
     */
    public interface AgreementListener {
    }
}
