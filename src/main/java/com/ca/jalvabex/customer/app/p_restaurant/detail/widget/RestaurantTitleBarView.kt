/*
 * Draws the restaurant detail title bar and blends it between two looks as a rate runs from 1 down
 * to 0. At rate 1 the background is fully transparent and the search box is at its minimum width
 * and invisible; at 0 the background is opaque and the search box is at its measured maximum width
 * and fully visible. The back, share and collect icons are tinted from colors that
 * ColorUtils.caculateColor derives from 1 - rate. setChangingStats records the rate in currentRate
 * and runs every transition, so a later collect toggle can re-tint to the same point. Clicks go to
 * the registered OnTitleBarViewClickListener, and collecting first requires a logged-in user.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.databinding.RestaurantDetailTitleBarViewLayoutBinding
import com.ca.jalvabex.customer.manager.AnimationManager

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class RestaurantTitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<RestaurantDetailTitleBarViewLayoutBinding, RestaurantTitleBarDataModel>(context, attrs, defStyleAttr) {

    private var listener: OnTitleBarViewClickListener? = null
    private var minSearchWidth = 0
    /**
     * Stays 0 until the first global layout after changeMaxSearchWidth, so transitions run before
     * then shrink toward 0 rather than toward the parent width.
     */
    internal var maxSearchWidth = 0
    /**
     * Last rate applied, reused when un-collecting so the plain icon gets the tint that matches
     * the current scroll state.
     */
    private var currentRate = 0f
    private lateinit var mSearchIconDrawable: Drawable
    private lateinit var mBackIconDrawable: Drawable
    private lateinit var mShareIconDrawable: Drawable
    private lateinit var mCollectIconDrawable: Drawable


    /**
     * Each icon is a mutated, wrapped copy, so tinting it never changes the same resource drawn
     * elsewhere.
     */
    init {
        mSearchIconDrawable = getTintDrawable(context, R.mipmap.ic_restaurant_detail_search)
        mBackIconDrawable = getTintDrawable(context, R.drawable.common_icon_back_white_arrow)
        mShareIconDrawable = getTintDrawable(context, R.drawable.ui_share_white_icon)
        mCollectIconDrawable = getTintDrawable(context, R.mipmap.ic_restaurant_detail_collect_white)
    }


    override fun createViewBinding(): RestaurantDetailTitleBarViewLayoutBinding {
        return RestaurantDetailTitleBarViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.ivBack.onNoDoubleClickListener {
            listener?.onBackViewClick()
        }
        mSearchIconDrawable = getTintDrawable(context, R.mipmap.ic_restaurant_detail_search)

        // Rate 1 puts the bar in its transparent state: background alpha 0, search text alpha 0,
        // and widths from minSearchWidth, which is still 0 at this point.
        transitionBackground(1f)
        transitionSearchIconView(1f)
        transitionSearchLayout(1f)
    }

    override fun initData(data: RestaurantTitleBarDataModel?) {
        // With null data only the back click set in initViews is wired.
        if (data == null) return
        with(viewBinding) {
            ivBack.onNoDoubleClickListener {
                listener?.onBackViewClick()
            }
            ivSearch.onNoDoubleClickListener {
                listener?.onSearchViewClick()
            }
            rlSearchClickLayout.onNoDoubleClickListener {
                listener?.onSearchViewClick()
            }
            ivShare.onNoDoubleClickListener {
                listener?.onShareViewClick()
            }

            ivCollect.onNoDoubleClickListener {
                // Without a login a dialog is shown and the selection stays unchanged.
                if (!checkLoginStatus()) return@onNoDoubleClickListener
                if (ivCollect.isSelected) {
                    // 取消收藏
                    ivCollect.isSelected = false
                    // The selected flag is already cleared, so this draws the tinted plain icon
                    // for currentRate.
                    transitionCollectIconView(currentRate)
                    listener?.onCancelCollectViewClick()
                } else {
                    // 添加收藏
                    ivCollect.isSelected = true
                    ivCollect.setImageDrawable(
                        ContextCompat.getDrawable(
                            ivCollect.context, R.mipmap.ic_restaurant_detail_collect_selected
                        )
                    )
                    //开始红心飞舞动画
                    AnimationManager.startRedHeartsBeatingAnim(ivCollect)
                    listener?.onCollectViewClick()
                }
            }
            ivCollect.visibility = if (data.isSupportCollect) View.VISIBLE else View.GONE
            if (data.isCollected) {
                ivCollect.isSelected = true
                ivCollect.setImageDrawable(
                    ContextCompat.getDrawable(
                        ivCollect.context, R.mipmap.ic_restaurant_detail_collect_selected
                    )
                )
            } else {
                ivCollect.isSelected = false
                ivCollect.setImageDrawable(
                    ContextCompat.getDrawable(
                        ivCollect.context, R.mipmap.ic_restaurant_detail_collect_white
                    )
                )
            }

            // The search text is made visible here because setEmptyPageStatus hides it.
            tvSearchInput.visibility = View.VISIBLE
            this@RestaurantTitleBarView.viewBinding.tvSearchInput.visibility = VISIBLE

            viewBinding.ivCollectRedPacket.run {
                val isVisible = viewBinding.ivCollect.run {
                    visibility == View.VISIBLE
                }
                // The red packet shows only while the collect button is visible, so unsupported
                // collecting also hides it.
                if (isVisible && data.isShowCollectRedPacket) {
                    visibility = View.VISIBLE
                    loadImageByRes(R.drawable.integral)
                } else {
                    visibility = View.GONE
                }
            }
            // Example: on a density-2 screen this is 72 px.
            minSearchWidth = Utils.dip2px(context, 36f)
            // The parent width is read after layout, so maxSearchWidth is set asynchronously.
            changeMaxSearchWidth()

            currentRate = 1f
            setChangingStats(currentRate)
        }
    }

    fun hideCollectRedPacket() {
        with(viewBinding.ivCollectRedPacket) {
            visibility = View.GONE
        }
    }

    /**
     * Empty page state: rate 0 gives an opaque background and dark back and share icons, while the
     * search and collect views are hidden rather than resized.
     */
    fun setEmptyPageStatus() {
        val viewBinding = viewBinding
        viewBinding.run {
            ivCollect.visibility = View.INVISIBLE
            ivShare.visibility = View.GONE
            ivShareRedPacket.showRedPacketIcon(false)
            ivCollectRedPacket.visibility = View.GONE
            tvSearchInput.visibility = View.GONE
        }
        currentRate = 0f
        transitionBackground(0f)
        transitionButtonIcon(0f)
    }

    /**
     * Expected to receive values from 0 to 1; the collect icon transition runs last so it sees the
     * updated search and background state.
     */
    fun setChangingStats(rate: Float) {
        currentRate = rate
        transitionBackground(rate)
        transitionSearchIconView(rate)
        transitionSearchLayout(rate)
        transitionButtonIcon(rate)
        transitionCollectIconView(rate)
    }

    fun getCollectView(): View {
        return viewBinding.ivCollect
    }

    private fun transitionButtonIcon(rate: Float) {
        // 1 - rate is passed, so rate 1 gives the white end and rate 0 the COLOR_BLACK end.
        val rateColor = ColorUtils.caculateColor(COLOR_WHITE, COLOR_BLACK, 1 - rate)
        val viewBinding = viewBinding
        viewBinding.ivBack.apply {
            DrawableCompat.setTint(mBackIconDrawable, Color.parseColor(rateColor))
            setImageDrawable(mBackIconDrawable)
        }
        viewBinding.ivShare.apply {
            DrawableCompat.setTint(mShareIconDrawable, Color.parseColor(rateColor))
            setImageDrawable(mShareIconDrawable)
        }
    }

    private fun transitionCollectIconView(rate: Float) {
        val rateColor = ColorUtils.caculateColor(COLOR_WHITE, COLOR_BLACK, 1 - rate)
        val ivCollect = viewBinding.ivCollect
        // The selected heart keeps its own colors and is never tinted.
        if (ivCollect.isSelected) {
            ivCollect.setImageDrawable(
                ContextCompat.getDrawable(
                    ivCollect.context, R.mipmap.ic_restaurant_detail_collect_selected
                )
            )
        } else {
            DrawableCompat.setTint(mCollectIconDrawable, Color.parseColor(rateColor))
            ivCollect.setImageDrawable(mCollectIconDrawable)
        }
    }

    private fun transitionSearchLayout(rate: Float) {
        val searchParams = viewBinding.tvSearchInput.layoutParams
        // Example: min 72 px, max 400 px, rate 0.5 gives 72 + 328 * 0.5 = 236 px.
        searchParams.width =
            (minSearchWidth + (maxSearchWidth - minSearchWidth) * (1 - rate)).toInt()
        // With dp2px(36) = 72 and dp2px(6) = 12 the height goes from 72 at rate 1 to 60 at rate 0.
        searchParams.height = (dp2px(36) - dp2px(6) * (1 - rate)).toInt()
        viewBinding.tvSearchInput.let {
            it.layoutParams = searchParams
            // Text fades in as the rate falls, invisible at 1 and opaque at 0.
            it.alpha = (1 - rate)
        }
    }

    private fun transitionSearchIconView(rate: Float) {
        val searchIconView = viewBinding.ivSearch
        // Icon size goes from 16 dp at rate 1 down to 14 dp at rate 0.
        val size = ((dp2px(16) - dp2px(2) * (1 - rate)).toInt())
        val iconParams = searchIconView.layoutParams
        iconParams.width = size
        iconParams.height = size
        searchIconView.layoutParams = iconParams
        val rateColor = ColorUtils.caculateColor(COLOR_WHITE, COLOR_GRAY, 1 - rate)
        DrawableCompat.setTint(mSearchIconDrawable, Color.parseColor(rateColor))
        searchIconView.setImageDrawable(mSearchIconDrawable)
    }

    private fun transitionBackground(rate: Float) {
        // mutate keeps the alpha change off other views sharing this background; rate 0.25 gives
        // alpha 191.
        background?.mutate()?.run {
            alpha = (255 * (1 - rate)).toInt()
        }
    }


    private fun getTintDrawable(context: Context, drawableRes: Int): Drawable {
        // The !! throws if the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!
        return DrawableCompat.wrap(drawable.mutate())
    }

    fun showShareIcon(data: RestaurantShareEntity?) {
        viewBinding.ivShare.visibility = if (data != null) View.VISIBLE else View.GONE
        // Showing or hiding the share button changes the space left for the search box, so its
        // width is measured again.
        changeMaxSearchWidth()
        viewBinding.ivShareRedPacket.showRedPacketIcon(data?.isShowShareBubbleContent ?: false)
    }

    private fun changeMaxSearchWidth() {
        val llSearchParentLayout = viewBinding.llSearchParentLayout
        // Each call adds a new listener that removes itself after one callback, so each call
        // records the width once.
        llSearchParentLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                llSearchParentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this) //remove global layout listener
                maxSearchWidth = llSearchParentLayout.width
            }
        })
    }

    private fun checkLoginStatus(): Boolean {
        if (UserInfoHolder.getmInstance().isLogin) {
            return true
        }
        //弹login dialog
        val dialog =
            PromptDialog.Builder().hiddenTitle().setContent(context.resources.getString(R.string.dialogDesc_loginFirstToCollect))
                .setLeftButton(context.resources.getString(R.string.dialogBtn_cancel), null)
                .setRightButton(context.resources.getString(R.string.dialogBtn_gotoLogin)) { _, basePopupView ->
                    listener?.onLogin()
                    basePopupView.dismiss()
                }
        dialog.build(context).showDialog()
        return false
    }

    fun setOnTitleBarViewClickListener(listener: OnTitleBarViewClickListener) {
        this.listener = listener
    }

    companion object {
        /**
         * ARGB strings, later parsed by Color.parseColor into tints.
         */
        private const val COLOR_WHITE = "#FFFFFFFF"
        private const val COLOR_BLACK = "#FF333333"
        private const val COLOR_GRAY = "#FF999999"
    }
}
