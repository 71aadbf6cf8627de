/*
 * A full-screen activity that shows a goods card, with name, prices, photo and QR code, above a
 * panel of share targets. Its inputs are intent extras read lazily through property delegates,
 * using the companion keys that startShareGoodsPhotoActivity fills. The card and the share panel
 * are filled in initView. The presenter builds the QR bitmap and returns it through
 * onUpdateGoodsQRCode. initData asks the presenter for the share items and builds a grid from
 * them. Tapping a target renders the card layout to a bitmap and passes it to the presenter, which
 * reports back through onShareSuccess or onShareFailed.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.parseAsFTHtml
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.ShareGoodsPhotoPresenterImpl
import com.ca.jalvabex.customer.databinding.GoodsDetailSharePhotoLayoutBinding
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.ui.ShareDialogAdapter

class ShareGoodsPhotoActivity :
    KTXSupportBaseActivity<GoodsDetailSharePhotoLayoutBinding, ShareGoodsPhotoPresenterImpl>(),
    ShareGoodsPhotoView {

    /**
     * The photo URL and the two parcelable extras may each be null if the caller omitted them.
     */
    private val goodsPhoto by IntentStringProperty(GOODS_PHOTO_KEY)
    private val shareGoodsPhotoPageModel by IntentParcelableProperty<ShareGoodsPhotoPageModel>(GOODS_DETAIL_KEY)
    private val shareData by IntentParcelableProperty<RestaurantShareEntity>(SHARE_DETAIL_KEY)

    override fun createViewBinding(): GoodsDetailSharePhotoLayoutBinding {
        return GoodsDetailSharePhotoLayoutBinding.inflate(this.getInflater())
    }

    override fun createFactory(): IPresenter.Factory<ShareGoodsPhotoPresenterImpl> {
        return IPresenter.Factory { ShareGoodsPhotoPresenterImpl() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NotchTools.getFullScreenTools().setStatusBar(this, null, true)
        initGoodsCardView()
        intShareCardView()
    }

    private fun initGoodsCardView() {
        // If the page-model extra is missing, the whole card setup, including the QR request, is
        // skipped.
        shareGoodsPhotoPageModel?.run {
            viewBinding.apply {
                goodsNameTv.text = name
                goodsPriceTv.text = displayPrice
                dashPriceTv.text = displayDashPrice
                when {
                    // A non-empty estimated price shows its row. Otherwise the row is hidden and
                    // the main price is tinted with the color_FB4E44 resource.
                    baseEstimatedPrice.isNullOrEmpty().not() -> {
                        goodsEstimatedPriceLayout.visibility = View.VISIBLE
                        estimatedPriceTv.text = baseEstimatedPrice
                        ContextCompat.getColor(
                            this@ShareGoodsPhotoActivity,
                            com.ca.jalvabex.customer.R.color.color_333333
                        )
                    }
                    else -> {
                        goodsEstimatedPriceLayout.visibility = View.GONE
                        goodsPriceTv.setTextColor(
                            ContextCompat.getColor(
                                this@ShareGoodsPhotoActivity,
                                com.ca.jalvabex.customer.R.color.color_FB4E44
                            )
                        )
                    }
                }

                goodsPhotoIv.apply {
                    setPlaceHolder(com.ca.jalvabex.customer.R.mipmap.ph_goods)
                    setErrorHolder(com.ca.jalvabex.customer.R.mipmap.ph_goods)
                    when {
                        // The separate photo extra takes precedence. The model's thumbnail is used
                        // only when that photo is null or empty.
                        goodsPhoto.isNullOrEmpty().not() -> loadImageSource(goodsPhoto)
                        else -> loadThumbnail(goodsThumbnailPhoto)
                    }
                }
            }
            // Requests a 52dp QR bitmap; the result arrives asynchronously through
            // onUpdateGoodsQRCode.
            supportPresenter.createGoodsQRCodeBitmap(shareData?.qrCode, 52.dp2px())
        }
    }

    private fun intShareCardView() {
        viewBinding.shareLayout.apply {
            findViewById<TextView>(com.ca.jalvabex.customer.R.id.share_title_tv).apply {
                // Falls back to the default share-title string when the share data or its title is
                // null.
                text = shareData?.shareDialogTitle?.parseAsFTHtml()
                    ?: getString(com.ca.jalvabex.customer.R.string.ui_share_restaurant_info)
            }
            findViewById<TextView>(com.ca.jalvabex.customer.R.id.share_desc_tv).apply {
                text = shareData?.shareDialogDesc?.parseAsFTHtml()
                // The description is hidden when it is null, empty or blank, even though its text
                // is still assigned.
                visibility = if (shareData?.shareDialogDesc.isNotNullOrEmptyOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            findViewById<View>(com.ca.jalvabex.customer.R.id.share_close_iv).apply {
                onNoDoubleClickListener {
                    finish()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val data = supportPresenter.loadShareItemList(this, shareData)
        initShareRecyclerView(data)
    }

    override fun initShareRecyclerView(data: List<ShareItemBean>) {
        // The adapter gets its own mutable copy of the list, not the caller's instance.
        val adapter = ShareDialogAdapter(data.toMutableList())
        viewBinding.shareLayout.findViewById<RecyclerView>(com.ca.jalvabex.customer.R.id.share_rv).apply {
            layoutManager = GridLayoutManager(this@ShareGoodsPhotoActivity, getGridLayoutSpanCount(data))
            this.adapter = adapter
        }
        adapter.setOnItemClickBlock {
            // The bitmap is drawn at click time, so it captures the QR code and photo as currently
            // displayed. drawToBitmap throws if the layout has not been laid out yet.
            supportPresenter.doGoodsPhotoShare(this@ShareGoodsPhotoActivity, it, viewBinding.shareImageLayout.drawToBitmap())
        }
    }

    /**
     * Column count is the item count capped at MAX_COUNT, with an empty list also giving
     * MAX_COUNT. For example, 3 items give 3 columns and 6 items give 4.
     */
    private fun getGridLayoutSpanCount(data: List<ShareItemBean>) : Int {
        if (data.size <= 0) return MAX_COUNT
        return if (data.size > MAX_COUNT-1) MAX_COUNT else data.size
    }

    /**
     * A success message is always shown, but the screen closes only when the presenter asks for
     * it.
     */
    override fun onShareSuccess(message: String, isFinishActivity: Boolean) {
        showToast(message)
        if (isFinishActivity)
            finish()
    }

    /**
     * Failure always closes the screen; the toast is skipped when no message is given.
     */
    override fun onShareFailed(message: String?) {
        if (message != null) {
            showToast(message)
        }
        finish()
    }

    override fun onUpdateGoodsQRCode(bitmap: Bitmap?) {
        // A null bitmap falls back to the placeholder drawable, so the QR slot is never left
        // empty.
        bitmap?.run {
            viewBinding.qrcodeIv.setImageBitmap(this)
        } ?: let {
            viewBinding.qrcodeIv.setImageResource(com.ca.jalvabex.customer.R.drawable.ic_placeholder_figure)
        }
    }

    companion object {

        /**
         * The maximum number of share-target columns in one grid row.
         */
        private const val MAX_COUNT = 4

        /**
         * Extra keys shared by the launcher and the property delegates above; changing one side
         * alone breaks the lookup.
         */
        const val GOODS_PHOTO_KEY = "photo"
        const val GOODS_DETAIL_KEY = "goods"
        const val SHARE_DETAIL_KEY = "share"

        fun startShareGoodsPhotoActivity(
            context: Activity,
            photo: String?,
            shareGoodsPhotoPageModel: ShareGoodsPhotoPageModel?,
            shareData: RestaurantShareEntity
        ) {
            context.startActivity(
                context.createIntent<ShareGoodsPhotoActivity>(
                    GOODS_PHOTO_KEY to photo,
                    GOODS_DETAIL_KEY to shareGoodsPhotoPageModel,
                    SHARE_DETAIL_KEY to shareData
                )
            )
            // The bottom-slide transition is applied right after starting, so the screen enters
            // from the bottom.
            context.overridePendingTransition(
                com.ca.jalvabex.customer.R.anim.activity_show_from_bottom,
                com.ca.jalvabex.customer.R.anim.activity_hide_to_bottom,
            )
        }
    }

}
