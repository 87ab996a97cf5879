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
import app.mvvm.listener.PermissionExplainCallback;
import app.mvvm.listener.PermissionForwardCallback;
import app.mvvm.listener.PermissionRequestCallback;
import app.util.PrefsUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

/**
 * 协议对话框
 */
public class AgreementDialog2 extends BaseDialogFragment implements View.OnClickListener {

    @Override
    public b.x.a_2 getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // missingId is updated before each lookup, so the exception names the first absent view.
        // The root must be a FrameLayout, or the cast throws.
        View view = inflater.inflate(2131427413, container, false);
        int missingId = 2131230906;
        ConstraintLayout constraintLayout = view.findViewById(2131230906);
        if (constraintLayout != null) {
            missingId = 2131230911;
            ConstraintLayout innerLayout = view.findViewById(2131230911);
            if (innerLayout != null) {
                missingId = 2131231087;
                ImageView iconView = view.findViewById(2131231087);
                if (iconView != null) {
                    missingId = 2131231109;
                    ImageView secondIconView = view.findViewById(2131231109);
                    if (secondIconView != null) {
                        missingId = 2131231406;
                        TextView tvCancel = view.findViewById(2131231406);
                        if (tvCancel != null) {
                            missingId = 2131231420;
                            TextView tvContent = view.findViewById(2131231420);
                            if (tvContent != null) {
                                missingId = 2131231484;
                                TextView tvTip = view.findViewById(2131231484);
                                if (tvTip != null) {
                                    missingId = 2131231542;
                                    TextView tvHint = view.findViewById(2131231542);
                                    if (tvHint != null) {
                                        missingId = 2131231544;
                                        TextView tvConfirm = view.findViewById(2131231544);
                                        if (tvConfirm != null) {
                                            missingId = 2131231551;
                                            TextView tvTitle = view.findViewById(2131231551);
                                            if (tvTitle != null) {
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        String s = getResources().getString(R.string.prompt_agreement_content);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(s);
        // Bolds the last 23 characters of the agreement text. For a 100-character string that is
        // indices 77 up to 100, end exclusive. A string shorter than 23 characters gives a
        // negative start, and setSpan throws. Exclusive bounds keep text inserted at either edge
        // unbolded.
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                s.length() - 23,
                s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((FrameConstraintTextBinding) binding).tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        ((FrameConstraintTextBinding) binding).tvContent.setText(spannableString);
    }

    @Override
    public void loadData() {
        // getDialog() and its window must be non-null here. The dialog is centred at full width on
        // a transparent background.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams windowLayoutParams = dialogWindow.getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowLayoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void observeData() {
        ((FrameConstraintTextBinding) binding).tvCancel.setOnClickListener(this);
        ((FrameConstraintTextBinding) binding).tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // Back presses and outside taps cannot close it, so the user has to press one of the
        // buttons.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first. With a listener set, both then write "first_apply" as false
        // and call initUmeng(). The listener must be a SplashActivity.AgreementListener, or the
        // cast throws ClassCastException.
        switch (v.getId()) {
            case R.id.lc:
                dismiss();
                if (listener != null) {
                    SplashActivity.AgreementListener listener = (SplashActivity.AgreementListener) this.listener;
                    String tag = SplashActivity.TAG;
                    PrefsUtils.putBoolean(listener.owner.context, "first_apply", false);
                    SplashActivity activity = listener.owner;
                    // Requests storage read, storage write and phone-state permissions. The three
                    // callbacks are assigned to the builder before builder.c() is called.
                    c.l.a.h.a_2 permissionHost = new c.l.a.h.a_2(activity);
                    c.l.a.g.d_2 request = new c.l.a.g.e_2(permissionHost)
                            .a("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.READ_PHONE_STATE");
                    PermissionExplainCallback explainCallback = PermissionExplainCallback.INSTANCE;
                    c.l.a.g.a_2 builder = (c.l.a.g.a_2) request;
                    builder.e = explainCallback;
                    builder.f = new PermissionForwardCallback(activity);
                    builder.g = new PermissionRequestCallback(activity);
                    builder.c();
                    BaseApplication.getInstance().initUmeng();
                }
                break;
            case R.id.rc:
                dismiss();
                if (listener != null) {
                    SplashActivity.AgreementListener listener = (SplashActivity.AgreementListener) this.listener;
                    String tag = SplashActivity.TAG;
                    PrefsUtils.putBoolean(listener.owner.context, "first_apply", false);
                    // This path also stores "show_authorization" as true and then calls proceed()
                    // on the splash activity instead of requesting permissions.
                    PrefsUtils.putBoolean(listener.owner.context, "show_authorization", true);
                    listener.owner.proceed();
                    BaseApplication.getInstance().initUmeng();
                }
                break;
            default:
                break;
        }
    }

    public interface OnAgreementListener {

    }

    public OnAgreementListener listener;

    public void setOnClickAgreementListener(OnAgreementListener listener) {
        this.listener = listener;
    }

}
