/*
 * Checks a hostname by passing each call to the default verifier of HttpsURLConnection, so the
 * result always matches that verifier's answer.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PermissiveHostnameVerifier implements HostnameVerifier {
    public static final PermissiveHostnameVerifier INSTANCE;

    static {
        INSTANCE = new PermissiveHostnameVerifier();
    }

    @Override
    public final boolean verify(final String hostname, final SSLSession sslSession) {
        // Fetching the default here means setDefaultHostnameVerifier changes are picked up.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
