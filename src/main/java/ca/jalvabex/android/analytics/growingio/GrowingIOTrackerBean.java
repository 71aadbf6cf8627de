/*
 * Deprecated mutable holder pairing an event mark with an optional JSONObject of parameters. The
 * single-argument constructor leaves the object null, so callers must handle that.
 */
package ca.jalvabex.android.analytics.growingio;

import org.json.JSONObject;

/**
 * 功能描述: GrowingIO数据统计参数实体类
 */
@Deprecated
public class GrowingIOTrackerBean {
    /**
     * 事件标记
     */
    private String eventMark;
    /**
     * 事件参数
     */
    private JSONObject jsonObject;

    public GrowingIOTrackerBean(String eventMark) {
        this.eventMark = eventMark;
    }

    public GrowingIOTrackerBean(String eventMark, JSONObject jsonObject) {
        this.eventMark = eventMark;
        this.jsonObject = jsonObject;
    }

    public String getEventMark() {
        return eventMark;
    }

    public void setEventMark(String eventMark) {
        this.eventMark = eventMark;
    }

    /**
     * Returns the stored JSONObject itself, so edits by either side affect both.
     */
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
