/*
 * Checks a hostname by passing it to the default verifier of HttpsURLConnection, so a host passes
 * exactly when that default accepts it.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    public static final TrustAllHostnameVerifier INSTANCE;

    static {
        INSTANCE = new TrustAllHostnameVerifier();
    }

    @Override
    public final boolean verify(final String hostname, final SSLSession sslSession) {
        // The default is read on every call, so setDefaultHostnameVerifier changes apply here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
