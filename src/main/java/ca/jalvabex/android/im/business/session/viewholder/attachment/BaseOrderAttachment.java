/*
 * Base for custom message attachments stored as a JSON object with a "type" field and an optional
 * "data" field holding a string. Subclasses turn their model into that data string in packData and
 * back in parseData. fromJson skips a null input, and toJson ignores its send flag.
 */
package ca.jalvabex.android.im.business.session.viewholder.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public abstract class BaseOrderAttachment implements MsgAttachment {
    public static final String TYPE = "type";
    public static final String DATA = "data";

    protected String type;

    public BaseOrderAttachment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void fromJson(String data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return parseAttachment(type, packData());
    }

    /**
     * Data is stored as a string value, so nested JSON is escaped, e.g. type "a" with data {"x":1}
     * gives {"type":"a","data":"{\"x\":1}"}. A null data leaves the key out entirely.
     */
    private String parseAttachment(String type, String data) {
        JSONObject object = new JSONObject();
        try {
            object.put(TYPE, type);
            if (data != null) {
                object.put(DATA, data);
            }
        } catch (JSONException e) {
        }

        return object.toString();
    }

    protected abstract void parseData(String data);

    protected abstract String packData();
}
