package ca.jalvabex.common.ui

/**
 * <p>图片 || 视频 选择 对话框 支持的操作类型
 */
enum class SupportType {
    /**
     * IMAGE is the dialog default; VIDEO only changes the take button label.
     */
    IMAGE,
    VIDEO
}
