/*
 * A stateless permission Rationale exposed as the single INSTANCE. It holds no fields, so one
 * object can serve every permission request that uses it.
 */
package app.mvvm.listener;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class SpecDetailsEventCallback implements Rationale<List<String>> {
    public static final SpecDetailsEventCallback INSTANCE = new SpecDetailsEventCallback();
  
    /**
     * Continues the request at once, without showing a rationale.
     */
    @Override
    public final void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
      executor.execute();
    }
  }
