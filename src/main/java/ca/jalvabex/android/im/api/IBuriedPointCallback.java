package ca.jalvabex.android.im.api;

import java.util.Map;

/**
 * 埋点回调接口
 */
public interface IBuriedPointCallback {
    /**
     * 埋点
     *
     * @param eventId 事件ID
     * @param args    参数
     */
    void onBuriedPoint(String eventId, Map<String, String> args);
}
