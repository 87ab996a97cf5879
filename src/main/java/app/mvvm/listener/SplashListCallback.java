package app.mvvm.listener;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Stateless shared instance. It ignores context and the permissions and only continues the request.
 */
public final class SplashListCallback implements Rationale<List<String>> {
    public static final SplashListCallback INSTANCE = new SplashListCallback();

    @Override
    public final void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        executor.execute();
    }
}
