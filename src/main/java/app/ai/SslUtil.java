/*
 * Builds TLS pieces from the platform's default certificate checking: a socket factory whose
 * context uses the system trust store, and the default hostname verifier. createSslSocketFactory
 * gets its trust managers from createTrustManagers, which wraps the result of
 * getDefaultTrustManager.
 */
package app.ai;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtil {
    /**
     * Returns the platform's default verifier, so host names are checked in the usual way.
     */
    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static SSLSocketFactory createSslSocketFactory() {
        try {
            // Any failure to create or initialise the context surfaces as an unchecked
            // RuntimeException wrapping the cause.
            final SSLContext context = SSLContext.getInstance("SSL");
            context.init(null, createTrustManagers(), new SecureRandom());
            return context.getSocketFactory();
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static TrustManager[] createTrustManagers() {
        // 使用系统默认的证书校验；取不到时传 null，由 SSLContext 使用默认值
        final X509TrustManager trustManager = getDefaultTrustManager();
        return trustManager != null ? new TrustManager[]{trustManager} : null;
    }

    public static X509TrustManager getDefaultTrustManager() {
        X509TrustManager trustManager = null;
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initialises the factory from the system's default trust store.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Anything other than exactly one X509TrustManager throws, is caught below along with
            // every other error, and is only printed, so callers then get null.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return trustManager;
    }

}
