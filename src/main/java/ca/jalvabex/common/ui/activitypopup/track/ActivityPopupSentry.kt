/*
 * Reports activity popup failures to Sentry through SentryMetricsV2.captureEvent, with one
 * function per failure case. Every event is filed under the same module constant and told apart by
 * a case key. Most add a styleType tag, and most set a fixed description message. The JSON-related
 * cases can carry the raw popup JSON as an attachment, and the show-dialog case attaches a
 * throwable instead of a message.
 */
package ca.jalvabex.common.ui.activitypopup.track

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetricsV2

object ActivityPopupSentry {

    // 弹窗相关的报错收集
    private const val MODULE_ACTIVITY_POPUP = "ACTIVITY_POPUP_ERROR"

    // 标记弹窗的样式类型
    private const val TAG_STYLE_TYPE = "styleType"

    /**
     * FragmentManager 无效(Event)
     */
    private const val CASE_FRAGMENT_MANAGER_INVALID = "fragment_manager_invalid"
    private const val DESC_FRAGMENT_MANAGER_INVALID = "无效的FragmentManager"


    /**
     * image 弹窗主图预加载失败(Event)
     */
    private const val CASE_IMAGE_PRELOAD_FAILED = "image_preload_failed"
    /**
     * These two descriptions are public while the rest are private; nothing in this object reads
     * them, as reportImagePreloadFailed takes its message from failReason.
     */
    const val DESC_IMAGE_PRELOAD_FAILED = "image 弹窗主图预加载失败"
    const val DESC_IMAGE_PRELOAD_FAILED_TIME_OUT = "image 弹窗主图预加载失败: 请求超时"

    /**
     * 分享时没有找到有效 Activity(Event)
     */
    private const val CASE_ACTIVITY_INVALID_ON_SHARE = "activity_invalid_on_share"
    private const val DESC_ACTIVITY_INVALID_ON_SHARE = "无效的Activity"

    /**
     * Json不能正常解析(Event)
     */
    private const val CASE_JSON_PARSING_EXCEPTION = "json_parsing_exception"
    /**
     * Declared beside the JSON parsing case but reported by reportDataMissing, which sends a
     * styleType tag and no JSON.
     */
    private const val CASE_IMPORTANT_DATA_MISSING = "important_data_missing"
    private const val DESC_JSON_PARSING_EXCEPTION = "数据解析失败"
    private const val DESC_IMPORTANT_DATA_MISSING = "关键数据丢失"

    /**
     * show dialog 时的异常
     */
    private const val CASE_SHOW_DIALOG_EXCEPTION = "show_dialog_exception"

    /**
     * App端依据活动弹窗数据模型解析接口返回的模型数据，异常分析
     */
    private const val CASE_IMPORTANT_DATA_EXCEPTION = "important_data_exception"
    private const val DESC_IMPORTANT_DATA_EXCEPTION = "关键数据异常"

    //<editor-fold desc="1. FragmentManager无效（Event）">
    fun reportFragmentManagerInvalid(styleType: String) {
        SentryMetricsV2.captureEvent {
            module(MODULE_ACTIVITY_POPUP)
            eventKey(CASE_FRAGMENT_MANAGER_INVALID)
            eventTags(mapOf(TAG_STYLE_TYPE to styleType))
            message {
                message(DESC_FRAGMENT_MANAGER_INVALID)
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="2. Activity无效 (Event)">
    fun reportActivityInvalidOnShare() {
        SentryMetricsV2.captureEvent {
            module(MODULE_ACTIVITY_POPUP)
            eventKey(CASE_ACTIVITY_INVALID_ON_SHARE)
            message {
                message(DESC_ACTIVITY_INVALID_ON_SHARE)
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="3. 图片预加载失败">
    fun reportImagePreloadFailed(styleType: String, imageUrl: String?, failReason: String?) {
        SentryMetricsV2.captureEvent {
            module(MODULE_ACTIVITY_POPUP)
            eventKey(CASE_IMAGE_PRELOAD_FAILED)
            eventTags(mapOf(TAG_STYLE_TYPE to styleType))
            eventExtra(mapOf("imageUrl" to (imageUrl ?: "")))
            message {
                // A null failReason yields an empty message and a null imageUrl an empty extra, so
                // the event is still sent.
                message(failReason ?: "")
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="4. JSON解析异常">
    fun reportJsonParsingException(popupJson: String?) {
        SentryMetricsV2.captureEvent {
            module(MODULE_ACTIVITY_POPUP)
            eventKey(CASE_JSON_PARSING_EXCEPTION)
            // The JSON is attached only when it passes isNotNullOrEmptyOrBlank, so an empty or
            // blank payload sends the event without an attachment.
            if (popupJson.isNotNullOrEmptyOrBlank()) {
                attachment {
                    fileName("popup_json.json")
                    stringContent(popupJson ?: "")
                }
            }
            message {
                message(DESC_JSON_PARSING_EXCEPTION)
            }
        }
    }

    fun reportDataMissing(styleType: String) {
        SentryMetricsV2.captureEvent {
            module(MODULE_ACTIVITY_POPUP)
            eventKey(CASE_IMPORTANT_DATA_MISSING)
            eventTags(mapOf(TAG_STYLE_TYPE to styleType))
            message {
                message(DESC_IMPORTANT_DATA_MISSING)
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="5. Show Dialog异常">
    fun reportShowDialogException(styleType: String? = null, throwable: Throwable) {
        SentryMetricsV2.captureEvent {
            module(MODULE_ACTIVITY_POPUP)
            eventKey(CASE_SHOW_DIALOG_EXCEPTION)
            // The tag is set only for a non-blank styleType, so calls that omit it, which is the
            // default, produce an event without the styleType tag.
            if (styleType.isNotNullOrEmptyOrBlank()) {
                eventTags(mapOf(TAG_STYLE_TYPE to (styleType ?: "")))
            }
            // Unlike the other reports, no message block is set here; the throwable is the only
            // detail besides the key and the optional tag.
            throwable(throwable)
        }
    }
    //</editor-fold>

    /**
     * App端依据活动弹窗数据模型解析接口返回的模型数据，异常分析
     *
     * 提交异常事件，包括 module、tag、message 以及 attachment 信息
     *
     * @param styleType 弹窗样式类型
     * @param popupJson 弹窗返回json
     */
    fun reportImportantDataException(styleType: String, popupJson: String) {
        SentryMetricsV2.captureEvent {
            module(MODULE_ACTIVITY_POPUP)
            eventKey(CASE_IMPORTANT_DATA_EXCEPTION)
            eventTags(mapOf(TAG_STYLE_TYPE to styleType))
            message {
                message(DESC_IMPORTANT_DATA_EXCEPTION)
            }
            // Unlike reportJsonParsingException, the attachment is always added here because
            // popupJson is non-null, and it uses a different file name, activityPopup.json.
            attachment {
                stringContent(popupJson)
                fileName("activityPopup.json")
            }
        }
    }
}
