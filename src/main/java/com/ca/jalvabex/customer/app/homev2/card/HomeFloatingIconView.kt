/*
 * Shows a floating icon with a close button, inflating its layout through view binding during
 * construction and exposing both images. A tap on the close image calls closeClickListener, which
 * callers set directly or through setFloatCloseClickListener. closeFloatingIcon saves the current
 * time as the home floating ads close time and hides the view.
 */
package com.ca.jalvabex.customer.app.homev2.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.cache.OrderFloatingAdsCacheUtil
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.databinding.LayoutHomeFloatingIconViewBinding

/**
 * Name: HomeFloatingIconView
 * Package: com.ca.jalvabex.customer.app.homev2.card
 */
open class HomeFloatingIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var dataBinding: LayoutHomeFloatingIconViewBinding

    var closeClickListener: (() -> Unit)? = null

    var imageView: GlideImageViewCompat? = null
    var closeIcon: GlideImageViewCompat? = null

    init {
        initView()
    }

    /**
     * Overridable and called from init, so a subclass override runs before that subclass's own
     * property initializers.
     */
    open fun initView() {
        dataBinding = LayoutHomeFloatingIconViewBinding.inflate(
            LayoutInflater.from(context),
            this, true

        )
        imageView = dataBinding.homeFloatingIcon
        closeIcon = dataBinding.homeFloatingIconClose
        // closeClickListener is read at click time, so a listener set after construction still
        // takes effect.
        closeIcon?.onNoDoubleClickListener {
            closeClickListener?.invoke()
        }
    }

    fun isVisibility() = visibility == VISIBLE

    fun setFloatCloseClickListener(block: () -> Unit) {
        this.closeClickListener = block
    }

    fun closeFloatingIcon() {
        // The close icon does not call this by itself. It stores the timestamp and then hides the
        // view.
        OrderFloatingAdsCacheUtil.instance.setHomeFloatingAdsCloseTime(System.currentTimeMillis())
        visibility = GONE
    }
}
