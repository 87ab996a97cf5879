package app.mvvm.listener;

import android.content.Context;

import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

public final class SpecDetailsEventCallback implements c.l.a.b_2 {
    public static final SpecDetailsEventCallback INSTANCE = new SpecDetailsEventCallback();
  
    /**
     * Continues at once through the given callback, which must be a c.l.a.g.a_2 or the cast
     * throws.
     */
    @Override
    public final void a(Context context, Object object, c.l.a.c_2 callback) {
      String TAG = SpecDetailsActivity.TAG;
      ((c.l.a.g.a_2) callback).a();
    }
  }
