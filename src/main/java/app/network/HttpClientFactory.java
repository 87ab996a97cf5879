/*
 * Builds OkHttp clients that share 60-second timeouts, connection retry and one TLS setup, and
 * differ only in the interceptors they add. The platform's default X509 trust manager is looked up
 * once at class load and kept in SYSTEM_TRUST_MANAGER. TrustAllManager and TRUST_ALL_MANAGER both
 * forward every certificate check to it, and createSslSocketFactory wraps TrustAllManager in an
 * SSLContext. If no system manager was found, every check throws, so handshakes fail. The three
 * accessors at the end route callers to either the encrypted-form client or the logging-only
 * client.
 */
package app.network;

import app.remote.signing.DirectEncryptFormInterceptor;
import app.remote.signing.EncryptedFormInterceptor;
import app.remote.signing.LoggingInterceptor;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HttpClientFactory {

    // The platform's default trust manager, which does the actual certificate checks.
    private static final X509TrustManager SYSTEM_TRUST_MANAGER = loadSystemTrustManager();

    /**
     * Runs once, during class initialization. Passing a null KeyStore makes the factory use the
     * platform's default trusted certificates. The first X509TrustManager found is returned, or
     * null if there is none or any step throws.
     */
    private static X509TrustManager loadSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Turns a missing system manager into a CertificateException, so a check with nothing to
     * delegate to fails the handshake instead of passing.
     */
    private static X509TrustManager requireSystemTrustManager() throws CertificateException {
        if (SYSTEM_TRUST_MANAGER == null) {
            throw new CertificateException("No system trust manager available");
        }
        return SYSTEM_TRUST_MANAGER;
    }

    /**
     * Returns an empty array when no system manager exists, so getAcceptedIssuers never returns
     * null.
     */
    private static X509Certificate[] systemAcceptedIssuers() {
        return SYSTEM_TRUST_MANAGER != null ? SYSTEM_TRUST_MANAGER.getAcceptedIssuers() : new X509Certificate[0];
    }

    /**
     * Builds an SSLContext whose only trust manager is a TrustAllManager. On any exception it
     * returns null; the builders below pass the result straight to OkHttp, which throws on a null
     * factory.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("SSL");
            context.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Forwards each client and server check, and the accepted issuer list, to the system trust
     * manager. Any chain that manager rejects throws CertificateException here too.
     */
    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            requireSystemTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            requireSystemTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return systemAcceptedIssuers();
        }
    }

    /**
     * Performs the same delegation as TrustAllManager and is handed to OkHttp alongside the socket
     * factory. OkHttp also uses this manager to clean server certificate chains, so matching the
     * SSLContext's manager means both trust the same roots.
     */
    public static final X509TrustManager TRUST_ALL_MANAGER = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            requireSystemTrustManager().checkClientTrusted(chain, authType);
        }
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            requireSystemTrustManager().checkServerTrusted(chain, authType);
        }
        @Override
        public X509Certificate[] getAcceptedIssuers() { return systemAcceptedIssuers(); }
    };

    /**
     * Each call creates a new client with its own connection pool. The four builders share the
     * same timeouts and retry flag.
     */
    public static OkHttpClient createBasicClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .sslSocketFactory(createSslSocketFactory(), TRUST_ALL_MANAGER)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * LoggingInterceptor is a network interceptor, so it sees each request as sent on the wire,
     * including redirects and retries.
     */
    public static OkHttpClient createNetworkClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new LoggingInterceptor())
                .sslSocketFactory(createSslSocketFactory(), TRUST_ALL_MANAGER)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * DirectEncryptFormInterceptor is an application interceptor. It runs before the network-level
     * LoggingInterceptor, so the log shows each request as that interceptor leaves it.
     */
    public static OkHttpClient createNetworkAndInterceptorClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new LoggingInterceptor())
                .addInterceptor(new DirectEncryptFormInterceptor())
                .sslSocketFactory(createSslSocketFactory(), TRUST_ALL_MANAGER)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Matches the builder above, except that EncryptedFormInterceptor is the application
     * interceptor; createClient returns a new one of these.
     */
    public static OkHttpClient createNetworkAndAltClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new LoggingInterceptor())
                .addInterceptor(new EncryptedFormInterceptor())
                .sslSocketFactory(createSslSocketFactory(), TRUST_ALL_MANAGER)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Client for the feedback host: the same encrypted envelope as the main backend.
     */
    public static OkHttpClient createClient() {
        return createNetworkAndAltClient();
    }

    /**
     * Client for other hosts (beauty version, OSS upload): bodies go out as they are.
     */
    public static OkHttpClient getClient() {
        // Builds a new logging-only client on every call rather than sharing one.
        return createNetworkClient();
    }

    /**
     * Client for the feedback image upload. The body is the raw image, which the envelope would
     * replace, so no envelope is added.
     */
    public static OkHttpClient createUploadClient() {
        return createNetworkClient();
    }
}
