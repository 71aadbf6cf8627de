package ca.jalvabex.android.hybrid.core.plugins.interfaces;

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback;
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback;

import java.util.Map;

/**
 * 异步插件接口
 */
public interface AsyncPluginInterface {

    /**
     * @param protocol 协议字符串
     * @param key 插件对应的key
     * @param parameters 请求参数
     * @param extras 附加数据
     * @param pageId 回调标识
     * @param callback 执行成功后回调给H5的入口
     * @param errorCallback 执行失败时的回调
     */
    void execute(String protocol,
                 String key,
                 Map<String, Object> parameters,
                 byte[] extras,
                 String pageId,
                 OnHybridInvokeCallback callback,
                 OnHybridInvokeErrorCallback errorCallback);
}
