/*
 * Title bar for the member restaurant list, with a background strip as tall as the status bar plus
 * 45dp and a back button that is forwarded to a listener. initData shows or hides the whole bar
 * from a Boolean, and changeBackgroundTransparency fades the background.
 */
package com.ca.jalvabex.customer.app.member_v2.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.view.blocks.KTXSupportRelativeLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.databinding.MemberRestaurantListTitleViewLayoutBinding

class MemberRestaurantListTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportRelativeLayout<MemberRestaurantListTitleViewLayoutBinding, Boolean>(context, attrs, defStyleAttr) {

    private var listener: MemberRestaurantListTitleViewClickListener? = null

    fun setListener(listener: MemberRestaurantListTitleViewClickListener?) {
        this@MemberRestaurantListTitleView.listener = listener
    }


    override fun createViewBinding(): MemberRestaurantListTitleViewLayoutBinding {
        return MemberRestaurantListTitleViewLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    override fun initViews() {
        // The cast assumes titleBgView sits in a RelativeLayout; any other parent type would make
        // it throw here.
        val titleParams = viewBinding.titleBgView.layoutParams as RelativeLayout.LayoutParams
        val bangTool: NotchTools = NotchTools.getFullScreenTools()
        titleParams.height =
            bangTool.getStatusHeight((context as Activity).window) + dp2px(45)
        viewBinding.titleBgView.layoutParams = titleParams

        viewBinding.ivBack.onNoDoubleClickListener {
            listener?.back()
        }
    }

    override fun initData(data: Boolean?) {
        // Only true shows the bar; false and null both give GONE.
        visibility = if (data == true) View.VISIBLE else View.GONE
    }

    fun changeBackgroundTransparency(alpha: Float) {
        // 处理背景透明度和标题显示
        viewBinding.titleBgView.alpha = alpha
        // Only an alpha of exactly 0 hides the title, so 0.01 keeps it visible over a nearly
        // transparent background.
        viewBinding.tvTitle.visibility = if (alpha == 0F) GONE else VISIBLE
    }

    fun setBgColor(color: Int) {
        viewBinding.titleBgView.setBackgroundColor(color)
    }
}
