/*
 * Lists router failure kinds, each carrying a fixed reason text read through getReason. It is an
 * enum rather than a Throwable, so its values cannot be thrown directly.
 */
package ca.jalvabex.android.router.utils;

public enum RouterException {
    INIT_FAIL("init fail"),
    ROUTER_MAP_NOT_FOUND("ROUTER_MAP_NOT_FOUND"),
    CLASS_NOT_FIND("CLASS_NOT_FIND"),
    GET_PARAMS_EXCEPTION("GET_PARAMS_EXCEPTION"),
    INTENT_CONTEXT_NULL("Intent Context is null"),
    ACTIVITY_FRAGMENT_NULL("Activity or Fragment is null"),
    ROUTER_REQUEST_NULL("RouterRequest  is null"),
    INTERCEPTOR_LIST_EMPTY("Interceptor List is empty"),
    INTERCEPTOR_NULL("Interceptor is null at index");

    private final String reason;

    RouterException(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
