/*
 * Builds a TLS SSLContext from an optional set of trusted certificates and an optional BKS client
 * key store. It returns the context's socket factory together with the trust manager, so both can
 * be given to an OkHttpClient. getSslSocketFactory runs the two prepare helpers, then initializes
 * the context with their results. Any failure along the way, such as a bad certificate stream or a
 * wrong password, comes out as an AssertionError wrapping the cause.
 */
package ca.jalvabex.android.widgets.image.okhttp;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the SSL socket factory and trust manager an OkHttpClient needs. Without certificates the
 * platform's default trust store is used; given certificates, only they are trusted. A BKS key
 * file with its password adds a client key.
 */
public class HttpsUtils {

    /**
     * Result pair: the socket factory and trustManager come from the same initialized context.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            // Only the first trust manager from the factory is used; if it is not an
            // X509TrustManager the cast fails and ends in the AssertionError below.
            X509TrustManager trustManager = (X509TrustManager) prepareTrustManager(certificates)[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array (no BKS file or no password) lets SSLContext.init fall back
            // to its provider's default; the null SecureRandom likewise picks the default source.
            sslContext.init(prepareKeyManager(bksFile, password), new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static TrustManager[] prepareTrustManager(InputStream[] certificates) throws Exception {
        KeyStore keyStore = null;
        // With no streams keyStore stays null, and TrustManagerFactory.init(null) uses the
        // platform's default trust store; with streams, a fresh empty store holds just those
        // certificates.
        if (certificates != null && certificates.length > 0) {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                Certificate cert = certificateFactory.generateCertificate(certificate);
                // Aliases are the stream's index ("0", "1", ...), so entries never collide; each
                // stream is closed once read.
                keyStore.setCertificateEntry(Integer.toString(index++), cert);
                certificate.close();
            }
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        return trustManagerFactory.getTrustManagers();
    }

    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) throws Exception {
        // Both are needed; missing either one means no client key.
        if (bksFile == null || password == null) {
            return null;
        }
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        // The same password opens the store and unlocks its keys.
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(clientKeyStore, password.toCharArray());
        return keyManagerFactory.getKeyManagers();
    }
}
