package ca.jalvabex.common.manager

/**
 * Called on the thread that delivers clipboard callbacks, with non-empty text only.
 */
interface PrimaryClipChangedObservable {
    /**
     * 观察者收到消息
     *
     * @param clipText 剪贴内容
     */
    fun onClipChangedObserver(clipText: String)
}
