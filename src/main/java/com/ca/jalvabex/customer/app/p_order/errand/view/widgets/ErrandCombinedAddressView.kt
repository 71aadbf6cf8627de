/*
 * Shows a pickup and a delivery address row inside a MotionLayout and swaps their roles when the
 * errand type changes. The two row views stay in fixed top and bottom slots, while the
 * pickupAddressView and deliveryAddressView fields are swapped, along with each row's address
 * type, once a transition completes. currentErrandType picks which row is the main one that
 * receives located or recommended addresses. When both rows hold data, the complete callback gets
 * the pair, and the divider lines and swap icon are shown, but only after setFromPreOrderPage has
 * been called.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout

import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandAddressClickListener
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAddressData
import com.ca.jalvabex.customer.databinding.ErrandAddressCombinedViewLayoutBinding
import com.ca.jalvabex.model.user.UserAddressModel

/**
 * description 同时展示 pickup & delivery 两个地址，并实现切换的view
 */
class ErrandCombinedAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportFrameLayout<ErrandAddressCombinedViewLayoutBinding, ErrandAddressViewData>(
    context,
    attrs,
    defStyleAttr
), IRequestErrandParamsChecker {

    private var changeErrandTypeBlock: (() -> Unit)? = null
    private var addressClickListener: OnErrandAddressClickListener? = null
    /**
     * Called with (pickup, delivery) data each time an update leaves both rows filled.
     */
    private var combinedAddressDataCompleteBlock: ((Pair<ErrandAddressViewData, ErrandAddressViewData>) -> Unit)? =
        null

    /**
     * Flipped only in onTransitionCompleted, so it stays at the old value while the animation
     * runs.
     */
    var currentErrandType: ErrandType = ErrandType.DELIVERY

    private var isPreOrderPage = false

    /**
     * These hold role, not position: after each swap, pickupAddressView may be the bottom row.
     */
    private var pickupAddressView = viewBinding.addressTop
    private var deliveryAddressView = viewBinding.addressBottom

    override fun createViewBinding(): ErrandAddressCombinedViewLayoutBinding {
        return ErrandAddressCombinedViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun initViews() {
        setPadding(12.dp2px(), 0, 12.dp2px(), 0)
        viewBinding.addressTop.apply {
            // Initial layout: the top row is pickup and the bottom row is delivery, which matches
            // the DELIVERY start state.
            updateViewWithData(ErrandAddressViewData(ErrandAddressType.PICKUP_ADDRESS))
            setOnAddressClickListener {
                addressClickListener?.onAddressClick(it)
            }
            this@ErrandCombinedAddressView.pickupAddressView = this@apply
        }
        viewBinding.addressBottom.apply {
            updateViewWithData(ErrandAddressViewData(ErrandAddressType.DELIVERY_ADDRESS))
            setOnAddressClickListener {
                addressClickListener?.onAddressClick(it)
            }
            this@ErrandCombinedAddressView.deliveryAddressView = this@apply
        }
        viewBinding.mlLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                // 切换中，暂时将两条线条隐藏
                hideLineView()
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {

            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Types are swapped before the references so that each row's type follows its new
                // position; the refs then point at the rows now holding those types.
                val deliveryType = deliveryAddressView.getAddressType()
                val pickupType = pickupAddressView.getAddressType()
                pickupAddressView.setAddressType(deliveryType)
                deliveryAddressView.setAddressType(pickupType)

                val temp = deliveryAddressView
                deliveryAddressView = pickupAddressView
                pickupAddressView = temp

                // The explicit checks leave any other ErrandType value unchanged.
                if (currentErrandType == ErrandType.DELIVERY) {
                    currentErrandType = ErrandType.PICKUP
                } else if (currentErrandType == ErrandType.PICKUP) {
                    currentErrandType = ErrandType.DELIVERY
                }
                showLineView()

                // Runs after the type, references and lines are updated, so the callback sees the
                // new state.
                this@ErrandCombinedAddressView.changeErrandTypeBlock?.invoke()
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
            }
        })
        // The target is read from currentErrandType, so a tap during a running transition still
        // targets the same end state.
        viewBinding.ivChangeAddress.onNoDoubleClickListener {
            val targetType = when (this.currentErrandType) {
                ErrandType.PICKUP -> ErrandType.DELIVERY
                ErrandType.DELIVERY -> ErrandType.PICKUP
            }
            changeErrandType(targetType)
        }
    }

    override fun initData(data: ErrandAddressViewData?) {
        // Routes by the data's type to the row that currently holds that role; null data only
        // refreshes the lines.
        data?.let { model ->
            when (model.type) {
                ErrandAddressType.PICKUP_ADDRESS -> {
                    pickupAddressView.updateViewWithData(model)
                }
                ErrandAddressType.DELIVERY_ADDRESS -> {
                    deliveryAddressView.updateViewWithData(model)
                }
            }
        }

        showLineView()
    }

    /**
     * 设置地址切换监听
     */
    fun setChangeErrandTypeBlock(block: (() -> Unit)?) {
        this.changeErrandTypeBlock = block
    }

    /**
     * 切换 delivery & pickup
     */
    fun changeErrandType(errandType: ErrandType) {
        // Only the MotionLayout is driven here; the type itself changes when the transition
        // completes. For example, PICKUP runs transitionToEnd.
        if (errandType == this.currentErrandType) {
            return
        }
        when (errandType) {
            ErrandType.PICKUP -> viewBinding.mlLayout.transitionToEnd()
            ErrandType.DELIVERY -> viewBinding.mlLayout.transitionToStart()
        }
    }

    /**
     * 设置定位失败状态
     */
    fun setErrorGeoAddress() {
        currentMainAddressView().setErrorGeoAddress()
    }

    /**
     * 更新用户地址簿中选择的地址
     */
    fun updateAddressView(addressData: UserAddressModel, type: ErrandAddressType) {
        // The lookup only checks that a row has this type; the data then goes through this view's
        // own updateViewWithData, keyed by type.
        getAddressViewWithType(type) ?: return
        updateViewWithData(
            ErrandAddressViewData(
                type, ErrandAddressData(
                    addressData.addressId,
                    addressData.latitude,
                    addressData.longitude,
                    addressData.businessAddress,
                    "${addressData.name} ${addressData.mobile}"
                )
            )
        )

        checkCombinedAddressNotNull()
    }

    /**
     * Reads the fixed top and bottom bindings, so the match uses the types as they stand after any
     * swaps.
     */
    private fun getAddressViewWithType(addressType: ErrandAddressType): ErrandSingleAddressView? {
        return if (viewBinding.addressTop.getAddressType() == addressType) {
            viewBinding.addressTop
        } else if (viewBinding.addressBottom.getAddressType() == addressType) {
            viewBinding.addressBottom
        } else {
            null
        }
    }

    /**
     * 更新 pickup or delivery
     */
    fun updateRecommendAddress(addressData: ErrandAddressData) {
        // The recommended address takes the main row's current type, so it fills pickup in
        // DELIVERY mode and delivery in PICKUP mode.
        val  view = currentMainAddressView()
        view.updateViewWithData(
            ErrandAddressViewData(
                view.getAddressType(),
                ErrandAddressData(
                    addressData.addressId,
                    addressData.lat,
                    addressData.lng,
                    addressData.fullAddress,
                    addressData.contact
                )
            )
        )
        checkCombinedAddressNotNull()

    }

    /**
     * 当前重点突出的地址
     * pickup -> delivery
     * delivery -> pickup
     */
    fun currentMainAddressView(): ErrandSingleAddressView {
        // DELIVERY maps to the pickup row and PICKUP maps to the delivery row, as the doc above
        // lists.
        return when (currentErrandType) {
            ErrandType.PICKUP -> deliveryAddressView
            ErrandType.DELIVERY -> pickupAddressView
        }
    }

    fun setOnErrandAddressClickListener(listener: OnErrandAddressClickListener) {
        this.addressClickListener = listener
    }

    /**
     * 当前重点突出的地址不为空
     */
    fun checkMainAddressNotNull(): Boolean {
        return currentMainAddressView().isNotNullData()
    }

    /**
     * 当前重点突出的地址为空时，需要显示的提示语
     */
    fun getAddressNullTips() = currentMainAddressView().getAddressHintText()

    /**
     * pickup & delivery 两个地址的数据
     */
    fun getCombinedAddressData(): Pair<ErrandAddressViewData, ErrandAddressViewData> {
        // Ordered by role, not position; both rows must already have viewData or the !! throws.
        return Pair(pickupAddressView.viewData!!, deliveryAddressView.viewData!!)
    }

    /**
     * 两个地址都不为空时
     */
    private fun isCombinedAddressAllNull(): Boolean {
        // Despite its name, this returns true only when both rows have data.
        return (pickupAddressView.isNotNullData() && deliveryAddressView.isNotNullData())
    }

    private fun checkCombinedAddressNotNull() {
        if (isCombinedAddressAllNull()) {
            combinedAddressDataCompleteBlock?.invoke(getCombinedAddressData())
        }
        // Runs whether or not the callback fired, so the lines follow the current fill state.
        showLineView()
    }

    fun setCombinedAddressDataCompleteListener(block: (Pair<ErrandAddressViewData, ErrandAddressViewData>) -> Unit) {
        this.combinedAddressDataCompleteBlock = block
    }

    /**
     * 重置地址信息
     */
    fun resetAddressViews() {
        // Clears the data but keeps each row's current type; the lines are not refreshed here.
        pickupAddressView.updateViewWithData(ErrandAddressViewData(type = pickupAddressView.getAddressType()))
        deliveryAddressView.updateViewWithData(ErrandAddressViewData(type = deliveryAddressView.getAddressType()))
    }

    /**
     * 显示定位状态
     */
    fun setMainAddressPositingStyle() {
        currentMainAddressView().setPositioningStyle()
    }

    /**
     * The contact view comes from the main row, so it changes with the errand type.
     */
    fun getContactView(): View = currentMainAddressView().getContactView()

    private fun showLineView() {
        // Both the pre-order flag and two filled rows are required; otherwise everything is
        // hidden.
        if (isPreOrderPage && isCombinedAddressAllNull()) {
            viewBinding.apply {
                vLineMiddle.isVisible = true
                ivChangeAddress.isVisible = true
                vLineBottom.isVisible = true
            }
        } else {
            hideLineView()
        }
    }

    private fun hideLineView() {
        viewBinding.apply {
            // The middle line stays invisible and keeps its space, while the icon and bottom line
            // are removed from the layout.
            vLineMiddle.isInvisible = true
            ivChangeAddress.isGone = true
            vLineBottom.isGone = true
        }
    }

    fun setFromPreOrderPage() {
        // Sets only the flag; the lines appear at the next showLineView call.
        isPreOrderPage = true
    }

    override fun predicate(block: (View) -> Unit): Boolean {
        // Checks the MotionLayout children that implement the checker in ascending priority order
        // and stops at the first whose predicate returns true, so later children are never asked.
        // It returns true if any child matched.
        return viewBinding.mlLayout.children
            .filter { it is IRequestErrandParamsChecker }
            .map { it as IRequestErrandParamsChecker }
            .sortedBy { it.priority() }
            .firstOrNull { it.predicate(block) } != null
    }

}
