/*
 * Default callbacks for a WeChat login step that only write a debug line under the WechatLogin
 * tag, so implementers override just the events they need.
 */
package ca.jalvabex.android.thirdlogin.impl.wechat;

import ca.jalvabex.android.logger.FtLogger;

public interface IBaseListener {
    default void onError(String error) {
        FtLogger.d("WechatLogin", "onError:" + error);
    }
    default void onCancel() {
        FtLogger.d("WechatLogin", "onCancel:");
    }
    default void onComplete() {
        FtLogger.d("WechatLogin", "onComplete:");
    }
    default void onCode(String code) {
        FtLogger.d("WechatLogin", "onCode:" + code);
    }
}
