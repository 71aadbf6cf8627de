/*
 * Shows a product detail page as a popup on a SwipeDownDismissOverlay root, filled from a
 * WeComProductData carried in the launching intent. The companion's startActivity asks the user to
 * log in first when needed. initView styles the cards and wires the claim and close buttons, and
 * initData binds the image, slogan, title and description sections. Every close path calls the
 * overlay's close(), and finish() is called only from the overlay's onClose callback. The
 * presenter receives one metric name when the page is browsed and one on a claim click that had a
 * link.
 */
package com.ca.jalvabex.android.restaurant.detail.view.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.sp2px
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.restaurant.databinding.RestaurantWecomProductDescItemLayoutBinding
import ca.jalvabex.android.restaurant.databinding.RestaurantWecomProductDetailActivityLayoutBinding
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.android.widgets.image.glide.compat.createRequestOption
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.setDynamicRoundCorner2
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.widgets.SwipeDownDismissOverlay

import com.ca.jalvabex.domain.logic.route.LinkRouteManager
import com.ca.jalvabex.model.restaurant.detail.WeComCampaignDescItem
import com.ca.jalvabex.model.restaurant.detail.WeComProductData
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum

/**
 * Screen : Wecom product detail
 */
class WecomProductDetailActivity : KTXSupportBaseActivity<RestaurantWecomProductDetailActivityLayoutBinding, WecomProductDetailPresenter>() {
    /**
     * Read from the launching intent under PAGE_DATA; it is nullable, and initData closes the page
     * when it is missing.
     */
    private val pageData by IntentParcelableProperty<WeComProductData>(PAGE_DATA)

