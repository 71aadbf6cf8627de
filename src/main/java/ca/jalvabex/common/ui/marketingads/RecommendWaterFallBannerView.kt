/*
 * Extends the shared marketing-ads banner and, once the base view setup in initViews has run,
 * holds the banner at a fixed aspect ratio.
 */
package ca.jalvabex.common.ui.marketingads

import android.content.Context
import android.util.AttributeSet

class RecommendWaterFallBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractMarketingAdsBannerView(context, attrs, defStyleAttr) {

    override fun initViews() {
        // The base setup runs first, so this ratio is applied after it.
        super.initViews()
        setBannerAspectRatio(BANNER_ASPECT_RATIO)
    }


    companion object {

        private const val BANNER_ASPECT_RATIO = 0.625F

    }

}
