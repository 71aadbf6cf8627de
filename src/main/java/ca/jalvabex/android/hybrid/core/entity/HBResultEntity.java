/*
 * Result of a plugin call holding a status, a message and data; it has no setters, so the static
 * factories fix its values.
 */
package ca.jalvabex.android.hybrid.core.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HBResultEntity implements Serializable {

    public static final int SUCCESS = 0;
    public static final int FAIL = -1;

    private Object data;
    private String msg;
    private int status;

    public String getMessage() {
        return msg;
    }

    /**
     * Only status 0 counts as success; any other code, not just FAIL, is a failure.
     */
    public boolean isSuccess() {
        return status == SUCCESS;
    }

    private HBResultEntity(int status, String msg, Object data) {
        this.msg = msg;
        this.data = data;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public static HBResultEntity of(int status, String msg, Object data) {
        return new HBResultEntity(status, msg, data);
    }


    public static HBResultEntity success(String data) {
        return of(SUCCESS, "", data);
    }

    public static HBResultEntity success() {
        return of(SUCCESS, "", null);
    }

    /**
     * Wraps one pair in a map, turning a null value into an empty string, e.g. (id, null) gives
     * {id=""}.
     */
    public static HBResultEntity success(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value == null ? "" : value);
        return of(SUCCESS, "", map);
    }

    public static HBResultEntity fail(String msg) {
        return fail(FAIL, msg);
    }

    /**
     * Failures carry an empty string as data rather than null.
     */
    public static HBResultEntity fail(int status, String msg) {
        return of(status, msg, "");
    }

    /**
     * String arguments resolve to success(String), so this overload handles other types.
     */
    public static HBResultEntity success(Object object) {
        return of(SUCCESS, "", object);
    }
}
