/*
 * Host-supplied hook that receives exception reports with module, code, description and data.
 */
package ca.jalvabex.android.thirdlogin.config;

import java.util.Map;

/**
 * 本 module 会用到的服务（接口）
 * 1. 异常上报服务
 */
public interface IFeatureProvider {
    void trackException(String module,String eventCode, String eventDesc, Map<String, Object> data);
}
