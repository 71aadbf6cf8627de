/*
 * Shows a bottom-anchored dialog that recommends another restaurant of the same brand, stating
 * either how much closer it is (delivery) or how many minutes faster it is (pickup). The
 * companion's showDialog dismisses any instance already on screen, checks that the fields for the
 * shipping type are present, and packs the model and ids into the fragment arguments. The three
 * argument-backed properties feed initData, which fills the text and icon, and reportTrackEvent,
 * which sends the show and click events. initView styles the sheet and wires the two buttons, and
 * the change button both navigates and dismisses.
 */
package com.ca.jalvabex.android.restaurant.detail.view.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantBrandRecommendDialogFragmentLayoutBinding
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.domain.logic.route.LinkRouteManager
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel

public class RestaurantBrandRecommendDialogFragment :
    KTXSupportBaseDialogFragment<RestaurantBrandRecommendDialogFragmentLayoutBinding, RestaurantBrandRecommendBottomSheetPresenter>() {

    /**
     * Read from the fragment arguments under the companion's keys, so these values are set only
     * when the fragment is created through showDialog.
     */
    private val pageData: BrandRecommendModel? by IntentParcelableProperty(KEY_BRAND_DATA)

    private val restaurantId: String? by IntentStringProperty(KEY_RESTAURANT_ID)

    private val rTraceId: String? by IntentStringProperty(KEY_R_TRACE_ID)

    //region DialogStyle
    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.common_bottom_dialog_style)
    }

    /**
     * Makes the window span the full width at the bottom with transparent backgrounds, so only the
     * container's rounded 16dp shape is visible.
     */
    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        dialog?.window?.also { window ->
            window.attributes = window.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
    //endregion

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RestaurantBrandRecommendDialogFragmentLayoutBinding {
        return RestaurantBrandRecommendDialogFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<RestaurantBrandRecommendBottomSheetPresenter>? {
        return IPresenter.Factory {
            RestaurantBrandRecommendBottomSheetPresenter()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            // The corner radius is given in dp and converted to pixels, and the colour is set only
            // while the fragment has a context.
            container.background = shapeDrawable {
                setCornerRadius(16f.dp2px())
                context?.let {
                    setColor(getCompatColor(it, R.color.common_color_FFFFFF))
                }
            }

            tvBrandRecommendChange.apply {
                background = shapeDrawable {
                    setCornerRadius(30f.dp2px())
                    context?.let {
                        setColor(getCompatColor(it, R.color.common_color_13C2C2))
                    }
                }

                // The click is reported before navigating, because dismissing afterwards may
                // detach the fragment. A null link is passed on as an empty string.
                onNoDoubleClickListener {
                    this@RestaurantBrandRecommendDialogFragment.context?.let {
                        reportTrackEvent("RESTAURANT_DETAIL_BRAND_RECOMMEND_CLICK")
                        LinkRouteManager.navigate(it, pageData?.link ?: "")
                        dismissAllowingStateLoss()
                    }
                }
            }

            tvBrandRecommendDismiss.onNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A detached fragment returns without filling views or dismissing.
        context ?: return
        val customPageData = pageData
        if (customPageData != null) {
            // Shipping type 0 and 1 choose which sentence and icon appear. Any other value leaves
            // the sentence and icon unset, but the show event is still reported.
            viewBinding.tvBrandRecommendName.text = pageData?.restaurantName
            customPageData.shippingType?.apply {
                when (this) {
                    // delivery
                    0 -> {
                        context?.getString(
                            R.string.restaurant_brand_recommend_dialog_distance_closer,
                            customPageData.closerDistance,
                            customPageData.closerDistanceUnit
                        )?.also { string ->
                            viewBinding.tvBrandRecommendFasterCloser.text =
                                convertFasterCloserStr(
                                    string,
                                    customPageData.closerDistance,
                                    customPageData.closerDistanceUnit
                                )
                        }
                        viewBinding.ivBrandRecommendIcon.setImageResource(R.drawable.restaurant_brand_recommend_dialog_icon_delivery)
                    }
                    // pickup
                    1 -> {
                        // The minutes unit is looked up once so the same string goes into the
                        // formatted sentence and into the highlighting pass.
                        val minsUnit =
                            requireContext().getString(R.string.restaurant_brand_recommend_dialog_faster_minutes_unit)
                        requireContext().getString(
                            R.string.restaurant_brand_recommend_dialog_faster_minutes,
                            customPageData.fasterMinutes,
                            minsUnit
                        ).also {
                            viewBinding.tvBrandRecommendFasterCloser.text = convertFasterCloserStr(
                                it,
                                customPageData.fasterMinutes,
                                minsUnit
                            )
                        }
                        viewBinding.ivBrandRecommendIcon.setImageResource(R.drawable.restaurant_brand_recommend_dialog_icon_pickup)
                    }
                }
            }
            reportTrackEvent("RESTAURANT_DETAIL_BRAND_RECOMMEND_SHOW")
        } else {
            // Without a model there is nothing to show, so the dialog closes itself.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Every event carries the same five keys, and mapValues turns each null value into an empty
     * string, so the tracker always receives a map of non-null strings.
     */
    private fun reportTrackEvent(event: String) {
        FTTracker.instance.trackEvent(
            event,
            mapOf(
                "currentRestaurantId" to restaurantId,
                "recommendRestaurantId" to pageData?.restaurantId,
                "brandId" to pageData?.brandId,
                "rTraceId" to rTraceId,
                "shippingType" to pageData?.shippingType?.toString()
            ).mapValues { it.value.orEmpty() }
        )
    }

    /**
     * Colours the first occurrence of each non-blank argument inside fullText with the accent
     * colour. For example, with "Closer by 2 km", "2" and "km", "2" is found at index 10 and spans
     * 10 to 11, and "km" is found at 12 and spans 12 to 14. A part that is not found, or is blank,
     * is skipped.
     */
    private fun convertFasterCloserStr(fullText: String, vararg lightStrs: String?): CharSequence {
        // Blank text, or a fragment with no context, comes back as the plain string without spans.
        if (fullText.isNullOrEmptyOrBlank()) {
            return fullText
        }
        if (context == null) {
            return fullText
        }
        val charSequence: CharSequence = fullText
        val result = SpannableStringBuilder(charSequence)
        val lightColor: Int = getCompatColor(requireContext(), R.color.common_color_13C2C2)
        for (lightStr in lightStrs) {
            lightStr?.let {
                it.takeIf { !it.isNullOrEmptyOrBlank() }
            }?.let {
                // indexOf finds only the first match, so if the number also appears earlier in the
                // sentence, the earlier occurrence is the one coloured.
                val startIndex: Int = charSequence.indexOf(it)
                if (startIndex >= 0) {
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at
                    // either edge of the span.
                    result.setSpan(
                        ForegroundColorSpan(lightColor),
                        startIndex,
                        startIndex + it.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return result
    }

    public companion object {

        private const val DIALOG_FRAGMENT_TAG = "RestaurantBrandRecommendDialogFragment"

        private const val KEY_BRAND_DATA = "brand_data"
        private const val KEY_RESTAURANT_ID = "restaurant_id"
        private const val KEY_R_TRACE_ID = "rTraceId"

        /**
         * A single tag is used for every show, so findFragmentByTag can locate a previous instance
         * and close it.
         */
        public fun showDialog(
            fragmentManager: FragmentManager,
            restaurantId: String?,
            rTraceId: String?,
            pageData: BrandRecommendModel
        ) {
            (fragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG))?.let {
                // Each chain step yields null when its condition fails, so dismiss runs only for
                // an instance of this class that is currently showing or visible.
                if (it is RestaurantBrandRecommendDialogFragment) it else null
            }?.let {
                if (it.dialog?.isShowing == true || it.isVisible()) {
                    it
                } else null
            }?.dismissAllowingStateLoss()
            // These checks run after the old dialog is closed, so a rejected model still removes
            // any dialog already on screen. Shipping types other than 0 and 1 skip both checks and
            // are shown.
            if (pageData.shippingType == 1 && pageData.fasterMinutes.isNullOrEmptyOrBlank()) {
                // 自取 没有fasterMinutes字段
                return
            }
            // For delivery both the distance and its unit must be present, because both are
            // formatted into the sentence and highlighted.
            if (pageData.shippingType == 0 && (pageData.closerDistance.isNullOrEmptyOrBlank()
                || pageData.closerDistanceUnit.isNullOrEmptyOrBlank())
            ) {
                // 配送 没有closerDistance字段或者closerDistanceUnit字段
                return
            }
            // The arguments bundle is what the delegated properties read back.
            // showAllowingStateLoss lets the dialog be shown even after the host's state has been
            // saved.
            RestaurantBrandRecommendDialogFragment().apply {
                arguments = bundleOf(
                    KEY_BRAND_DATA to pageData,
                    KEY_RESTAURANT_ID to restaurantId,
                    KEY_R_TRACE_ID to rTraceId,
                )
            }.showAllowingStateLoss(fragmentManager, DIALOG_FRAGMENT_TAG)
        }
    }
}
