/*
 * Shows an order-creation card with two optional benefits, mobile protection and privacy
 * packaging. The user can toggle mobile protection and expand or collapse the content. initData
 * decides whether the card is visible and binds each benefit row, and click handlers then change
 * view state directly. The current selection lives in view state (selected flags and tag
 * visibility) and in a per-shipping-type cache. Subclasses read it back through the protected
 * query methods.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateBenefitInfoCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.model.common.PromptTipEntity
import com.ca.jalvabex.model.order.create.OrderBenefitStatusEnum
import com.ca.jalvabex.model.order.create.PreOrderBenefitDetailEntity
import com.ca.jalvabex.model.order.create.PreOrderBenefitEntity
import com.ca.jalvabex.model.order.create.isSelected

/**
 *
 * Description: 订单创建的利益模块
 *
 */
open class OrderCreateBenefitCardView : KTXSupportLinearLayoutCompat<OrderCreateBenefitInfoCardLayoutBinding, OrderCreateBenefitCardData> {

    /**
     * Remembers the user's mobile-protection choice for each shipping type, so a later initData
     * for that type keeps the choice instead of the entity status. Entries are dropped when the
     * benefit is missing or disabled. For example, selecting under type 2 stores SELECTED at key
     * 2, and rebinding type 2 with an UNSELECTED status still shows it as selected.
     */
    private val mStatusSparseArray = SparseArray<OrderBenefitStatusEnum>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createViewBinding(): OrderCreateBenefitInfoCardLayoutBinding {
        return OrderCreateBenefitInfoCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = VERTICAL

        val padding = dp2px(8)
        setPadding(padding, padding, padding, padding)

        viewBinding.llBenefitInfoContent.apply {
            background = shapeDrawable {
                cornerRadius = dp2px(10f)
                color = ContextCompat.getColor(context, R.color.common_color_FBFBFB)
            }
            // With dividers only between children, the 12dp-high shape below acts as a vertical
            // gap between the visible benefit rows.
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = shapeDrawable {
                setSize(-1, dp2px(12))
            }
        }

        viewBinding.groupMobileProtectionInfo.onNoDoubleClickListener {
            viewData?.benefit?.mobileProtection?.let {
                // The group's selected flag holds the current state, so the new state is its
                // inverse.
                val isSelected = !viewBinding.groupMobileProtectionInfo.isSelected
                changeMobileProtectionInfo(it, isSelected, viewData?.shippingType ?: 1)
                // Caching the choice by shipping type lets initMobileProtectionBenefit restore it
                // when new data is bound. The let only runs when viewData is non-null, so the
                // assertion holds here.
                mStatusSparseArray.put(viewData!!.shippingType, if (isSelected) OrderBenefitStatusEnum.SELECTED else OrderBenefitStatusEnum.UNSELECTED)
            }
        }

        viewBinding.groupMobileProtectionLabel.onNoDoubleClickListener {
            viewData?.benefit?.mobileProtection?.prompt?.let {
                showPromptDialog(it)
            }
        }

        viewBinding.groupPrivacyPackagingLabel.onNoDoubleClickListener {
            viewData?.benefit?.privacyPackaging?.prompt?.let {
                showPromptDialog(it)
            }
        }

        viewBinding.clBenefitInfoTitle.onNoDoubleClickListener {
            // The title's selected flag doubles as the expanded flag, so each tap flips the
            // content between shown and hidden.
            dispatchBenefitContentLayoutVisible(!viewBinding.clBenefitInfoTitle.isSelected)
        }
    }

    /**
     * Builds the dialog from the prompt's title, one item per content entry and a single
     * acknowledgement button.
     */
    private fun showPromptDialog(prompt: PromptTipEntity) {
        HintDialog.Builder(context.asActivity())
            .setTitle(prompt.title)
            .setItems(
                prompt.content?.map {
                    HintDialog.Builder.Item(it.title, it.content)
                }
            )
            .setButton(ContextCompat.getString(context, R.string.common_char_sequence_got_it))
            .show()
    }

    override fun initData(data: OrderCreateBenefitCardData?) {
        // Stays false when there is no data, no benefit, or neither benefit present, and the card
        // is then hidden.
        var isNeedVisible = false

        data?.benefit?.let { b ->
            b.takeIf { it.mobileProtection != null || it.privacyPackaging != null }?.let { benefit ->
                isNeedVisible = true
                visibility = View.VISIBLE

                // The title runs first because it sets the mobile tag's visibility by label only.
                // initMobileProtectionBenefit then overwrites that with the selected or disabled
                // state.
                initBenefitTitleView(benefit)

                initMobileProtectionBenefit(benefit.mobileProtection, data.shippingType)

                initPrivacyPackagingBenefit(benefit.privacyPackaging)
            }
        }

        if (!isNeedVisible) {
            visibility = View.GONE
        }
    }

