/*
 * Receives an identifier query result through IIdentifierListener.OnSupport and saves the OAID
 * under "oaid" in preferences when the device reports support; it keeps an optional callback
 * passed in at construction.
 */
package app.util;

import app.mvvm.listener.SplashStartCallback;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.prilario.gmidphoto.base.BaseApplication;

import java.util.Objects;

public class OaidListener implements IIdentifierListener {

    public OaidCallback callback;
    public interface OaidCallback {
    }

    public OaidListener(OaidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean issupport, IdSupplier idsupplier) {
        if (idsupplier == null) {
            return;
        }
        // The OAID is read even when issupport is false but saved only when it is true, using
        // BaseApplication.appContext because no Context is passed in.
        String oaid = idsupplier.getOAID();
        idsupplier.getVAID();
        idsupplier.getAAID();
        if (issupport) {
            PrefsUtils.putString(BaseApplication.appContext, "oaid", oaid);
        }
        //回调客户端
        if (callback != null) {
            Objects.requireNonNull((SplashStartCallback) callback);
        }
    }
}
