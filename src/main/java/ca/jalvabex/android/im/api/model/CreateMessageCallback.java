/*
 * Three outcomes of building a message: the created IMMessage, a failure code such as
 * FAILED_CODE_NOT_SUPPORT, or a thrown exception.
 */
package ca.jalvabex.android.im.api.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface CreateMessageCallback {

    int FAILED_CODE_NOT_SUPPORT = 1;//暂不支持消息

    //根据消息类型 创建消息
    void onFinished(IMMessage create);

    void onFailed(int code);

    void onException(Throwable exception);

}
