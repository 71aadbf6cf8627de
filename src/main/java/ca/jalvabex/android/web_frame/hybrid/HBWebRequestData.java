/*
 * Message entity for one call from the web page: method serves as its key, params holds its
 * arguments and jsHandleStatement is the callback it reports. Instances come from the Builder,
 * which copies its three fields across, or from the public no-argument constructor, which leaves
 * all three null.
 */
package ca.jalvabex.android.web_frame.hybrid;

import ca.jalvabex.android.hybrid.core.entity.HBMsgEntity;

import java.util.Map;

public class HBWebRequestData extends HBMsgEntity {
    private String method;
    private Map<String, Object> params;
    private String jsHandleStatement;

    @Override
    public String handleCallback() {
        return jsHandleStatement;
    }

    @Override
    public Map<String, Object> params() {
        return params;
    }

    @Override
    public String generalKey() {
        return method;
    }

    private HBWebRequestData(Builder builder) {
        method = builder.method;
        // The map is kept by reference, so later changes to the caller's map show through
        // params().
        params = builder.params;
        jsHandleStatement = builder.jsHandleStatement;
    }

    public HBWebRequestData() {
    }

    /**
     * Setters return the builder for chaining; a field never set stays null in the built entity,
     * and one builder can build several entities that share the same params map.
     */
    public static class Builder {
        private String method;
        private Map<String, Object> params;
        private String jsHandleStatement;

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder setJsHandleStatement(String jsHandleId) {
            this.jsHandleStatement = jsHandleId;
            return this;
        }

        public HBWebRequestData build() {
            return new HBWebRequestData(this);
        }
    }
}
