package ca.jalvabex.common.ui.marketingads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import ca.jalvabex.android.widgets.bgabanner.BGABanner
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiMarketingAdsBannerViewLayoutBinding

/**
 * Autoplay interval, likely in milliseconds, so 3000 would be three seconds per page.
 */
private const val BANNER_AUTO_PLAY_INTERVAL = 3000

/**
 * A carousel of ad banners of type M: one page per item (an image of getBannerImageUrl, unless a
 * subclass makes other views), auto play when there is more than one, taps handed to
 * onNormalBannerClick with the tapped item. The view hides itself without items.
 */
abstract class MarketingAdsBannerBaseView<M> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<UiMarketingAdsBannerViewLayoutBinding, MarketingAdsBannerViewModel<M>>(
    context,
    attrs,
    defStyleAttr
) {

    /** Opens a banner's link. */
    protected var mSkipLinkBlock: ((String?) -> Unit)? = null

    /** Told when a banner is shown. */
    protected var mBannerShowBlock: ((M) -> Unit)? = null

    /** Height over width of the banner; 0 keeps the layout's height. */
    private var bannerAspectRatio = 0f

    /** The key under which each page view holds its item. */
    protected val bannerItemViewTag: Int = R.id.ui_marketing_ads_banner_item_tag

    fun setSkipLinkBlock(block: (String?) -> Unit) {
        mSkipLinkBlock = block
    }

    fun setBannerShowBlock(block: (M) -> Unit) {
        mBannerShowBlock = block
    }

    fun setBannerAspectRatio(ratio: Float) {
        bannerAspectRatio = ratio
        requestLayout()
    }

    abstract fun getBannerAdType(itemData: M): String

    abstract fun getBannerImageUrl(itemData: M): String

    abstract fun onNormalBannerClick(itemData: M, position: Int)

    /** Called once the pages of a new list are in place. */
    abstract fun onNormalBannerLoaded()

    override fun createViewBinding(): UiMarketingAdsBannerViewLayoutBinding {
        return UiMarketingAdsBannerViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
    }

    override fun initData(data: MarketingAdsBannerViewModel<M>?) {
        val list = data?.bannerList
        isVisible = !list.isNullOrEmpty()
        if (!list.isNullOrEmpty()) {
            initBanner(list)
        }
    }

    protected fun initBanner(list: List<M>) {
        val views = getBannerViews()
        viewBinding.bannerView.apply {
            setAutoPlayAble(views.size > 1)
            setAutoPlayInterval(BANNER_AUTO_PLAY_INTERVAL)
            setIndicatorVisibility(views.size > 1)
            setDelegate(BGABanner.Delegate<View, M> { _, itemView, model, position ->
                @Suppress("UNCHECKED_CAST")
                val item = (itemView?.getTag(bannerItemViewTag) as? M) ?: model
                if (item != null) {
                    onNormalBannerClick(item, position)
                }
            })
            setData(views, views.map { it.getTag(bannerItemViewTag) }, null)
        }
        onNormalBannerLoaded()
    }

    /** One page per item of the current list. */
    open fun getBannerViews(): ArrayList<View> {
        val list = arrayListOf<View>()
        viewData?.bannerList?.forEachIndexed { index, item ->
            getGlideImageView(item, index)?.let { list.add(it) }
        }
        return list
    }

    /** An image page showing the item's banner image. */
    protected fun getGlideImageView(itemData: M, index: Int): View? {
        return GlideImageViewCompat(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setTag(bannerItemViewTag, itemData)
            load(getBannerImageUrl(itemData), null, null, null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (bannerAspectRatio > 0f) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width * bannerAspectRatio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
