/*
 * Shows a centered dialog with transparent window and background, built from the
 * SuperCouponSwellData passed in its arguments, and hands clicks on the swell view to the
 * presenter as a swell request. When the presenter reports the swelled data, the dialog publishes
 * it as a fragment result and flips from the swell view to the swelled view. newInstance registers
 * fragment result listeners on the caller's FragmentManager before showing the dialog, so
 * COUPON_USE_CODE and COUPON_SWELLED_CODE results reach the SuperCouponSwellListener. Data with a
 * blank price, coupon id or max swell price is reported to Sentry and the dialog closes.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.SuperCouponSwellData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.presenter.SuperCouponSwellPresenter
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.repository.SwellSuperCouponRequest
import com.ca.jalvabex.customer.app.p_restaurant.alliance.track.SuperCouponRestaurantTrack
import com.ca.jalvabex.customer.databinding.SuperCouponSwellDialogFragmentBinding
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData

class SuperCouponSwellDialogFragment : KTXSupportBaseDialogFragment<SuperCouponSwellDialogFragmentBinding, SuperCouponSwellPresenter>(), SuperCouponSwellIView {

    /**
     * Read from the fragment arguments under KEY_SWELL_DATA, which newInstance fills; null when
     * the arguments lack it.
     */
    private var swellData: SuperCouponSwellData? by IntentParcelableProperty(KEY_SWELL_DATA)

    /**
     * Kept only so onDestroy can cancel the flip sequence that onCouponSwellFinish starts.
     */
    private var swellAnimatorSet: AnimatorSet? = null

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(STYLE_NO_TITLE, R.style.dialog)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)

        // Full width and content height; the transparent window and decor leave only the layout
        // visible.
        val lp = dialog?.window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lp
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            it.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SuperCouponSwellDialogFragmentBinding {
        return SuperCouponSwellDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<SuperCouponSwellPresenter> {
        return IPresenter.Factory { SuperCouponSwellPresenter() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            superCouponSwellView.setClickListener {
                supportPresenter.superCouponSwell(SwellSuperCouponRequest(swellData?.couponId, swellData?.restaurantId))
            }

            superCouponSwelledView.setClickListener {
                // An empty bundle is enough because the listener in newInstance ignores it and
                // uses the couponId it captured when registered.
                setFragmentResult(COUPON_USE_CODE, bundleOf())
                finishDialogFragment()
            }
            // True only for LANDING or ORDER sources; RESTAURANT_DETAIL or missing data gives
            // false.
            superCouponSwelledView.initTvUseContent(swellData?.pageSource == SuperCouponSwellPage.LANDING || swellData?.pageSource == SuperCouponSwellPage.ORDER)

            ivClose.onNoDoubleClickListener {
                finishDialogFragment()
            }
            // A larger camera distance keeps the rotationY flips from being drawn with strong
            // perspective.
            setCameraDistance(superCouponSwellView)
            setCameraDistance(superCouponSwelledView)
        }

        SuperCouponRestaurantTrack.superCouponDialogShow(swellData?.pageSource?.source ?: "")
    }

    private fun setCameraDistance(view: View) {
        view.cameraDistance = 10000f
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The view is filled only when checkParam passes; null data or any blank required field
        // takes the run branch instead.
        swellData?.takeIf { checkParam() }?.let {
            viewBinding.superCouponSwellView.updateViewWithData(it)
        } ?: run {
            reportSentryForParamError(swellData)
            finishDialogFragment()
        }
    }

    /**
     * A null result returns early, so no fragment result is set and the dialog stays open.
     */
    override fun onCouponSwellFinish(swelledData: SuperCouponSwelledData?) {
        swelledData ?: return
        // The result is published before the flip starts, so the caller gets it even if the dialog
        // closes mid-animation.
        setFragmentResult(COUPON_SWELLED_CODE, bundleOf(COUPON_SWELLED_DATA to swelledData))
        viewBinding.superCouponSwelledView.updateViewWithData(swelledData)

        swellAnimatorSet = AnimatorSet().apply {
            // After a 200 ms delay the swell view turns 0 to 90 degrees in 200 ms, then the
            // swelled view swings -90, 20, -10, 0 in three 200 ms steps, about 1000 ms in all.
            playSequentially(startSwellViewRotationAnimator(), startSwelledViewRotationAnimator())
            startDelay = 200L
            start()
        }
    }

    override fun onCouponAlreadySwelled() {
        // The key is present with a null value, so the listener in newInstance calls
        // onCouponSwelled with "", null and false.
        setFragmentResult(COUPON_SWELLED_CODE, bundleOf(COUPON_SWELLED_DATA to null))
        finishDialogFragment()
    }

    /**
     * All three fields must be non-blank; restaurantId and pageSource are not checked.
     */
    private fun checkParam(): Boolean {
        return swellData?.couponPrice?.isNotNullOrEmptyOrBlank() == true
                && swellData?.couponId?.isNotNullOrEmptyOrBlank() == true
                && swellData?.maxSwellPrice?.isNotNullOrEmptyOrBlank() == true
    }

    /**
     * Flips the swell view out and then shows the swelled view in its place.
     * */
    private fun startSwellViewRotationAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            viewBinding.superCouponSwellView,
            "rotationY",
            0f, 90f
        ).apply {
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // At 90 degrees the swell view is edge-on, so swapping visibility here hides
                    // the switch; INVISIBLE keeps its layout space.
                    viewBinding.superCouponSwelledView.visibility = View.VISIBLE
                    viewBinding.superCouponSwellView.visibility = View.INVISIBLE
                    startSwelledViewRotationAnimator()
                }
            })
        }
    }

    /**
     * Flips the swelled view in, then starts its own animation.
     * */
    private fun startSwelledViewRotationAnimator(): AnimatorSet {
        return AnimatorSet().apply {
            val animatorSet = createSwelledAnimator(viewBinding.superCouponSwelledView)
            playSequentially(animatorSet)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Runs once the swelled view has settled at 0 degrees.
                    viewBinding.superCouponSwelledView.startAnimation()
                }
            })
        }
    }

    /**
     * Three linear steps overshoot to 20 degrees, swing back to -10 and settle at 0;
     * startPreAnimation fires when the first step reaches 20.
     */
    private fun createSwelledAnimator(view: View): List<Animator> {
        return mutableListOf<Animator>().apply {
            add(createObjectAnimator(view, "rotationY", floatArrayOf(-90f, 20f)).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewBinding.superCouponSwelledView.startPreAnimation()
                    }
                })
            })
            add(createObjectAnimator(view, "rotationY", floatArrayOf(20f, -10f)))
            add(createObjectAnimator(view, "rotationY", floatArrayOf(-10f, 0f)))
        }
    }

    /**
     * Builds a linear animator for the named property; the values array is spread as the
     * keyframes, with 200 ms by default.
     */
    private fun createObjectAnimator(
        view: View,
        propertyName: String,
        values: FloatArray,
        animatorDuration: Long = 200L
    ): ObjectAnimator {
        return ObjectAnimator().apply {
            target = view
            this.propertyName = propertyName
            setFloatValues(*values)
            duration = animatorDuration
            interpolator = LinearInterpolator()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the flip if it is still running before the reference is dropped.
        swellAnimatorSet?.apply {
            cancel()
        }
        swellAnimatorSet = null
    }

    companion object {

        private const val SUPER_COUPON_SWELL_DIALOG_FRAGMENT = "SUPER_COUPON_SWELL_DIALOG_FRAGMENT"

        private const val KEY_SWELL_DATA = "swellData"

        /**
         * Does nothing when fm is null; otherwise the listeners are tied to lifecycleOwner and
         * registered before the dialog is shown.
         */
        fun newInstance(fm: FragmentManager?, swellData: SuperCouponSwellData, lifecycleOwner: LifecycleOwner, listener: SuperCouponSwellListener? = null) {
            fm ?: return
            // Fires onUseCouponClicked only when couponId is non-null.
            fm.setFragmentResultListener(COUPON_USE_CODE, lifecycleOwner){ _: String, _: Bundle ->
                swellData.couponId?.let {
                    listener?.onUseCouponClicked(it)
                }
            }

            fm.setFragmentResultListener(COUPON_SWELLED_CODE, lifecycleOwner) { _, bundle ->
                if (bundle.containsKey(COUPON_SWELLED_DATA)) {
                    // Android 13 and later use the typed getParcelable overload; older versions
                    // use the deprecated untyped one.
                    var couponSwelledData: SuperCouponSwelledData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(COUPON_SWELLED_DATA, SuperCouponSwelledData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable(COUPON_SWELLED_DATA)
                    }

                    if (couponSwelledData == null) {
                        listener?.onCouponSwelled("", null, false)
                    } else {
                        // Data is dropped unless fixed and couponId are both non-blank, and then
                        // no callback is made at all, unlike the explicit null case.
                        couponSwelledData = couponSwelledData.takeIf { couponSwelledData.fixed.isNotNullOrEmptyOrBlank() && swellData.couponId.isNotNullOrEmptyOrBlank()}
                        couponSwelledData?.let {
                            listener?.onCouponSwelled(swellData.couponId!!, it, swellData.isDeityPackCoupon ?: false)
                        }
                    }
                }
            }
            val fragment = fm.fragmentFactory.instantiate(ClassLoader.getSystemClassLoader(), SuperCouponSwellDialogFragment::class.java.name) as SuperCouponSwellDialogFragment
            fragment.apply {
                // The key matches the property delegate on swellData, so the dialog reads back
                // this object.
                val bundle = bundleOf(KEY_SWELL_DATA to swellData)
                arguments = bundle
                // Shows the dialog even if the manager's state was already saved.
                this.showAllowingStateLoss(fm, SUPER_COUPON_SWELL_DIALOG_FRAGMENT)
            }
        }
    }

    /**
     * Sends the fields checkParam tests plus the page source, with missing values sent as empty
     * strings.
     */
    private fun reportSentryForParamError(swellData: SuperCouponSwellData?) {
        SentryMetrics.catchEvent("BusinessError", "SuperCouponSwellParamEmpty", "拉起膨胀弹窗参数异常", HashMap<String, Any>().apply {
            put("price", swellData?.couponPrice ?: "")
            put("couponId", swellData?.couponId ?: "")
            put("maxUpgradeToAmount", swellData?.maxSwellPrice ?: "")
            put("source", swellData?.pageSource ?: "")
        })
    }
}
