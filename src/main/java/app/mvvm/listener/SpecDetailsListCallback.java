package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

public final class SpecDetailsListCallback implements c.l.a.a_2 {
    public static final SpecDetailsListCallback INSTANCE = new SpecDetailsListCallback();
  
    /**
     * Receives the callback value and ignores it; no state changes.
     */
    @Override
    public final void a(Object object) {
      String TAG = SpecDetailsActivity.TAG;
    }
  }
