/*
 * Base message passed to plugins, carrying the raw protocol string and optional binary extras;
 * subclasses supply the key, callback and parameters, which default to empty strings and a null
 * map.
 */
package ca.jalvabex.android.hybrid.core.entity;

import java.io.Serializable;
import java.util.Map;

public class HBMsgEntity implements Serializable {

    private byte[] extras;
    private String protocol;

    public final void setExtras(byte[] extras) {
        this.extras = extras;
    }

    public final byte[] getExtras() {
        return extras;
    }

    public final void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public final String getProtocol() {
        return protocol;
    }

    public String generalKey() {
        return "";
    }

    public String handleCallback() {
        return "";
    }


    public Map<String, Object> params() {
        return null;
    }
}
