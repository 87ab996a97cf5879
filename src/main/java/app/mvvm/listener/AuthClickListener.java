/*
 * Ignores every click on auth UI controls. Since the class holds no state, the single INSTANCE can
 * be shared wherever a listener is needed.
 */
package app.mvvm.listener;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

/**
 * 认证控件点击
 */
public final class AuthClickListener implements AuthUIControlClickListener {

    public static final AuthClickListener INSTANCE = new AuthClickListener();

    @Override
    public final void onClick(String code, Context context, String jsonObj) {
        // 点击事件无需处理
    }
}
