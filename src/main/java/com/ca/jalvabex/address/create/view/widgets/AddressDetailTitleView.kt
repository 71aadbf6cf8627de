/*
 * Top bar of the address creation detail page, with a back button, a title and a search button.
 * initViews builds the search label from a 12 dp search icon glyph, a space and a localized word,
 * and gives it a white rounded background. It routes both clicks to callbacks that do nothing
 * until they are set. initData changes the title only for non-blank text, and the two animation
 * methods fade the search button in or out over 300 ms.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailTitleViewLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build

/**
 * 地址创建详情页顶部 View
 */
class AddressDetailTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<AddressDetailTitleViewLayoutBinding, String>(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * 返回按钮点击回调
     */
    private var mOnBackClickBlock: (() -> Unit)? = null

    /**
     * 搜索按钮点击回调
     */
    private var mOnSearchClickBlock: (() -> Unit)? = null

    override fun createViewBinding(): AddressDetailTitleViewLayoutBinding {
        return AddressDetailTitleViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // 搜索按钮
        viewBinding.tvAddressDetailSearch.let {
            it.text = IconFonts.SEARCH.build(
                dp = 12
            ) + " " + it.context.getString(R.string.address_create_title_search)
            // 搜索按钮 Drawable 背景
            it.background = shapeDrawable {
                color = it.context.getCompatColor(R.color.common_color_FFFFFF)
                cornerRadius = 16f.dp2px()
            }
            it.onNoDoubleClickListener {
                mOnSearchClickBlock?.invoke()
            }
        }
        // 返回按钮
        viewBinding.ivAddressDetailBack.onNoDoubleClickListener {
            mOnBackClickBlock?.invoke()
        }
    }

    override fun initData(data: String?) {
        // Null, empty or blank titles are skipped, so the title from the layout or from an earlier
        // call stays.
        data?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            viewBinding.tvAddressDetailTitle.text = it
        }
    }

    /**
     * 渐显搜索按钮
     */
    fun setSearchViewAnimVisible() {
        // Always starts from alpha 0. If the button is already visible, it jumps to transparent
        // and then fades back in.
        ObjectAnimator.ofFloat(viewBinding.tvAddressDetailSearch, "alpha", 0f, 1f).apply {
            duration = 300
        }.start()
    }

    /**
     * 渐隐搜索按钮
     */
    fun setSearchViewAnimGone() {
        // Only alpha changes and visibility is untouched, so at alpha 0 the button still takes up
        // space and still receives clicks.
        ObjectAnimator.ofFloat(viewBinding.tvAddressDetailSearch, "alpha", 1f, 0f).apply {
            duration = 300
        }.start()
    }

    /**
     * 设置搜索按钮点击回调
     */
    fun setOnSearchClickBlock(block: () -> Unit) {
        // Replaces any earlier block; only one search callback is kept.
        this.mOnSearchClickBlock = block
    }

    /**
     * 设置返回按钮点击回调
     */
    fun setOnBackClickBlock(block: () -> Unit) {
        this.mOnBackClickBlock = block
    }
}
