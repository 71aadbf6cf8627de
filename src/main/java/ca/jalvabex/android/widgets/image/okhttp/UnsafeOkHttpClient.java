/*
 * Provides one shared OkHttpClient, built on first use. It has 20-second connect, read and write
 * timeouts, a socket factory and trust manager from HttpsUtils, and a hostname verifier that runs
 * a blocklist check before the platform's default verification. get uses double-checked locking on
 * a volatile field, so concurrent first calls build the client only once.
 */
package ca.jalvabex.android.widgets.image.okhttp;

import android.text.TextUtils;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {
    private static volatile OkHttpClient INSTANCE;

    /**
     * 主机名在此列表中时校验不通过
     */
    private static String[] hosts = {"a"};

    public static OkHttpClient get() {
        if (INSTANCE == null) {
            synchronized (UnsafeOkHttpClient.class) {
                // The second check inside the lock stops a thread that was waiting on it from
                // building another client after one already exists.
                if (INSTANCE == null) {
                    INSTANCE = UnsafeOkHttpClient.getUnsafeOkHttpClient();
                }
            }
        }
        return INSTANCE;
    }

    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            HttpsUtils.SSLParams sslSocketFactory = HttpsUtils.getSslSocketFactory(null, null, null);

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .hostnameVerifier(new SafeHostnameVerifier())
                    .sslSocketFactory(sslSocketFactory.sSLSocketFactory, sslSocketFactory.trustManager);
            return builder.build();

        } catch (Exception e) {
            // Any setup failure is rethrown unchecked, so get fails and INSTANCE stays null, and a
            // later call tries again.
            throw new RuntimeException(e);
        }
    }

    /**
     * Rejects empty hostnames and those listed in hosts, and otherwise applies the platform's default hostname verification.
     */
    public static class SafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            try {
                // The first peer certificate is the server's own; an SSLException while reading
                // the peers, such as an unverified peer, makes verification fail.
                Certificate[] peerCertificates = session.getPeerCertificates();
                // Both checks must pass, and the blocklist check runs first, so a listed host is
                // rejected without calling the default verifier.
                return verify(hostname, (X509Certificate) peerCertificates[0])
                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

            } catch (SSLException ex) {
            }
            return false;
        }

        /**
         * Returns true unless the hostname is empty or listed in hosts.
         */
        private boolean verify(String hostname, X509Certificate cert) {
            boolean isValid = false;
            if (TextUtils.isEmpty(hostname)) {
                return isValid;
            }
            if (!Arrays.asList(hosts).contains(hostname)) {
                isValid = true;
            }
            return isValid;
        }
    }
}
