/*
 * Shows an agreement prompt that cannot be cancelled. The layout is inflated and checked view by
 * view into a FrameConstraintTextBinding, and the content text gets its last 23 characters in
 * bold. The window is centered at full width over a transparent background. A click whose view id
 * is primary_label or tertiary_label dismisses the dialog. When a listener is set, that click also
 * clears the "first_apply" preference and starts the owner SplashActivity's next step, either a
 * runtime permission request or proceed(). Both branches cast the listener to
 * SplashActivity.AgreementListener to reach its owner activity and context, so it must be of that
 * type.
 */
package app.ui.dialog;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseDialogFragment;
import app.databinding.FrameConstraintTextBinding;
import androidx.viewbinding.ViewBinding;

import app.mvvm.listener.SplashDataCallback;
import app.mvvm.listener.SplashListCallback;
import app.mvvm.listener.SplashListObserver;
import app.util.PrefsUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;
import com.yanzhenjie.permission.AndPermission;

/**
 * 协议对话框
 */
public class AgreementDialog2 extends BaseDialogFragment implements View.OnClickListener {

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the root must be a FrameLayout, because it
        // is cast to one for the binding.
        View view = inflater.inflate(R.layout.frame_constraint_text, container, false);
        // missingId is updated before each lookup, so when a lookup returns null the exception
        // below names exactly that view; the checks run in order and stop at the first missing
        // view.
        int missingId = R.id.layout_first_0800ba;
        ConstraintLayout constraintLayout = view.findViewById(R.id.layout_first_0800ba);
        if (constraintLayout != null) {
            missingId = R.id.inner_layout;
            ConstraintLayout innerLayout = view.findViewById(R.id.inner_layout);
            if (innerLayout != null) {
                missingId = R.id.icon_view;
                ImageView iconView = view.findViewById(R.id.icon_view);
                if (iconView != null) {
                    missingId = R.id.second_icon_view;
                    ImageView secondIconView = view.findViewById(R.id.second_icon_view);
                    if (secondIconView != null) {
                        missingId = R.id.primary_label;
                        TextView tvCancel = view.findViewById(R.id.primary_label);
                        if (tvCancel != null) {
                            missingId = R.id.text_second;
                            TextView tvContent = view.findViewById(R.id.text_second);
                            if (tvContent != null) {
                                missingId = R.id.label_first;
                                TextView tvTip = view.findViewById(R.id.label_first);
                                if (tvTip != null) {
                                    missingId = R.id.tv_hint;
                                    TextView tvHint = view.findViewById(R.id.tv_hint);
                                    if (tvHint != null) {
                                        missingId = R.id.tertiary_label;
                                        TextView tvConfirm = view.findViewById(R.id.tertiary_label);
                                        if (tvConfirm != null) {
                                            missingId = R.id.fourth_text;
                                            TextView tvTitle = view.findViewById(R.id.fourth_text);
                                            if (tvTitle != null) {
                                                // Reached only when all ten child views were found.
                                                return new FrameConstraintTextBinding((FrameLayout) view, constraintLayout,
                                                        innerLayout, iconView, secondIconView, tvCancel, tvContent, tvTip,
                                                        tvHint, tvConfirm, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        // The string must have at least 23 characters, or setSpan throws
        // IndexOutOfBoundsException; for example, a 120-character string gets bold on indices 97
        // through 119.
        String s = getResources().getString(R.string.prompt_agreement_content);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(s);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the bold
        // style.
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                s.length() - 23,
                s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((FrameConstraintTextBinding) binding).textSecond.setMovementMethod(LinkMovementMethod.getInstance());
        ((FrameConstraintTextBinding) binding).textSecond.setText(spannableString);
    }

    @Override
    public void loadData() {
        // Centers the window and stretches it to full width; ColorDrawable(0) is fully
        // transparent, so only the layout's own background shows.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams windowLayoutParams = dialogWindow.getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowLayoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Both clickable text views report to this class's onClick, which picks a branch by the
     * clicked view's id.
     */
    @Override
    public void observeData() {
        ((FrameConstraintTextBinding) binding).textFirst.setOnClickListener(this);
        ((FrameConstraintTextBinding) binding).textThird.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // Back presses and outside touches do not close the dialog, so it goes away only through
        // the dismiss() calls in onClick.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two cases falls to default and does nothing.
        switch (v.getId()) {
            case R.id.primary_label:
                // dismiss() runs first and always, so the dialog closes even with no listener set;
                // the preference write and follow-up steps run only when a listener exists.
                dismiss();
                if (listener != null) {
                    SplashActivity.AgreementListener listener = (SplashActivity.AgreementListener) this.listener;
                    // Cleared on either choice; the other branch makes the same write.
                    PrefsUtils.putBoolean(listener.owner.context, "first_apply", false);
                    SplashActivity activity = listener.owner;
                    // Requests storage read, storage write and phone-state permissions; granted or
                    // denied, the splash goes on.
                    AndPermission.with(activity).runtime()
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.READ_PHONE_STATE")
                            .rationale(SplashListCallback.INSTANCE)
                            .onGranted(new SplashDataCallback(activity))
                            .onDenied(new SplashListObserver(activity))
                            .start();
                    // Runs right after the permission request is started, without waiting for the
                    // user's answer.
                    BaseApplication.getInstance().initUmeng();
                }
                break;
            case R.id.tertiary_label:
                dismiss();
                if (listener != null) {
                    SplashActivity.AgreementListener listener = (SplashActivity.AgreementListener) this.listener;
                    // Besides clearing "first_apply", this branch sets "show_authorization" to
                    // true and calls proceed() on the owner directly, with no permission request.
                    PrefsUtils.putBoolean(listener.owner.context, "first_apply", false);
                    PrefsUtils.putBoolean(listener.owner.context, "show_authorization", true);
                    listener.owner.proceed();
                    BaseApplication.getInstance().initUmeng();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Declares no methods; onClick casts the stored instance to SplashActivity.AgreementListener,
     * so any other implementation throws ClassCastException on a click.
     */
    public interface OnAgreementListener {

    }

    /**
     * May stay null; both onClick branches check for null before using it.
     */
    public OnAgreementListener listener;

    public void setOnClickAgreementListener(OnAgreementListener listener) {
        this.listener = listener;
    }

}
