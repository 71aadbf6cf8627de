/*
 * Sends one HTTP request and parses the response body as a JSON object. Each call to request opens
 * a new connection and, for any method other than GET, sends a JSON body. It then reads the
 * success or error stream according to the status code and disconnects before parsing.
 */
package ca.jalvabex.android.payment.business.pay.rm.payment.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * HTTP client
 */
public class  HttpClient {

    private static InputStream inputStream = null;
    private static JSONObject jsonObject = null;
    private static String json = "";
    private HttpURLConnection urlConnection = null;

    public JSONObject request(String url, String method, String content) throws Exception {
        // request method is GET
        if ("GET".equals(method)) {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod(method);
        }
        // other request methods send a JSON body
        else {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod(method);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // A null or empty content sends only the headers. Content-Length is computed from the
            // same default-charset bytes that are then written.
            if(content != null && !content.isEmpty()){
                urlConnection.setRequestProperty("Content-Length", String.valueOf(content.getBytes().length));
                urlConnection.getOutputStream().write(content.getBytes());
            }
        }
        urlConnection.connect();
        int statusCode = urlConnection.getResponseCode();
        // Codes below 300 read the normal stream and any other code reads the error stream. A 404
        // whose body is JSON therefore still returns a parsed object instead of failing here.
        if(statusCode < 300)
            inputStream = urlConnection.getInputStream();
        else
            inputStream = urlConnection.getErrorStream();
        StringBuilder sb = new StringBuilder();
        String line = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so a newline is added back after each line; JSON
                // parsing ignores that whitespace.
                sb.append(line + "\n");
            }
        } finally {
            urlConnection.disconnect();
        }
        json = sb.toString();
        jsonObject = new JSONObject(json);
        return jsonObject ;
    }
}
