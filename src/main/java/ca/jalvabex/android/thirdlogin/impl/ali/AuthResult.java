package ca.jalvabex.android.thirdlogin.impl.ali;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay auth result read from the map AuthTask returns: resultStatus and result as given, and
 * result_code taken from the "&"-separated key=value pairs of result. With removeBrackets the
 * value's surrounding quotes or braces are dropped.
 */
public class AuthResult {

    private final String resultStatus;
    private final String result;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        this.resultStatus = rawResult.get("resultStatus");
        this.result = rawResult.get("result");
        if (!TextUtils.isEmpty(result)) {
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    String value = pair.substring("result_code=".length());
                    resultCode = removeBrackets ? removeBrackets(value) : value;
                }
            }
        }
    }

    private static String removeBrackets(String value) {
        if (value.length() >= 2 && (value.startsWith("\"") || value.startsWith("{"))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResult() {
        return result;
    }
}
