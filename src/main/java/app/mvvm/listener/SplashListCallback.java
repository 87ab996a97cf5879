package app.mvvm.listener;

import android.content.Context;

import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

/**
 * Stateless shared instance. It ignores context and obj and only calls a() on cVar.
 */
public final class SplashListCallback implements c.l.a.b_2 {
    public static final SplashListCallback INSTANCE = new SplashListCallback();

    @Override // c.l.a.b_2
    public final void a(Context context, Object obj, c.l.a.c_2 cVar) {
        String str = SplashActivity.TAG;
        ((c.l.a.g.a_2) cVar).a();
    }
}
