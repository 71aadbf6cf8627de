package ca.jalvabex.android.im.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * 推送配置
 */
public interface CustomPushContentProvider {
    /**
     * 获取推送文案接口
     */
    public String getPushContent(IMMessage message);

    /**
     * 获取推送数据接口
     */
    public Map<String, Object> getPushPayload(IMMessage message);
}
