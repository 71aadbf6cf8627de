/*
 * Wraps the system clipboard as a lazily built singleton that reads, writes and clears plain-text
 * clips and forwards clipboard changes to observers. Construction registers a system listener,
 * which drops events that come within 100ms of the previous one and passes the first item's
 * non-empty text to notifyClipChanged. clipTime and clipContrast give a value that identifies the
 * current clip.
 */
package ca.jalvabex.common.manager

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import ca.jalvabex.common.base.BaseApplication

/**
 * Desc: 剪贴板管理类
 */
class PrimaryClipChangedManager {

    /**
     * 剪贴板管理类
     */
    private val clipboardManager: ClipboardManager =
        BaseApplication.getApplication()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Null until the first observer is added; add does not check for duplicates, so one observer
     * can be held, and notified, more than once.
     */
    private var primaryClipChangedList: MutableList<PrimaryClipChangedObservable?>? = null

    init {
        clipboardManager
            .addPrimaryClipChangedListener {
                val currentTimeMillis = System.currentTimeMillis()
                // 过滤连续100ms内的剪贴变化事件
                if (currentTimeMillis - lastClipTime < 100) {
                    // The stamp also moves on dropped events, so a steady burst stays dropped: of
                    // events at 1000, 1050 and 1120ms only the first passes, because 1120 is 70ms
                    // after 1050.
                    lastClipTime = currentTimeMillis
                    return@addPrimaryClipChangedListener
                }
                lastClipTime = currentTimeMillis
                if (clipboardManager.primaryClip != null
                    && clipboardManager.hasPrimaryClip()
                ) {
                    val clipData = clipboardManager.primaryClip
                    // With zero items nothing is read or sent.
                    if (clipData!!.itemCount > 0) {
                        val clipText: CharSequence? =
                            clipboardManager.primaryClip?.getItemAt(0)?.text
                        // Null or empty text, as from a clip with no text, sends nothing.
                        if (!TextUtils.isEmpty(clipText)) {
                            notifyClipChanged(clipText.toString())
                        }
                    }
                }
            }
    }

    /**
     * 遍历对象，告诉观察者剪切板内容
     *
     * @param content 剪切板内容
     */
    private fun notifyClipChanged(content: String) {
        primaryClipChangedList?.let {
            // Walks a copy, so an observer that adds or removes observers in its callback does not
            // change the list being walked.
            for (primaryClipChangedObservable in it.toList()) {
                primaryClipChangedObservable?.onClipChangedObserver(content)
            }
        }
    }

    /**
     * 添加 OnPrimaryClipChangedListener
     * @param observer [PrimaryClipChangedObservable]
     */
    fun addPrimaryClipChangedListener(observer: PrimaryClipChangedObservable?) {
        if (primaryClipChangedList == null) {
            primaryClipChangedList = ArrayList()
        }
        primaryClipChangedList!!.add(observer)
    }

    /**
     * 移除 OnPrimaryClipChangedListener
     * @param observer [PrimaryClipChangedObservable]
     */
    fun removePrimaryClipChangedListener(observer: PrimaryClipChangedObservable?) {
        // Removes only the first matching entry; a null observer is ignored.
        if (primaryClipChangedList != null && observer != null) {
            primaryClipChangedList!!.remove(observer)
        }
    }

    /**
     * 获取剪贴板内容
     *
     * @return 剪贴板内容
     */
    val clipContent: String?
        get() {
            // Empty string when there is no clip, but null when the first item has no text.
            var content: String?
            if (clipboardManager.hasPrimaryClip()) {
                content = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
            } else {
                content = ""
            }
            return content
        }

    /**
     * 设置剪贴板内容
     *
     * @param content 剪贴板内容
     */
    fun setClipContent(content: String?) {
        if (content != null) {
            val mClipData = ClipData.newPlainText(null, content)
            // Set it as the ClipData
            clipboardManager.setPrimaryClip(mClipData)
        }
    }

    /**
     * 清空剪贴板内容
     */
    fun clearClipContent() {
        // 通过写入""来清空
        val mClipData = ClipData.newPlainText(null, "")
        // Set it as the ClipData
        clipboardManager.setPrimaryClip(mClipData)
    }

    /**
     * 获取剪贴板时间
     *
     * @return 剪贴板时间
     */
    val clipTime: String?
        get() {
            // The description's timestamp as a decimal string, or null when there is no clip.
            var dateStr: String? = null
            if (clipboardManager.hasPrimaryClip()) {
                val primaryClip = clipboardManager.primaryClip
                if (primaryClip != null) {
                    val description = primaryClip.description
                    if (description != null) {
                        dateStr = description.timestamp.toString()
                    }
                }
            }
            return dateStr
        }

    /**
     * 获取剪贴板时间或者内容
     *
     * @return 剪贴时间或者内容
     */
    val clipContrast: String?
        get() {
            var clipContrast: String? = null
            if (clipboardManager.hasPrimaryClip()) {
                // ClipDescription.getTimestamp exists from API 26, so older versions fall back to
                // the clip text.
                clipContrast = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.clipTime
                } else {
                    this.clipContent
                }
            }
            return clipContrast
        }

    companion object {
        /**
         * Held in the companion, so the listeners of all instances filter against one shared last
         * event time.
         */
        var lastClipTime: Long = 0

        /**
         * Built once, under a lock, on first access; because init registers the system listener,
         * that access starts change tracking.
         */
        val instance: PrimaryClipChangedManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PrimaryClipChangedManager()
        }

    }

}
