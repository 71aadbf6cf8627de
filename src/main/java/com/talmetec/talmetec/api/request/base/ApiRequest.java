/*
 * Base request for the app's JSON API. It percent-encodes the URL on older Android versions, sends
 * a JSON body built with setJson or setKeyValue, and attaches headers. These headers carry the
 * client id, a time-zone name, the user agent and version code, authorization, and a service
 * region id. Parsing is inherited from GsonRequest, and error handling with token refresh comes
 * from BaseRequest.
 */
package com.talmetec.talmetec.api.request.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.talmetec.talmetec.api.UrlEndpointProvider;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.user.Coordinate;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest<T> extends GsonRequest<T> {

    /**
     * Header that carries the app's version code, sent only when that code is positive.
     */
    public static final String HEADER_TALMETEC_CLIENT_VERSION = "talmetec-client-version";

    /**
     * The request body; it stays null until set, and getBody then sends an empty object, "{}".
     */
    private JSONObject json;

    public ApiRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The URL is encoded before super stores it, so Volley only ever sees the encoded form.
        super(method, encodeUrl(url), clazz, listener, errorListener);
    }

    public static String encodeUrl(String url) {
        // On API level 23 and below the URL is percent-encoded, keeping ':', '?', '=', '/', '&' and '%' so
        // the structure of the URL and already-encoded characters survive.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return url;
        } else {
            // Applies on API 23 (M) and below. For example, "a b?x=1" becomes "a%20b?x=1", because
            // ':', '?', '=', '/', '&' and '%' are left as they are.
            return Uri.encode(url, ":?=/&%");
        }
    }

    public ApiRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener,
                      Gson gson) {
        // Same as the first constructor, but the given Gson is passed to GsonRequest for parsing.
        super(method, encodeUrl(url), clazz, listener, errorListener, gson);
    }

    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    public byte[] getBody() {
        try {
            if (json == null) {
                json = new JSONObject();
            }
            // Encodes with the platform default charset, while the content type declares utf-8.
            // Any exception is logged and yields a null body.
            return json.toString().getBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ApiRequest setJson(String json) {
        try {
            // A string that is not valid JSON is logged and ignored, leaving the previous body
            // unchanged; this still returns this for chaining.
            setJson(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ApiRequest setJson(JSONObject json) {
        this.json = json;
        return this;
    }

    /**
     * Creates the body object on first use. A repeated key overwrites the earlier value, and a
     * value JSONObject rejects, such as a non-finite double, is logged and skipped.
     */
    public ApiRequest setKeyValue(String key, Object value) {
        if (json == null) {
            json = new JSONObject();
        }

        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The system http.agent string is wrapped into the User-Agent header below.
        String userAgent = System.getProperty("http.agent");
        Map<String, String> headers = super.getHeaders();
        if (headers == null)
            headers = new HashMap<String, String>();

        //Put client-id
        headers.put("client-id", UrlEndpointProvider.getClientId());

        //Put time zone
        TimeZone tz = TimeZone.getDefault();
        // If the display name cannot be read, this default maps to Pacific time.
        String abbreviation = "PST";
        try {
            abbreviation = tz.getDisplayName(false,
                    TimeZone.SHORT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Maps the default zone's short standard-time name to a region. PST and PDT map to
        // Pacific, EST and EDT to Eastern, and anything else, such as "MST" or "GMT+01:00", to
        // Central.
        switch (abbreviation) {
            case "PDT":
            case "PST":
                headers.put("time-zone", "Pacific Time (US & Canada)");
                break;
            case "EST":
            case "EDT":
                headers.put("time-zone", "Eastern Time (US & Canada)");
                break;
            default:
                headers.put("time-zone", "Central Time (US & Canada)");
                break;
        }

        // The version info comes from the package manager. If the package is not found, the error
        // is logged and both the User-Agent and version headers are left out.
        TalmetecApplication application = TalmetecApplication.getInstance();
        String packageName = application.getPackageName();
        try {
            PackageManager pm = application.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            headers.put("User-Agent", "DeliveryApp/" + info.versionName + "(" + userAgent + ")");

            int versionCode = info.versionCode;
            if (versionCode > 0) {
                headers.put(HEADER_TALMETEC_CLIENT_VERSION, String.valueOf(versionCode));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // set authorization header

        String authToken = application.getUserService().getUserProfileService()
                .getAuthToken();
        String tokenType = application.getUserService().getUserProfileService()
                .getTokenType();

        // Authorization is added only when both parts exist, in the form "<tokenType>
        // <authToken>", for example "Bearer abc".
        if (authToken != null && tokenType != null) {
            headers.put("Authorization", tokenType + " " + authToken);
        }

        // Set service region id header
        String service_region_id = "-1";
        // For URLs containing "/pickup/", the region is the one closest to the user's current
        // coordinate, if a coordinate is known.
        if (getUrl().contains("/pickup/")) {
            // pickup requests resolve the service region from the user's coordinate
            Coordinate userCoordinate = application.getUserService().getLocationService().coordinate.getValue();
            if (userCoordinate != null) {
                service_region_id = "" + application.getAppComponent().provideServiceRegionManager().findClosestServiceRegionId(userCoordinate);
            }
        }

        // "-1" means no region has been found yet; the current service region is used as the
        // fallback.
        if ("-1".equals(service_region_id)) {
            BaseModel baseModel = application.getAppComponent().provideServiceRegionManager().getCurrentServiceRegion();
            if (baseModel != null) {
                service_region_id = baseModel.id;
            }
        }
        // Both header names carry the same id; when neither lookup found a region they both fall
        // back to "1".
        if (!"-1".equals(service_region_id)) {
            headers.put("api-service-region-id", service_region_id);
            headers.put("service-region-id", service_region_id);
        } else {
            headers.put("api-service-region-id", "1");
            headers.put("service-region-id", "1");
        }

        return headers;
    }


}
