/*
 * Invocation handler behind the ActivityStarter proxies. Before each call it reads the login flag
 * from PrefsUtils. When the user is logged out, it rewrites the Intent to open LoginActivity and
 * stores the original target class name as key_class_name inside the key_data bundle. The call
 * then runs on the real target with the possibly changed argument.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.PrefsUtils;

import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class LoginInterceptHandler implements InvocationHandler {

    public Context context;
    public ActivityStarter target;
    public boolean loggedIn;

    public LoginInterceptHandler(Context context, ActivityStarter target) {
        this.context = context;
        this.target = target;
    }


    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        loggedIn = PrefsUtils.isLoggedIn(context);
        if (!loggedIn) {
            // Expects the first argument to be an Intent with a component set, since its class
            // name is read.
            Intent intent = (Intent) args[0];
            String name = intent.getComponent().getClassName();
            Bundle bundle = intent.getBundleExtra("key_data");
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("key_class_name", name);
            intent.putExtra("key_data", bundle);
            intent.setClass(context, LoginActivity.class);
            args[0] = intent;
        }
        method.invoke(target, args);
        return null;
    }

}
