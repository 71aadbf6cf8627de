/*
 * A card view for one recommended goods item, showing its photo, its name, its price, an optional
 * struck-through price and an add-to-cart control. The base layout supplies viewBinding and
 * viewData. createViewBinding inflates the item layout into this view. initViews attaches click
 * handlers that read viewData only when tapped, so they always act on whichever model was bound
 * last. initData rebinds every field from a RestaurantGoodsRecommendViewEnModel and hides the card
 * when it holds no goods. Card, plus and minus clicks go to one listener with the bound goods, and
 * are dropped when the listener or the goods is null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.AddCartEnViewModel
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListRecommendGoodsItemViewLayoutEnBinding

class RestaurantGoodsRecommendViewEn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantGoodsListRecommendGoodsItemViewLayoutEnBinding, RestaurantGoodsRecommendViewEnModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Holds at most one listener. It stays null until setOnRecommendViewEnClickListener is called,
     * and until then every click is ignored.
     */
    private var mRecommendViewEnClickListener: RecommendViewEnClickListener? = null

    /** The name's colours as the layout gives them, for goods that give none. */
    private val defaultNameColors: ColorStateList = viewBinding.tvRecommendGoodsName.textColors

    override fun createViewBinding(): RestaurantGoodsListRecommendGoodsItemViewLayoutEnBinding =
        RestaurantGoodsListRecommendGoodsItemViewLayoutEnBinding.inflate(context.inflater, this)

    override fun initViews() {
        // A tap anywhere on the card reports the goods bound at that moment.
        this.onNoDoubleClickListener {
            viewData?.goodsData?.let {
                mRecommendViewEnClickListener?.onItemClick(it)
            }
        }
        viewBinding.recommendGoodsAddCartViewEn.apply {
            // The plus callback may get a null view. onPlusSignClick fires only when both the view
            // and the bound goods are present, and it also receives the tapped view.
            setOnPlusSignViewClickBlock {
                it?.let { view ->
                    viewData?.goodsData?.let {
                        mRecommendViewEnClickListener?.onPlusSignClick(
                            view,
                            viewData?.goodsData!!
                        )
                    }
                }
            }
            // The minus callback takes no view, so only the goods must be present.
            setOnMinusSignViewClickBlock {
                viewData?.goodsData?.let {
                    mRecommendViewEnClickListener?.onMinusSignClick(it)
                }
            }
        }
    }

    /**
     * Null data and data with null goodsData both make the card GONE. Otherwise it becomes VISIBLE
     * and then photo, name, prices and cart control are set in that order. The elvis branch's let
     * runs on this view, not on the data.
     */
    override fun initData(data: RestaurantGoodsRecommendViewEnModel?) {
        data?.goodsData?.let {
            this.visibility = View.VISIBLE
            initGoodsPhoto(it.photo)
            initGoodsName(it.getGoodNamesCompat(context), it.nameColor)
            initGoodsPrice(it.displayPrice, it.displayDashPrice)
            initGoodsAddLayout(data.couldCommitOrder, it)
        } ?: let {
            this.visibility = View.GONE
        }
    }

    /**
     * Loading is handed entirely to the photo widget's loadThumbnail, which also receives a null
     * URL.
     */
    private fun initGoodsPhoto(photo: String?) {
        viewBinding.givGoodsPhoto.let {
            it.loadThumbnail(photo)
        }
    }

    private fun initGoodsName(goodNamesCompat: CharSequence?, nameColor: String?) {
        viewBinding.tvRecommendGoodsName.text = goodNamesCompat
        // A non-blank nameColor sets the text color; otherwise the original color comes back, so
        // a rebound slot doesn't keep the previous goods' color.
        viewBinding.tvRecommendGoodsName.setTextColor(if (nameColor.isNotNullOrEmptyOrBlank()) ColorStateList.valueOf(Color.parseColor(nameColor)) else defaultNameColors)
    }

    /**
     * The main price is non-null and is always set. ORing in the strike flag on each bind leaves
     * the flags unchanged if it is already there.
     */
    private fun initGoodsPrice(price: String, dashPrice: String?) {
        // A blank dash price hides the struck-through field; strike-through is added to the
        // paint's other flags.
        val isNotNullOrEmpty: Boolean = dashPrice.isNotNullOrEmptyOrBlank()
        viewBinding.tvRecommendGoodsDashPrice.visibility =
            if (isNotNullOrEmpty) View.VISIBLE else View.GONE
        if (isNotNullOrEmpty) {
            viewBinding.tvRecommendGoodsDashPrice.text = dashPrice
            viewBinding.tvRecommendGoodsDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        }
        viewBinding.tvRecommendGoodsPrice.text = price
    }

    /**
     * A new AddCartEnViewModel is built on every bind, so the control follows the current
     * couldCommitOrder value.
     */
    private fun initGoodsAddLayout(couldCommitOrder: Boolean, goodsData: GoodsDetailsBean) {
        viewBinding.recommendGoodsAddCartViewEn.updateViewWithData(
            AddCartEnViewModel(goodsData, couldCommitOrder)
        )
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnRecommendViewEnClickListener(listener: RecommendViewEnClickListener) {
        mRecommendViewEnClickListener = listener
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * handles.
     */
    interface RecommendViewEnClickListener {
        fun onItemClick(goodsData: GoodsDetailsBean) {}
        fun onPlusSignClick(view: View, goodsData: GoodsDetailsBean) {}
        fun onMinusSignClick(goodsData: GoodsDetailsBean) {}
    }
}
