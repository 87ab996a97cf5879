/*
 * One-method contract for launching an Intent, so launches can go through a login-checking dynamic
 * proxy.
 */
package app.base;

import android.content.Intent;

public interface ActivityStarter {
    void startActivity(Intent intent);
}
