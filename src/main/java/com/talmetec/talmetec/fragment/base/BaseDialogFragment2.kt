package com.talmetec.talmetec.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment

/**
 * The app's sized dialogs: a subclass names its layout (shown unless it makes its own view), its theme, and its window's
 * share of the screen's width and height, dim amount, and whether a touch outside closes it; a full-screen one takes
 * the screen's whole height. Nothing named leaves the window as the theme makes it.
 */
open class BaseDialogFragment2 : DialogFragment() {

    /** The height share; a subclass may change it until the dialog starts. */
    open var dialogHeightRatio: Double = 0.0

    @LayoutRes
    open fun getLayoutId(): Int = 0

    @StyleRes
    open fun getStyleRes(): Int = 0

    /** The window's width as a share of the screen's; 0 keeps the theme's. */
    open fun getWidthRatio(): Double = 0.0

    open fun getHeightRatio(): Double = dialogHeightRatio

    /** The dim behind the window; below 0 keeps the theme's. */
    open fun getDimAmount(): Double = -1.0

    open fun isCancelableOnOutsideTouch(): Boolean = false

    open fun isFullScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getStyleRes() != 0) setStyle(STYLE_NO_TITLE, getStyleRes())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (getLayoutId() != 0) inflater.inflate(getLayoutId(), container, false) else null

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        dialog?.setCanceledOnTouchOutside(isCancelableOnOutsideTouch())
        val metrics = resources.displayMetrics
        val width = if (getWidthRatio() > 0) (metrics.widthPixels * getWidthRatio()).toInt() else window.attributes.width
        val height = when {
            isFullScreen() -> WindowManager.LayoutParams.MATCH_PARENT
            getHeightRatio() > 0 -> (metrics.heightPixels * getHeightRatio()).toInt()
            else -> window.attributes.height
        }
        window.setLayout(width, height)
        if (getDimAmount() >= 0) window.setDimAmount(getDimAmount().toFloat())
    }
}
