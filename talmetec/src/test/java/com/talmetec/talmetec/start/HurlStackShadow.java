package com.talmetec.talmetec.start;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.HttpUrl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Volley's connections with their URL encoded as a server takes it: Android's HttpURLConnection (OkHttp inside)
 * percent-encodes the characters a URL may not hold, the JVM's sends them as given (the delivery groups', stops' and
 * meals' queries are JSON in the URL), and the backend stand-in's server (the JDK's) refuses a request line that is no
 * strict URI: the URL goes out in OkHttp's strict form ({@link HttpUrl#uri()}), which decodes to the same query.
 */
@Implements(className = "com.android.volley.toolbox.HurlStack", isInAndroidSdk = false)
public class HurlStackShadow {

    @Implementation
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) HttpUrl.get(url.toString()).uri().toURL().openConnection();
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        return connection;
    }
}