    private fun initBenefitTitleView(benefitEntity: PreOrderBenefitEntity) {
        viewBinding.tvBenefitPrivacyPackagingTag.apply {
            text = StringBuilder()
                    .append(IconFonts.PRIVACY_PACKAGING.build(
                            color = "#2F3232", dp = 12))
                    .append(" ${benefitEntity.privacyPackaging?.label}")
                    .toString()
            // The privacy tag shows whenever the label is non-blank. isPrivacyPackagingSelected
            // reads this visibility as the selection.
            visibility = if (benefitEntity.privacyPackaging?.label.isNotNullOrEmptyOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        viewBinding.tvBenefitProtectionMobileTag.apply {
            text = StringBuilder()
                    .append(IconFonts.MOBILE_PROTECTION.build(color = "#2F3232", dp = 12))
                    .append(" ${benefitEntity.mobileProtection?.label}")
                    .toString()
            visibility = if (benefitEntity.mobileProtection?.label.isNotNullOrEmptyOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The expanded state is reset from isOpen on every bind, so a collapse made by the user
        // does not survive new data.
        dispatchBenefitContentLayoutVisible(benefitEntity.isOpen())
    }

    private fun initMobileProtectionBenefit(benefit: PreOrderBenefitDetailEntity?, shippingType: Int) {
        benefit?.takeIf {
            it.label.isNotNullOrEmptyOrBlank()
        }?.let {
            viewBinding.clMobileProtection.visibility = View.VISIBLE
            viewBinding.ivMobileProtectionExplain.visibility = if (it.prompt == null) View.GONE else View.VISIBLE

            viewBinding.tvMobileProtectionLabel.text = it.label
            viewBinding.tvBenefitMobileProtectionBottomDesc.apply {
                text = it.desc
                visibility = if (it.desc.isNotNullOrEmptyOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // A disabled benefit shows fixed text, hides the tag and forgets any cached choice, so
            // isMobileProtectionSelected reports null for it.
            if (it.isDisableSelect()) {
                viewBinding.groupMobileProtectionInfo.isEnabled = false
                viewBinding.tvBenefitMobileProtectionInfo.text = ContextCompat.getString(context, R.string.order_create_benefit_mobile_protection_disable_text)

                viewBinding.tvBenefitProtectionMobileTag.visibility = View.GONE

                mStatusSparseArray.remove(shippingType)
            } else {
                // A cached user choice for this shipping type wins over the entity's status. With
                // no entry, getStatus decides.
                val status = mStatusSparseArray[shippingType] ?: it.getStatus()
                changeMobileProtectionInfo(it, status.isSelected, shippingType)
            }
        } ?: kotlin.run {
            viewBinding.clMobileProtection.visibility = View.GONE

            mStatusSparseArray.remove(shippingType)
        }
    }

    private fun changeMobileProtectionInfo(benefit: PreOrderBenefitDetailEntity, isSelected: Boolean, shippingType: Int) {
        // Re-enables the group, because an earlier bind of a disabled benefit may have left it
        // disabled.
        viewBinding.groupMobileProtectionInfo.isEnabled = true
        viewBinding.groupMobileProtectionInfo.isSelected = isSelected
        viewBinding.tvBenefitMobileProtectionInfo.text = if (isSelected) {
            ContextCompat.getString(context, R.string.order_create_benefit_mobile_protection_select_text)
        } else {
            benefit.title
        }

        // The tag's visibility is the stored selection that isMobileProtectionSelected reads back,
        // so it must track isSelected exactly.
        viewBinding.tvBenefitProtectionMobileTag.visibility = when (isSelected) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun initPrivacyPackagingBenefit(benefit: PreOrderBenefitDetailEntity?) {
        benefit?.takeIf { it.label.isNotNullOrEmptyOrBlank() }?.let {
            viewBinding.clPrivacyPackaging.visibility = View.VISIBLE

            viewBinding.tvPrivacyPackagingLabel.text = it.label
            // Privacy packaging has no toggle. Its row only shows the label and title, and its
            // prompt opens from the label click.
            viewBinding.tvBenefitPrivacyPackagingInfo.text = it.title
        } ?: kotlin.run {
            viewBinding.clPrivacyPackaging.visibility = View.GONE
        }
    }

    private fun dispatchBenefitContentLayoutVisible(isSelected: Boolean) {
        viewBinding.llBenefitInfoContent.visibility = if (isSelected) View.VISIBLE else View.GONE
        viewBinding.clBenefitInfoTitle.isSelected = isSelected
    }

    /**
     * 查询手机保护的选中状态 True -- 选中， False --- 未选中， null  --- 不存在
     */
    protected fun isMobileProtectionSelected(): Boolean? {
        // Returns null when the card is hidden, the benefit is disabled, or its row is hidden.
        // Otherwise the tag visibility set by changeMobileProtectionInfo gives the answer.
        return if (visibility == View.VISIBLE) {
            if (viewData?.benefit?.mobileProtection?.isDisableSelect() == true ||
                viewBinding.clMobileProtection.visibility != View.VISIBLE) {
                null
            } else {
                viewBinding.tvBenefitProtectionMobileTag.visibility == View.VISIBLE
            }
        } else {
            null
        }
    }

    /**
     * 查询隐私包装的选中状态 True -- 选中， False --- 未选中， null  --- 不存在
     */
    protected fun isPrivacyPackagingSelected(): Boolean? {
        return if (visibility == View.VISIBLE) {
            // With no toggle, privacy packaging counts as selected whenever the card is visible
            // and its label is non-blank.
            viewBinding.tvBenefitPrivacyPackagingTag.visibility == View.VISIBLE
        } else {
            null
        }
    }
}
