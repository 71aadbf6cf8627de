package ca.jalvabex.android.payment.vm.bind.addcard_v2

/**
 * 所有输入型 Field 的公共抽象。
 *
 * UI 层通过该接口统一读取可见性、输入内容、校验结果和错误文案。
 */
interface InputFieldState {
    /**
     * Used with isValid and text by isSatisfied to decide whether an optional, empty field passes.
     */
    val isRequired: Boolean
    val isValid: Boolean
    val isVisible: Boolean
    val text: String
    val errorMessage: String?

    /**
     * Placeholder 模式下，是否需要在“已填写但未 focus”时仍显示错误边框。
     */
    val showErrorBorderWithoutFocus: Boolean
        get() = false

    /**
     * 命中 BIND 异常时，是否需要触发输入框 dirty 反馈动画。
     */
    val playBindErrorFeedback: Boolean
        get() = false
}
