/*
 * Mutable holder pairing an event mark string with an optional parameter map for one tracked
 * event. The single-argument constructor leaves the map null, so readers of getParamsMap must
 * handle null.
 */
package ca.jalvabex.android.analytics.firebase;

import java.util.Map;

/**
 * 功能描述: Firebase数据统计参数实体类
 */
public class FireBaseTrackerBean {
    /**
     * 事件标记
     */
    private String eventMark;
    /**
     * 事件参数
     */
    private Map<String, Object> paramsMap;

    public FireBaseTrackerBean(String eventMark) {
        this.eventMark = eventMark;
    }

    public FireBaseTrackerBean(String eventMark, Map<String, Object> paramsMap) {
        this.eventMark = eventMark;
        this.paramsMap = paramsMap;
    }

    public String getEventMark() {
        return eventMark;
    }

    public void setEventMark(String eventMark) {
        this.eventMark = eventMark;
    }

    /**
     * Returns the same map instance that was set, so later changes by the caller show here.
     */
    public Map<String, Object> getParamsMap() {
        return paramsMap;
    }

    public void setParamsMap(Map<String, Object> paramsMap) {
        this.paramsMap = paramsMap;
    }
}
