/*
 * Shows a goods item's add-to-cart control in one of two forms: a status button with an optional
 * count badge, or a plus/minus counter. Which form shows depends on the GoodsDetailsBean and on
 * whether orders can be submitted. Callers first register click callbacks through the setters,
 * then call updateAddLayoutWithData whenever the data changes. Each display routine rewires the
 * click listeners so that they capture that call's data object. The add, plus and attribute
 * callbacks also get the button's on-screen start location, read at click time, so the caller can
 * start an animation from there.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.expandTouchView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getViewStartLocation
import com.ca.jalvabex.customer.databinding.GoodsDetailAddShopcartViewLayoutBinding
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * attrs is kept as a property because initViews, run from init, reads the styleable attribute from
 * it after the super constructor has finished.
 */
class GoodsDetailAddLayout @JvmOverloads constructor(context: Context, val attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
	FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

	private lateinit var viewBinding: GoodsDetailAddShopcartViewLayoutBinding

	/**
	 * All five callbacks stay null until their setter is called, and each is invoked with ?. so a
	 * tap with no callback registered does nothing.
	 */
	private var disableSellClickBlock: ((View?, GoodsDetailsBean) -> Unit)? = null
	private var multiAttributeClickBlock: ((View?, GoodsDetailsBean, shopCartAddLocation: IntArray) -> Unit)? = null
	private var addShopCartClickBlock: ((View?, GoodsDetailsBean, shopCartAddLocation: IntArray) -> Unit)? = null
	private var plusShopCartClickBlock: ((View?, GoodsDetailsBean, shopCartAddLocation: IntArray) -> Unit)? = null
	private var reduceShopCartClickBlock: ((View?, GoodsDetailsBean) -> Unit)? = null

	init {
		initViews(context)
	}

	private fun initViews(context: Context) {
		val itemView = View.inflate(context, R.layout.goods_detail_add_shopcart_view_layout, this)
		viewBinding = GoodsDetailAddShopcartViewLayoutBinding.bind(itemView)
		// This is false when attrs is null or the is_fan_deals_goods attribute is missing, and the
		// typed array is recycled right after the single read.
		val isFanDealsType = attrs?.let {
			context.obtainStyledAttributes(it,R.styleable.GoodsDetailType).let { ta ->
				ta.getBoolean(R.styleable.GoodsDetailType_is_fan_deals_goods,false).apply {
					ta.recycle()
				}
			}
		} ?: false
		initAddButtonStyle(isFanDealsType)
		context.run {
			// This enlarges the status text's tap area by 15dp, converted to pixels with the
			// context's density.
			viewBinding.goodsStatusTv.expandTouchView(dp2px(15))
		}
	}

	/**
	 * This is public so the style can be switched after inflation, and it overwrites the plus
	 * icon, including the disabled icon set by updateAddLayoutWithData.
	 */
	fun initAddButtonStyle(isFanDealsGoodsType:Boolean){
		if (isFanDealsGoodsType){
			viewBinding.ivPlusSign.setImageResource(R.mipmap.ic_fan_deals_goods_plus_sign)
			viewBinding.goodsStatusTv.backgroundDrawable = ContextCompat.getDrawable(context,R.drawable.fan_deals_detail_add_goods_status_bg_selector)
		}else{
			viewBinding.ivPlusSign.setImageResource(R.mipmap.ic_plus_sign)
			viewBinding.goodsStatusTv.backgroundDrawable = ContextCompat.getDrawable(context,R.drawable.restaurant_detail_goods_list_item_status_bg_selector)
		}

	}

	/**
	 * Branches are checked in priority order: non-main goods, sold out, order not submittable, has
	 * attributes, count above zero, then the default. For example, a main item with shopCartCount
	 * 2 that is in stock, submittable and has no attributes gets the plus/minus counter.
	 */
	fun updateAddLayoutWithData(
		data: GoodsDetailsBean,
		isCouldSubmitOrder: Boolean,
		isCouldAdd: Boolean? = true
	) {
		this.visibility = View.VISIBLE
		if (!data.isMainGoods) {
			displayGiftGoodsStyle()
			return
		}
		// 固定赠品 && 送货地址是否可下单信息
		when {
			data.isSellOut -> {
				displayGoodsSellOutStyle(data)
			}
			!isCouldSubmitOrder -> {
				displayDisableSellStyle(data)
			}
			// 有属性商品
			data.isHasGoodsAttribute -> displayMultiAttributeStyle(data)
			// 无属性,但加过购商品(商品数量>0)
			data.shopCartCount > 0 -> {
				displayPurchasedStyle(data)
				// A null isCouldAdd counts as allowed, since only an explicit false disables the
				// plus button.
				if (isCouldAdd == false) {
					viewBinding.ivPlusSign.setImageResource(R.mipmap.ic_plus_sign_disable)
					// The false tag is what the plus click handler checks to ignore taps, and the
					// disabled icon only shows it.
					viewBinding.ivPlusSign.tag = false
				}
			}
			// 无属性,未购买商品
			else -> displayUnPurchasedStyle(data)
		}
	}

	private fun displayGiftGoodsStyle() {
		// INVISIBLE keeps the layout's space, so rows with and without the control stay aligned.
		this.visibility = View.INVISIBLE
	}

	private fun displayGoodsSellOutStyle(data: GoodsDetailsBean) {
		this.visibility = View.VISIBLE
		viewBinding.addStatusLayout.visibility = View.VISIBLE
		viewBinding.countAddLayout.visibility = View.GONE
		viewBinding.goodsStatusTv.text = data.addGoodsText
		viewBinding.goodsStatusTv.isSelected = false
		viewBinding.goodsCount.text = data.shopCartNumber
		viewBinding.goodsCount.visibility = if (data.shopCartCount > 0) View.VISIBLE else View.GONE
		// Clearing the root listener makes a sold-out item ignore taps.
		this.setOnClickListener(null)
	}

	private fun displayDisableSellStyle(data: GoodsDetailsBean) {
		this.visibility = View.VISIBLE
		viewBinding.addStatusLayout.visibility = View.VISIBLE
		viewBinding.countAddLayout.visibility = View.GONE
		viewBinding.goodsStatusTv.text = data.addGoodsText
		viewBinding.goodsStatusTv.isSelected = false
		viewBinding.goodsCount.text = data.shopCartNumber
		viewBinding.goodsCount.visibility = if (data.shopCartCount > 0) View.VISIBLE else View.GONE
		this.setOnClickListener { disableSellClickBlock?.invoke(it, data) }
	}

	private fun displayMultiAttributeStyle(data: GoodsDetailsBean) {
		this.visibility = View.VISIBLE
		viewBinding.addStatusLayout.visibility = View.VISIBLE
		viewBinding.countAddLayout.visibility = View.GONE
		viewBinding.goodsStatusTv.text = data.addGoodsText
		viewBinding.goodsStatusTv.isSelected = true
		// 此处数量为已加入购物车中总数
		viewBinding.goodsCount.text = data.shopCartNumber
		// Unlike the other styles, the badge depends on isHideShopCartCount rather than on
		// shopCartCount being positive.
		viewBinding.goodsCount.visibility = if (data.isHideShopCartCount) View.GONE else View.VISIBLE
		this.setOnClickListener { multiAttributeClickBlock?.invoke(it, data, shopCartAttributeLocation) }
	}

	private fun displayUnPurchasedStyle(data: GoodsDetailsBean) {
		this.visibility = View.VISIBLE
		viewBinding.addStatusLayout.visibility = View.VISIBLE
		viewBinding.countAddLayout.visibility = View.GONE
		viewBinding.goodsStatusTv.text = context.getString(R.string.goods_detailsAddtocart)
		viewBinding.goodsStatusTv.isSelected = true
		viewBinding.goodsCount.visibility = View.GONE
		this.setOnClickListener { addShopCartClickBlock?.invoke(it, data, shopCartAddLocation) }
	}


	private fun displayPurchasedStyle(data: GoodsDetailsBean) {
		this.visibility = View.VISIBLE
		viewBinding.addStatusLayout.visibility = View.GONE
		viewBinding.countAddLayout.visibility = View.VISIBLE
		viewBinding.tvPlusMinusCount.text = data.shopCartNumber
		// The root listener is cleared so that only the minus and plus icons respond in counter
		// mode.
		this.setOnClickListener(null)
		viewBinding.ivMinusSign.onClick { reduceShopCartClickBlock?.invoke(it, data) }
		viewBinding.ivPlusSign.run {
			onClick {
				// The tag set by updateAddLayoutWithData blocks additions while the icon shows its
				// disabled state.
				if (tag == false) return@onClick
				plusShopCartClickBlock?.invoke(it, data, shopCartAddLocation)
			}
		}
	}

	fun setDisableSellClick(block: (View?, GoodsDetailsBean) -> Unit = { _, _ -> }) {
		disableSellClickBlock = block
	}

	fun setMultiAttributeClick(block: (View?, GoodsDetailsBean, shopCartAddLocation: IntArray) -> Unit = { _, _, _ -> }) {
		multiAttributeClickBlock = block
	}

	fun setAddShopCartClick(block: (View?, GoodsDetailsBean, shopCartAddLocation: IntArray) -> Unit = { _, _, _ -> }) {
		addShopCartClickBlock = block
	}

	fun setButtonPlusShopCartClick(block: (View?, GoodsDetailsBean, shopCartAddLocation: IntArray) -> Unit = { _, _, _ -> }) {
		plusShopCartClickBlock = block
	}

	fun setButtonReduceShopCartClick(block: (View?, GoodsDetailsBean) -> Unit = { _, _ -> }) {
		reduceShopCartClickBlock = block
	}


	/**
	 * This is recomputed on every read from the plus icon's current position, so it follows
	 * scrolling.
	 */
	val shopCartAddLocation: IntArray
		get() {
			return viewBinding.ivPlusSign.getStartLocation(context)
		}

	/**
	 * 获取包含属性商品起始位置 x,y
	 */
	val shopCartAttributeLocation: IntArray
		get() {
			// This uses the status text with zero offsets, matching the button shown in
			// multi-attribute mode.
			return viewBinding.goodsStatusTv.getViewStartLocation(context, 0, 0)
		}
}
