package ca.jalvabex.android.im.api;

import java.util.Map;

/**
 * Receives error reports; keyEvent is usually one of the ITrackExceptionKey values.
 */
public interface TrackExceptionListener {
    /**
     * @param keyEvent 异常的标志  是谁出的问题？
     * @param errMsg 对应的错误信息
     * @param hashMap 对应的参数
     * */
    void trackException(String keyEvent,String errMsg, Map<String, Object> hashMap);
}
