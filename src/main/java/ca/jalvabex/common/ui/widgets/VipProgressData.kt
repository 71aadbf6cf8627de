/*
 * Holds a progress widget's range, current value and labels, plus an optional callback for
 * progress changes.
 */
package ca.jalvabex.common.ui.widgets

data class VipProgressData (
    val min: Int,
    val max: Int,
    val current: Int,
    val startText: String,
    val endText: String,
    val bottomStartText: String?, //没有的情况下就不显示
    val bottomEndText: String?,
    // 进度变化时回调
    val onProgressChanged: ((current:Int, isDragContinue: Boolean) -> Unit)? = null,
)
