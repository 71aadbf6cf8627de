package ca.jalvabex.android.im.api.model

/**
 * Each type string is the key used in a message's remote extension map.
 */
enum class IMessageRemoteExtType(val type: String) {
    /**
     * im 消息来源, 用于移动端和web互发消息, 区分当前消息来自哪个端
     */
    FROM_CLIENT_TYPE("fromClientType"),
    /**
     * 翻译文本消息的来源
     */
    TRANSLATE_SOURCE_TYPE("translateSource"),
    /**
     * im 消息目标, 用于移动端和web互发消息, 区分当前消息发往哪个端
     */
    TO_CLIENT_TYPE("toClientType"),

    /**
     * 1=外卖
     * 2=本地生活
     */
    BUSINESS_TYPE("businessType")
}
