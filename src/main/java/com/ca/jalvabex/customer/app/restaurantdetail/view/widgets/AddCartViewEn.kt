/*
 * A rounded, bordered add-to-cart control made of a minus sign, a count and a plus sign, filled
 * from an AddCartEnViewModel. initViews styles the container and registers click handlers on both
 * signs that forward to callbacks the host installs through the two setters. The handlers read the
 * callback fields at click time, so the setters can be called before or after initViews. initData
 * decides whether the widget and the minus sign are shown, and sets the selected state of both
 * signs.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.LayoutAddCartViewBinding

class AddCartViewEn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<LayoutAddCartViewBinding, AddCartEnViewModel>(context, attrs) {

    /**
     * While this is null, taps on the minus sign do nothing; the same holds for plusSignClickBlock
     * and the plus sign.
     */
    private var minusSignClickBlock: ((View) -> Unit)? = null

    private var plusSignClickBlock: ((View) -> Unit)? = null

    override fun createViewBinding(): LayoutAddCartViewBinding =
        LayoutAddCartViewBinding.inflate(getInflater(context), this)

    override fun initViews() {
        with(viewBinding.clAddCartView) {
            background = shapeDrawable {
                setCornerRadius(16f.dp2px())
                setStroke(1.dp2px(), getCompatColor(this@with.context, R.color.common_color_F3F3F3))
                setColor(getCompatColor(this@with.context, R.color.common_color_FFFFFF))
            }
        }
        with(viewBinding.ivMinusSign) {
            onNoDoubleClickListener {
                minusSignClickBlock?.invoke(it)
            }
        }
        with(viewBinding.ivPlusSign) {
            onNoDoubleClickListener {
                plusSignClickBlock?.invoke(it)
            }
        }
    }

    /**
     * The whole widget is shown only for a main goods item that is on sale and not sold out; a
     * null model, null goods or any failed check hides it with GONE.
     */
    override fun initData(data: AddCartEnViewModel?) {

        val model = data?.goodsData?.takeIf {
            it.isMainGoods && it.isOnSale && !it.isSellOut
        }
        // 判断商品是否可添加
        if (null != model) {
            visibility = View.VISIBLE

            //设置商品购买数量，存在则显示，否则隐藏减号和数量
            val cartCount = model.shopCartCount
            // Example: shopCartCount 3 shows the minus sign and the text "3"; a count of 0 or less
            // leaves only the plus sign visible.
            if (cartCount > 0) {
                viewBinding.ivMinusSign.visibility = View.VISIBLE
                viewBinding.tvCartCount.visibility = View.VISIBLE
                viewBinding.tvCartCount.text = cartCount.toString()
            } else {
                viewBinding.ivMinusSign.visibility = View.GONE
                viewBinding.tvCartCount.visibility = View.GONE
            }
            // 加减按钮的状态
            viewBinding.ivMinusSign.isSelected = data.couldCommitOrder
            viewBinding.ivPlusSign.isSelected = data.couldCommitOrder
        } else {
            visibility = View.GONE
        }
    }

    fun setOnPlusSignViewClickBlock(clickBlock: ((View) -> Unit)?) {
        plusSignClickBlock = clickBlock
    }

    fun setOnMinusSignViewClickBlock(clickBlock: ((View) -> Unit)?) {
        minusSignClickBlock = clickBlock
    }

}
