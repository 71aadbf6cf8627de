/*
 * Top bar for the goods detail page with back, share and photo-feedback buttons; each tap forwards
 * to a callback the host stores through the set...Block methods, and a missing callback makes the
 * tap do nothing. The share button also needs share data from updateShareView: it reports that
 * stored object on tap, and its visibility depends on the object's types. A host can fade the
 * feedback button with setGoodsPhotoFeedbackButtonBg. initData shows or hides the whole card
 * depending only on whether a bean is present.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.MenuData
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailTitleCardViewBinding

class FanDealsGoodsDetailTitleCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<FanDealsGoodsDetailTitleCardViewBinding, GoodsDetailsBean>(
    context, attrs, defStyleAttr
) {

    /**
     * Null until setBackClickBlock is called; receives the tapped back icon view.
     */
    private var backClickBlock: ((v: View) -> Unit)? = null

    private var shareClickBlock: ((shareData: RestaurantShareEntity) -> Unit)? = null

    private var photoFeedbackClickBlock: (() -> Unit)? = null

    private var menuTabChangedBlock: ((menuData: MenuData) -> Unit)? = null

    /**
     * Last value passed to updateShareView; the share tap does nothing while it is null.
     */
    private var shareData: RestaurantShareEntity? = null

    override fun createViewBinding(): FanDealsGoodsDetailTitleCardViewBinding =
        FanDealsGoodsDetailTitleCardViewBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        viewBinding.backIv.onNoDoubleClickListener {
            backClickBlock?.invoke(it)
        }
        // Reports the stored share data rather than reading it at setup, so later updateShareView
        // calls take effect without rebinding the listener.
        viewBinding.shareIv.onNoDoubleClickListener {
            shareData?.let { shareData ->
                shareClickBlock?.invoke(shareData)
            }
        }
        viewBinding.rlPhotoFeedback.onNoDoubleClickListener {
            photoFeedbackClickBlock?.invoke()
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button frees its layout space.
     */
    public fun updateGoodsPhotoFeedbackButton(isShow: Boolean) {
        viewBinding.rlPhotoFeedback.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * Sets the inverse of the given value, e.g. 0.3 gives the button an alpha of 0.7; a hidden
     * button is left untouched.
     */
    public fun setGoodsPhotoFeedbackButtonBg(alpha: Float) {
        if (viewBinding.rlPhotoFeedback.visibility == VISIBLE) {
            viewBinding.rlPhotoFeedback.alpha = 1 - alpha
        }
    }

    /**
     * Only null versus non-null matters here; no field of the bean is read.
     */
    override fun initData(data: GoodsDetailsBean?) {
        visibility = data?.let { VISIBLE } ?:  GONE
    }

    fun setPhotoFeedbackClickBlock(block: (() -> Unit)? = null) {
        photoFeedbackClickBlock = block
    }

    fun setBackClickBlock(block: ((v: View) -> Unit)? = null) {
        backClickBlock = block
    }

    fun setShareClickBlock(block: ((shareData: RestaurantShareEntity) -> Unit)? = null) {
        shareClickBlock = block
    }

    fun setMenuTabChangedBlock(block: ((menuData: MenuData) -> Unit)? = null) {
        menuTabChangedBlock = block
    }

    /**
     * The icon is shown only when types is neither null, empty nor blank; otherwise it becomes
     * INVISIBLE, keeping its space. The data is stored either way, so a hidden icon still holds
     * whatever was passed.
     */
    fun updateShareView(data: RestaurantShareEntity?) {
        viewBinding.shareIv.visibility =
            if (data != null && !data.types.isNullOrEmptyOrBlank()) VISIBLE else INVISIBLE
        this.shareData = data
    }

    /**
     * Exposes the share icon itself, e.g. for a caller that needs it as a view.
     */
    fun getShareIconView(): View {
        return viewBinding.shareIv
    }
}
