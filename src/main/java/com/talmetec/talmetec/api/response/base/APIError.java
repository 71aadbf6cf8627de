/*
 * Reduces an error reply to its status code, one message for display and, for structured errors, a
 * map from each field name to its messages. The constructor looks for the error under these keys
 * in turn: errors, then error (replaced by error_description when both exist), then notices, then
 * response_errors, then message. If the value found is a string, it becomes the single message.
 * Any other value makes writeErrors walk the whole body recursively. getUiMessage then filters the
 * message through the static pattern that all instances share.
 */
package com.talmetec.talmetec.api.response.base;

import com.android.volley.NetworkResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIError {

    public static final String TAG_TITLE = "title";
    public static final String TAG_ERRORS = "errors";
    private static final String TAG_ERROR_CODE = "code";
    public static final String TAG_ERROR = "error";
    private static final String TAG_ERROR_DESCRIPTION = "error_description";
    private static final String TAG_NOTICES = "notices";
    private static final String TAG_RESPONSE_ERRORS = "response_errors";
    private static final String TAG_STATUS = "status";
    public static final String TAG_MESSAGE = "message";
    public String uiMessage;
    private String uiErrorTitle;
    private int status;
    /**
     * True only when the message came straight from a string value, not from the recursive walk.
     */
    public boolean isOnlyError;

    /**
     * Static, so setting it affects every APIError. While it is empty, getUiMessage suppresses
     * nothing.
     */
    public static String pattern = "";

    /**
     * Filled only by writeUIErrorField. It stays empty when the body held a plain string error.
     */
    private final HashMap<String, List<String>> uiErrorFields = new HashMap<>();

    /**
     * Constructor
     *
     * @param error from network
     */
    public APIError(NetworkResponse error) {
        // A missing response or body leaves the status at 0 and every message null.
        if (error == null || error.data == null) return;

        this.status = error.statusCode;

        // A body that is not a JSON object makes the JSONObject constructor throw, and the catch
        // below leaves only the status set.
        String body = new String(error.data);
        try {
            JSONObject data = new JSONObject(body);
            Object errorObject = null;
            if (data.has(TAG_ERRORS)) {
                errorObject = data.get(APIError.TAG_ERRORS);
            }
            if (errorObject == null) {
                if (data.has(TAG_ERROR)) {
                    errorObject = data.get(TAG_ERROR);
                    // When both keys exist, error_description wins. For example
                    // {"error":"invalid_grant","error_description":"Bad password"} yields the
                    // message "Bad password".
                    if (data.has(TAG_ERROR_DESCRIPTION)) {
                        errorObject = data.get(TAG_ERROR_DESCRIPTION);
                    }
                }
            }
            if (errorObject == null && data.has(TAG_NOTICES)) {
                errorObject = data.get(TAG_NOTICES);
            }
            if (errorObject == null && data.has(TAG_RESPONSE_ERRORS)) {
                errorObject = data.get(TAG_RESPONSE_ERRORS);
            }
            // The message key is used only if none of the error keys exists, and only when its
            // value is a string.
            if (errorObject == null) {
                if (data.has(TAG_MESSAGE)) {
                    Object messageObject = data.get(TAG_MESSAGE);
                    if (messageObject instanceof String) {
                        this.uiMessage = (String) messageObject;
                        this.isOnlyError = true;
                    }
                }
            } else if (errorObject instanceof String) {
                this.uiMessage = (String) errorObject;
                this.isOnlyError = true;
            } else {
                // The whole body is walked, not just errorObject, so string values at the top
                // level such as message or title also become field entries.
                this.writeErrors(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each key is handled by its value's type. A string value overwrites uiMessage, so the last
     * such string visited wins. A string inside an array sets uiMessage only while it is still
     * empty. Nested objects, whether direct or inside arrays, are walked by the same method and
     * merged into the one map, so a "code" key at any depth lands under "code". Example:
     * {"errors":{"email":["is taken"]}} gives the fields {email:[is taken]} and the message "is
     * taken".
     */
    private void writeErrors(JSONObject jsonObject) throws JSONException {
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (jsonObject.get(key) instanceof String) {
                String value = (String) jsonObject.get(key);
                writeUIErrorField(key, value);
                uiMessage = value;
            } else if (jsonObject.get(key) instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) jsonObject.get(key);
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.get(i) instanceof String) {
                        String value = (String) jsonArray.get(i);
                        if (uiMessage == null || uiMessage.isEmpty()) uiMessage = value;
                        writeUIErrorField(key, value);
                    } else if (jsonArray.get(i) instanceof JSONObject) {
                        JSONObject childObject = (JSONObject) jsonArray.get(i);
                        writeErrors(childObject);
                    }
                }
            } else if (jsonObject.get(key) instanceof JSONObject) {
                JSONObject childObject = (JSONObject) jsonObject.get(key);
                writeErrors(childObject);
            }
        }
    }

    /**
     * Appends rather than replaces, so a key seen at several depths keeps all of its messages in
     * visit order.
     */
    private void writeUIErrorField(String field, String errorMessage) {
        List<String> arrayList = uiErrorFields.get(field);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            uiErrorFields.put(field, arrayList);
        }
        arrayList.add(errorMessage);
    }

    /**
     * Returns the first string recorded under "code". It is null when the recursive walk never ran
     * or found no such key.
     */
    public String getErrorCode() {
        if (uiErrorFields.containsKey(TAG_ERROR_CODE)) {
            List<String> array = uiErrorFields.get(TAG_ERROR_CODE);
            if (array != null && !array.isEmpty()) {
                return array.get(0);
            }
        }
        return null;
    }

    public String getPattern() {
        return pattern;
    }

    public int getStatus() {
        return status;
    }

    public HashMap<String, List<String>> getUiErrorFields() {
        return uiErrorFields;
    }

    /**
     * With no message, this falls back to uiErrorTitle, which nothing in this class assigns.
     * Otherwise the pattern is treated as a regular expression and searched with find. A match
     * anywhere in the message returns null, so a partial match is enough to hide it.
     */
    public String getUiMessage() {
        if (uiMessage == null) {
            return uiErrorTitle;
        }
        final Pattern pattern = Pattern.compile(getPattern());
        if (!getPattern().equals("") && pattern.matcher(uiMessage).find())
                return null;
        return uiMessage;
    }
}
