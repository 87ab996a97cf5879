/*
 * A permission Action shared as the single INSTANCE; its onAction ignores the permission list, so
 * it adds no follow-up step.
 */
package app.mvvm.listener;

import com.yanzhenjie.permission.Action;

import java.util.List;

public final class SpecDetailsListCallback implements Action<List<String>> {
    public static final SpecDetailsListCallback INSTANCE = new SpecDetailsListCallback();
  
    @Override
    public final void onAction(List<String> permissions) {
    }
  }
