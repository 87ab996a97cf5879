/*
 * Handles a tap on a customer-service message. It strips a fixed label prefix from the message
 * text and copies the rest to the clipboard. Only if the copy succeeds does it toast and try to
 * launch the WeChat app's main screen; a failed copy shows an error toast and skips the launch.
 */
package app.banner;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ServiceMessageResponse;
import com.prilario.gmidphoto.mvvm.view.adapter.ServiceMessageAdapter;

/**
 * 复制微信到剪切板
 */
public final class CopyWechatClickListener implements View.OnClickListener {
    public final ServiceMessageAdapter adapter;
    public final ServiceMessageResponse response;

    public CopyWechatClickListener(ServiceMessageAdapter adapter, ServiceMessageResponse response) {
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public final void onClick(View view) {
        // replace removes every occurrence of the prefix, not only a leading one. Text without the
        // prefix is copied unchanged, and getMsgText must not return null.
        String wechatId = response.getMsgText().replace("客服微信号：", "");
        Context context = view.getContext();
        boolean copied = false;
        // Any exception from the clipboard step, including a null service, is swallowed and
        // reported only through copied.
        try {
            ((ClipboardManager) context.getSystemService("clipboard"))
                    .setPrimaryClip(ClipData.newPlainText("Label", wechatId));
            copied = true;
        } catch (Exception e) {
            // 复制失败时 copied 保持 false
        }
        if (copied) {
            ToastUtils.showToast(context, "复制成功，正在打开微信");
            try {
                // The intent targets an explicit component. If that app is missing, startActivity
                // throws ActivityNotFoundException, which is only logged after the success toast
                // has already appeared.
                Intent intent = new Intent("android.intent.action.MAIN");
                ComponentName name = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory("android.intent.category.LAUNCHER");
                // NEW_TASK lets the launch work even when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(name);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(context, "复制失败");
        }
    }
}
