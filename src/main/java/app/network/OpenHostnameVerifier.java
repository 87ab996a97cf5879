/*
 * Checks a hostname by passing it to the default verifier of HttpsURLConnection, so a host is
 * accepted only when that default accepts it.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class OpenHostnameVerifier implements HostnameVerifier {
    public static final OpenHostnameVerifier INSTANCE;

    static {
        INSTANCE = new OpenHostnameVerifier();
    }

    @Override
    public final boolean verify(final String hostname, final SSLSession sslSession) {
        // Looked up on every call, so a changed default applies at once.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