    override fun createViewBinding(): RestaurantWecomProductDetailActivityLayoutBinding {
        return RestaurantWecomProductDetailActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<WecomProductDetailPresenter> {
        return IPresenter.Factory{WecomProductDetailPresenter()}
    }

    override fun initView(savedInstanceState: Bundle?) {
        NotchTools.getFullScreenTools().setStatusBar(this, null, true)
        // Rounds the outer container by 8dp converted to pixels, separately from the 12dp cards
        // inside it.
        viewBinding.clContainer.setDynamicRoundCorner2(dp2px(8f))

        // Each card gets its own drawable instance built from the same shape, so bounds are not shared.
        val whiteRoundBackground = shapeDrawable {
            setColor(getCompatColor(ca.jalvabex.android.restaurant.R.color.common_color_FFFFFF))
            setCornerRadius(dp2px(12f))
        }
        viewBinding.clWecomProductTitleLayout.background = whiteRoundBackground
        viewBinding.llWecomProductDescCardLayout.background = whiteRoundBackground.constantState?.newDrawable()

        // The claim button gets its own shape, with a 15dp radius and a different color resource
        // from the cards.
        viewBinding.tvWecomProductClaim.background = shapeDrawable {
            setColor(getCompatColor(ca.jalvabex.android.restaurant.R.color.common_color_13C2C2))
            setCornerRadius(dp2px(15f))
        }

        viewBinding.tvWecomProductClaim.onNoDoubleClickListener {
            // A null, empty or blank link makes the click do nothing, so neither navigation nor
            // the claim metric happens; the metric is reported only after navigate is called.
            pageData?.link?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { link ->
                LinkRouteManager.navigate(this@WecomProductDetailActivity, link)
                supportPresenter.reportGrafanaMetric("HOME_WECOM_DETAIL_CLAIM_CLICK_EVENT")
            }
        }

        viewBinding.ivWecomProductClose.onNoDoubleClickListener {
            // Closes through the overlay instead of calling finish() directly.
            finishActivity()
        }

        initPopupContainerView()
    }

    private fun initPopupContainerView() {
        // The cast gives null when the binding root is not a SwipeDownDismissOverlay, and then the
        // overlay is neither opened nor given listeners.
        val overlayRoot = viewBinding.root as? SwipeDownDismissOverlay
        overlayRoot?.let {
            it.open()
            it.setOnCloseListener(object : SwipeDownDismissOverlay.OnCloseListener {
                override fun onOpen() {

                }

                // The only call to finish(); the close button, a tap on the root and missing page
                // data all call the overlay's close() instead.
                override fun onClose() {
                    finish()
                }

                override fun onDrag(y: Int, percent: Float, isScrollUp: Boolean) {
                    // Recomputes the root background on each drag step by passing the drag percent
                    // and the two color resources to calculateBgColor.
                    it.setBackgroundColor(it.calculateBgColor(
                        percent, ContextCompat.getColor(
                            it.context,
                            ca.jalvabex.android.restaurant.R.color.common_color_00000000
                        ),
                        ContextCompat.getColor(
                            it.context,
                            ca.jalvabex.android.restaurant.R.color.common_color_CC000000
                        )
                    ))
                }
            })
            it.onNoDoubleClickListener {
                finishActivity()
            }
        }
    }

    private fun finishActivity() {
        val overlayRoot = viewBinding.root as? SwipeDownDismissOverlay
        overlayRoot?.close()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing page data closes the page before any view is bound or any metric is sent.
        if (pageData == null) {
            finishActivity()
            return
        }
        pageData?.also { data ->
            viewBinding.ivWecomProductImage.loadThumbnail(
                url = data.cover,
                options = createRequestOption {
                    placeHolder(ca.jalvabex.android.restaurant.R.drawable.common_icon_default)
                    error(ca.jalvabex.android.restaurant.R.drawable.common_icon_default)
                }
            )
            // The slogan comes from detailBanner with totalAmount emphasized; a blank banner gives
            // null text.
            viewBinding.tvWecomProductSlogan.text = convertSloganStr(data.detailBanner, data.totalAmount)
            viewBinding.tvWecomProductTitle.text = data.convertTitleStr()
            viewBinding.tvWecomProductDescTitle.text = data.detailDescTitle
            updateDescList(data.detailDescSections)
            supportPresenter.reportGrafanaMetric("HOME_WECOM_DETAIL_BROWSE_EVENT")
        } ?: finishActivity()
    }

    private fun updateDescList(wecomCampaignDesc: List<WeComCampaignDescItem>?) {
        // Null and empty lists both become null here, so one check covers both cases.
        val nonnullList = wecomCampaignDesc?.takeIf { it.isNotEmpty() }
        if (nonnullList == null) {
            viewBinding.llWecomProductDescCardLayout.visibility = View.GONE
            return
        } else {
            viewBinding.llWecomProductDescCardLayout.visibility = View.VISIBLE
        }
        // Clears rows left by an earlier call, so binding again replaces the list instead of
        // appending to it; three items give exactly three rows.
        viewBinding.llWecomProductDescList.removeAllViews()
        nonnullList.forEach { itemData ->
            viewBinding.llWecomProductDescList.addView(createDescItemView(itemData))
        }
    }

    private fun createDescItemView(descItemData: WeComCampaignDescItem): View {
        val binding = RestaurantWecomProductDescItemLayoutBinding.inflate(layoutInflater)
        // A blank icon URL hides the icon with GONE instead of leaving an empty image.
        if (descItemData.sectionIcon.isNotNullOrEmptyOrBlank()) {
            binding.ivWecomDescIcon.load(descItemData.sectionIcon)
            binding.ivWecomDescIcon.visibility = View.VISIBLE
        } else {
            binding.ivWecomDescIcon.visibility = View.GONE
        }
        binding.tvWecomDescItemTitle.text = descItemData.sectionTitle
        // Each section item becomes one text row; a null or empty list leaves the section with
        // only its icon and title.
        descItemData.sectionItems?.takeIf { it.isNotEmpty() }?.forEach { s ->
            binding.llWecomDescLayout.addView(createTextView(s))
        }
        return binding.root
    }

    private fun createTextView(desc: String): View {
        // Rows are built in code so that their number follows sectionItems; each one uses size 12,
        // a fixed color resource and the language-dependent font style.
        return AppCompatTextView(this).apply {
            textSize = 12f
            setTextColor(context.getCompatColor(ca.jalvabex.android.restaurant.R.color.common_color_2F3232))
            setFontStyleCompat(FontStyleCompatEnum.AUTO_LANGUAGE_FONT)
            text = desc
        }
    }

    // Enlarges and bolds the first occurrence of boldStr inside originalStr
    private fun convertSloganStr(originalStr: String?, boldStr: String?): CharSequence? {
        // Null, empty or blank slogans return null, so the text view is cleared.
        if (originalStr.isNullOrEmptyOrBlank()) {
            return null
        }
        val spannableString = SpannableStringBuilder(originalStr)
        if (boldStr.isNotNullOrEmptyOrBlank()) {
            // indexOf finds only the first match and returns -1 when boldStr is absent. Example:
            // "Save $20 today" with boldStr "$20" gives offset 5 and end 8.
            val offset: Int = originalStr?.indexOf(boldStr!!) ?: -1
            if (offset >= 0) {
                val end = offset + boldStr!!.length
                // sp2px turns 24 into pixels, which AbsoluteSizeSpan reads as pixels by default;
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                spannableString.setSpan(AbsoluteSizeSpan(sp2px(24)), offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // When boldStr is blank or not found, the builder comes back with no spans.
        return spannableString
    }

    companion object {
        private const val PAGE_DATA = "page_data"

        /**
         * When the user is logged out, the page opens only from loginSuccess, a cancelled login
         * opens nothing, and the return below skips the direct launch.
         */
        fun startActivity(context: Context, data: WeComProductData) {
            if (!UserInfoHolder.getmInstance().isLogin()) {
                FTLoginUnifyManager.getInstance().startLogin(
                    context,
                    object : FTLoginResultObserver {
                        override fun loginSuccess() {
                            context.startActivity(
                                context.createIntent<WecomProductDetailActivity>(
                                    PAGE_DATA to data
                                )
                            )
                        }

                        override fun loginCancel() {}
                    })
                return
            }
            context.startActivity(
                context.createIntent<WecomProductDetailActivity>(
                    PAGE_DATA to data
                )
            )
        }
    }
}
