/*
 * Builds a collapsing search bar that blends between a resting look and a fully changed look as a
 * float moves from 1 to 0. initView applies the resting state and inserts a status-bar spacer.
 * bindData then wires the back, search, share and collect buttons and the shipping-type tab, and
 * schedules a one-time read of the parent's laid-out width. changeViewStatus changes the
 * background alpha, the back icon tint and the tab background. updateSearchViewStatus changes the
 * search field's width and fill, but only while the tab is not visible. The share entity is kept
 * in the share button's tag and is read back from there.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.util.Pair

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.utils.toolbar.bang.helper.NotchStatusBarUtils
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.getEmptyView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.databinding.LayoutMarketHomeSearchViewBinding
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

import kotlin.math.ceil

/**
 * 商超搜索栏
 */
class MarketSearchView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXCustomView<LayoutMarketHomeSearchViewBinding>(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The full Drawable alpha range; changeViewStatus scales it by 1 - percent.
         */
        const val MAX_ALPHA = 255
        /**
         * Each start/end pair is blended by ColorUtils.caculateColor with the fraction 1 - percent
         * or 1 - rate, so a value of 1 gives the start color.
         */
        const val BACK_START_COLOR = "#FFFFFFFF"
        const val BACK_END_COLOR = "#FF000000"
        const val SHIPPING_TYPE_TAG_START_COLOR = "#FFFFFFFF"
        const val SHIPPING_TYPE_TAG_END_COLOR = "#FFF5F5F5"
    }

    private var mBackDrawable: Drawable? = null
    /**
     * The narrowest the search field may get, even if its text measures shorter.
     */
    private var minSearchWidth: Int = dp2px(32)
    // 最长搜索栏宽度,在layout后初始化
    private var maxSearchWidth: Int = 0

    override fun createViewBinding(): LayoutMarketHomeSearchViewBinding {
        return LayoutMarketHomeSearchViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }

    override fun initView() {
        // init background
        changeViewStatus(1f)
        // status bar view
        initStatusBarView()
        // This runs after the first changeViewStatus call, so that call tints nothing. The back
        // icon is tinted only from the next changeViewStatus call on.
        mBackDrawable = getBackTintDrawable()
    }


    fun bindData(
            mSupportShippingTypes: MutableList<ShippingTypeDocsBean?>?,
            defaultShippingType: Int,
            isCollected: Boolean?,
            clickBackListener: (() -> Unit),
            clickSearchListener: ((widget: Pair<View, String>) -> Unit),
            clickShareListener: (() -> Unit),
            clickCollectListener: ((isCollected: Boolean) -> Unit),
            changeShippingType: ((shippingType: Int) -> Unit)
    ) {
        // Null shipping types reported by the tab are dropped before changeShippingType is called.
        val searchContainer = mViewBinding.searchContainer
        // tab
        searchContainer.marketShippingTypeTab.bindData(
                mSupportShippingTypes, defaultShippingType, { it?.let(changeShippingType) }
        )
        // 是否收藏
        changeCollectIcon(isCollected == true)
        // 返回
        searchContainer.marketSearchBack.onNoDoubleClickListener {
            clickBackListener.invoke()
        }
        // 搜索
        searchContainer.marketSearchFind.onNoDoubleClickListener {
            // The caller receives the search view paired with the string search_layout, not just a
            // click.
            val second = Pair.create<View, String>(
                    searchContainer.marketSearchFind,
                    "search_layout"
            )
            clickSearchListener.invoke(second)
        }
        searchContainer.rlSearchClickLayout.onNoDoubleClickListener {
            // Taps on the wider click area are forwarded to the search button, so both run the
            // same search callback.
            searchContainer.marketSearchFind.performClick()
        }
        // 分享
        searchContainer.marketSearchShare.onNoDoubleClickListener {
            clickShareListener.invoke()
        }
        // 收藏
        searchContainer.marketSearchCollect.onNoDoubleClickListener {
            // When logged out, checkLoginStatus has already shown a prompt, so neither the icon
            // nor the listener changes.
            if (checkLoginStatus().not()) return@onNoDoubleClickListener
            // The selected state is toggled before the listener runs, so the listener receives the
            // new state.
            changeCollectIcon(!searchContainer.marketSearchCollect.isSelected)
            clickCollectListener.invoke(searchContainer.marketSearchCollect.isSelected)
        }
        // 最大搜索框长度
        changeMaxSearchWidth()
        // 动态改变搜索框
        updateSearchViewStatus(1f)
    }


    /**
     * While the shipping-type tab is visible, the search field keeps its current width and color.
     */
    fun updateSearchViewStatus(rate: Float) {
        //更改搜索栏样式信息
        if (viewBinding.searchContainer.marketShippingTypeTab.visibility == View.VISIBLE) return
        transitionSearchLayout(rate)
    }

    /**
     *  搜索栏布局
     */
    private fun transitionSearchLayout(rate: Float) {
        // Width runs linearly from minWidth at rate 1 to maxSearchWidth at rate 0. For example,
        // with minWidth 100, max 300 and rate 0.25, the width is 100 + 200 × 0.75 = 250. Until the
        // layout listener sets maxSearchWidth it is 0, so rate 0.5 then gives half of minWidth.
        val tvSearchInput = viewBinding.searchContainer.tvSearchInput
        val layoutParams: ViewGroup.LayoutParams = tvSearchInput.layoutParams
        // at rest the field is as wide as its words at least, so they show whole
        val minWidth = maxOf(minSearchWidth, ceil(tvSearchInput.paint.measureText(tvSearchInput.text.toString())).toInt()
                + tvSearchInput.totalPaddingLeft + tvSearchInput.totalPaddingRight)
        layoutParams.width =
                (minWidth + (maxSearchWidth - minWidth) * (1 - rate)).toInt()
        tvSearchInput.layoutParams = layoutParams
        // The fill goes from white at rate 1 to #FFF4F4F4 at rate 0. It is applied only when the
        // background is a GradientDrawable.
        val caculateColor =
                ColorUtils.caculateColor(SHIPPING_TYPE_TAG_START_COLOR, "#FFF4F4F4", (1 - rate))
        val background: Drawable? = tvSearchInput.background
        val gradientDrawable = background as? GradientDrawable
        gradientDrawable?.run {
            this.setColor(Color.parseColor(caculateColor!!))
        }
    }


    private fun changeMaxSearchWidth() {
        val parentLayout = viewBinding.searchContainer.llSearchParentLayout
        // The listener removes itself on its first callback. maxSearchWidth is therefore taken
        // once from the first layout and is not updated on later size changes.
        parentLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                parentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                maxSearchWidth = parentLayout.width
            }
        })
    }


    /**
     * 区域：状态栏区域
     */
    private fun initStatusBarView() {
        // The spacer is the status bar height plus 8dp. Inserting it at index 0 pushes the search
        // row below the status bar.
        val statusBarHeight =
                NotchStatusBarUtils.getStatusBarHeight(context) + dp2px(
                        8
                )
        mViewBinding.marketHomeSearchView.addView(context.getEmptyView(height = statusBarHeight), 0)
    }

    /**
     * 改变收藏状态
     */
    private fun changeCollectIcon(isCollected: Boolean) {
        // The selected state is the one record of the collect state; the click handler reads it
        // back to toggle it.
        with(mViewBinding.searchContainer) {
            marketSearchCollect.isSelected = isCollected
            marketSearchCollect.setImageResource(
                    if (marketSearchCollect.isSelected) R.mipmap.ic_restaurant_like_icon_red
                    else R.mipmap.ic_restaurant_detail_collect_black
            )
        }
    }


    /**
     * 设置分享数据
     */
    fun showShareIcon(data: RestaurantShareEntity?) {
        // A null entity hides the share button and the red packet. A non-null entity shows the
        // button, and the red packet appears only when the entity asks for its bubble.
        with(mViewBinding.searchContainer) {
            marketSearchShare.visibility =
                    if (data != null) View.VISIBLE else View.GONE
            marketSearchShare.tag = data
            ivShareRedPacket.showRedPacketIcon(
                    data?.isShowShareBubbleContent() ?: false
            )
        }
    }

    fun disMissShareRedPacketIcon() {
        mViewBinding.searchContainer.ivShareRedPacket.visibility =
                View.GONE
    }

    /**
     * 获取分享数据
     */
    fun getRestaurantShareEntity(): RestaurantShareEntity? {
        // Returns null until showShareIcon has stored a non-null entity.
        return mViewBinding.searchContainer.marketSearchShare.tag?.let { it as RestaurantShareEntity }
    }


    /**
     * Returns false right after showing the prompt, without waiting to see whether login succeeds.
     * The right button starts login and closes the dialog; the left button only cancels.
     */
    private fun checkLoginStatus(): Boolean {
        if (UserInfoHolder.getmInstance().isLogin) {
            return true
        }
        val text = context.resources.getString(R.string.dialogDesc_loginFirstToCollect)
        val confirmTextStr = context.resources.getString(R.string.dialogBtn_gotoLogin)
        val cancelTextStr =
                context.resources.getString(R.string.dialogBtn_cancel)
        PromptDialog.Builder()
                .hiddenTitle().setContent(text)
                .setLeftButton(cancelTextStr, null)
                .setRightButton(confirmTextStr) { _, basePopupView ->
                    FTLoginUnifyManager.getInstance().startLogin(context)
                    basePopupView.dismiss()
                }.build(context).showDialog()
        return false
    }

    /**
     * 按比例改变返回按钮颜色、配送类型标签背景和背景透明度
     */
    fun changeViewStatus(percent: Float) {
        // A percent of 1 gives a transparent background, a white back icon and a white tab. For
        // example, 0.4 gives alpha (255 × 0.6).toInt() = 153.
        val searchContainer = mViewBinding.searchContainer
        //更改后退按钮背景
        val callBackDrawable = mBackDrawable
        callBackDrawable?.let {
            val caculateColor = ColorUtils.caculateColor(BACK_START_COLOR, BACK_END_COLOR, (1 - percent))
            DrawableCompat.setTint(it, Color.parseColor(caculateColor!!))
            searchContainer.marketSearchBack.setImageDrawable(it)
        }
        //设置型类型按钮背景
        if ((searchContainer.marketShippingTypeTab.getShippingTypeTab().getBackground() is GradientDrawable)) {
            val gradientDrawable = searchContainer.marketShippingTypeTab.getShippingTypeTab().getBackground() as GradientDrawable
            val caculateColor =
                    ColorUtils.caculateColor(SHIPPING_TYPE_TAG_START_COLOR, SHIPPING_TYPE_TAG_END_COLOR, (1 - percent))
            gradientDrawable.setColor(Color.parseColor(caculateColor!!))
        }
        //更改状态栏颜色
        val alpha = (MAX_ALPHA * (1 - percent)).toInt()
        if (mViewBinding.marketHomeSearchView.background != null) {
            mViewBinding.marketHomeSearchView.background?.let {
                // Mutating first keeps this alpha from reaching other drawables built from the
                // same resource.
                it.mutate().alpha = alpha
            }
        }
    }


    fun changeToSelectedShippingType(shippingType: Int) {
        // The shipping type value is used directly as the tab index.
        mViewBinding.searchContainer.marketShippingTypeTab.smoothToIndex(shippingType)
    }

    private fun getBackTintDrawable(): Drawable? {
        val callBackDrawable = ContextCompat.getDrawable(
                context,
                R.mipmap.market_icon_left_back_white
        )
        callBackDrawable ?: return null
        // Mutating before wrapping keeps the tint off other users of the same icon. A null result
        // leaves the back icon untinted in changeViewStatus.
        return DrawableCompat.wrap(callBackDrawable.mutate())
    }


}
