/*
 * Fills a RecyclerView with benefit entries, drawing each one with one of eleven custom widget
 * views picked by the entry's view type. getItemViewType asks each MemberBenefitInfoV2 for its
 * type number. onCreateViewHolder maps that number to a holder that wraps a new widget built with
 * the adapter's context. onBindViewHolder then switches on the holder's type and casts the entry's
 * privilegeDetailInfo to the model that widget expects. Callers replace the whole list through
 * setNewData, which refreshes every row.
 */
package com.ca.jalvabex.android.vip.detail.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitAdBannerView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitBirthdayGiftView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitConsumptionFundView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitItemAdView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitItemCommonView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitItemCouponView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitItemFreeChargeBannerView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitItemFreeChargeGoodsView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitItemJumpLinkView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitItemShowLabelView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitPremiumDeliveryView
import com.ca.jalvabex.model.vip.MemberBenefitAdBannerInfo
import com.ca.jalvabex.model.vip.MemberBenefitAdInfo
import com.ca.jalvabex.model.vip.MemberBenefitBirthdayGiftInfo
import com.ca.jalvabex.model.vip.MemberBenefitCommonInfo
import com.ca.jalvabex.model.vip.MemberBenefitConsumptionFundInfo
import com.ca.jalvabex.model.vip.MemberBenefitCouponInfo
import com.ca.jalvabex.model.vip.MemberBenefitFreeChargeBannerInfo
import com.ca.jalvabex.model.vip.MemberBenefitFreeChargeGoodsInfo
import com.ca.jalvabex.model.vip.MemberBenefitInfoV2
import com.ca.jalvabex.model.vip.MemberBenefitJumpLinkInfo
import com.ca.jalvabex.model.vip.MemberBenefitPremiumDeliveryInfo
import com.ca.jalvabex.model.vip.MemberBenefitShowLabelInfo
import com.ca.jalvabex.model.vip.MemberBenefitType

/**
 * The context is passed to every widget constructor in onCreateViewHolder; because it is a var,
 * assigning a new one affects only holders created afterwards.
 */
class MemberDetailBenefitAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only setNewData changes this list; addAll copies the caller's entries into it, so later
     * changes to the caller's own list are not seen until setNewData runs again.
     */
    private val memberDetailBenefitList = mutableListOf<MemberBenefitInfoV2>()

    /**
     * The viewType here is the value returned by getItemViewType, so each branch must use the same
     * MemberBenefitType numbers that onBindViewHolder checks. Widgets are built from the adapter's
     * context rather than from the parent. A number with no branch falls to the show-label holder
     * so creation still returns a holder, but onBindViewHolder has no branch for that number, so
     * the row keeps whatever the fresh widget shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MemberBenefitType.BENEFIT_SHOW_LABEL.type -> MemberDetailBenefitShowLabelViewHolder(MemberDetailBenefitItemShowLabelView(context))
            MemberBenefitType.BENEFIT_JUMP_LINK.type -> MemberDetailBenefitJumpLinkViewHolder(MemberDetailBenefitItemJumpLinkView(context))
            MemberBenefitType.BENEFIT_COMMON.type -> MemberDetailBenefitCommonViewHolder(MemberDetailBenefitItemCommonView(context))
            MemberBenefitType.BENEFIT_COUPONS.type -> MemberDetailBenefitCouponViewHolder(MemberDetailBenefitItemCouponView(context))
            MemberBenefitType.BENEFIT_ADS.type -> MemberDetailBenefitAdsViewHolder(MemberDetailBenefitItemAdView(context))
            MemberBenefitType.BENEFIT_BIRTHDAY_GIFT.type -> MemberDetailBenefitBirthdayGiftViewHolder(MemberDetailBenefitBirthdayGiftView(context))
            MemberBenefitType.BENEFIT_PREMIUM_DELIVERY.type -> MemberDetailBenefitPremiumDeliveryViewHolder(MemberDetailBenefitPremiumDeliveryView(context))
            MemberBenefitType.BENEFIT_VOUCHER_FREE.type -> MemberDetailBenefitItemFreeChargeGoodsViewHolder(MemberDetailBenefitItemFreeChargeGoodsView(context))
            MemberBenefitType.BENEFIT_BANNER.type -> MemberDetailBenefitItemFreeChargeBannerViewHolder(MemberDetailBenefitItemFreeChargeBannerView(context))
            MemberBenefitType.BENEFIT_AD_BANNER.type -> MemberDetailBenefitAdBannerViewHolder(MemberDetailBenefitAdBannerView(context))
            MemberBenefitType.BENEFIT_JUMP_CASHBACK.type -> MemberDetailBenefitConsumptionFundViewHolder(MemberDetailBenefitConsumptionFundView(context))
            else -> MemberDetailBenefitShowLabelViewHolder(MemberDetailBenefitItemShowLabelView(context))
        }
    }

    /**
     * Passing null or an empty list leaves the adapter empty. For example, setNewData(null) after
     * five entries makes getItemCount return 0 and the list show nothing.
     */
    fun setNewData(list: List<MemberBenefitInfoV2>?) {
        memberDetailBenefitList.clear()
        if (!list.isNullOrEmpty())
            memberDetailBenefitList.addAll(list)
        // No diff is computed, so every visible row is rebound and item animations are not run.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return memberDetailBenefitList.size
    }

    /**
     * The holder cast works because RecyclerView hands back a holder created for the same view
     * type that getItemViewType gave this position. The privilegeDetailInfo cast instead depends
     * on the model: if an entry's view type and its detail object's class disagree, the cast
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = memberDetailBenefitList[position]
        when (holder.itemViewType) {
            // For a show-label entry, privilegeDetailInfo must be a MemberBenefitShowLabelInfo.
            MemberBenefitType.BENEFIT_SHOW_LABEL.type -> {
                (holder as MemberDetailBenefitShowLabelViewHolder)
                    .benefitShowLabelView.updateViewWithData(data.privilegeDetailInfo as MemberBenefitShowLabelInfo)
            }
            // For a jump-link entry, privilegeDetailInfo must be a MemberBenefitJumpLinkInfo.
            MemberBenefitType.BENEFIT_JUMP_LINK.type -> {
                (holder as MemberDetailBenefitJumpLinkViewHolder)
                    .benefitJumpLinkView.updateViewWithData(data.privilegeDetailInfo as MemberBenefitJumpLinkInfo)
            }
            // For a common entry, privilegeDetailInfo must be a MemberBenefitCommonInfo.
            MemberBenefitType.BENEFIT_COMMON.type -> {
                (holder as MemberDetailBenefitCommonViewHolder)
                    .benefitCommonView.updateViewWithData(data.privilegeDetailInfo as MemberBenefitCommonInfo)
            }
            // For a coupons entry, privilegeDetailInfo must be a MemberBenefitCouponInfo.
            MemberBenefitType.BENEFIT_COUPONS.type -> {
                (holder as MemberDetailBenefitCouponViewHolder)
                    .benefitCouponView.updateViewWithData(data.privilegeDetailInfo as MemberBenefitCouponInfo)
            }
            // For an ads entry, privilegeDetailInfo must be a MemberBenefitAdInfo.
            MemberBenefitType.BENEFIT_ADS.type -> {
                (holder as MemberDetailBenefitAdsViewHolder)
                    .benefitAdsView.updateViewWithData(data.privilegeDetailInfo as MemberBenefitAdInfo)
            }
            // For a birthday-gift entry, privilegeDetailInfo must be a
            // MemberBenefitBirthdayGiftInfo.
            MemberBenefitType.BENEFIT_BIRTHDAY_GIFT.type -> {
                (holder as MemberDetailBenefitBirthdayGiftViewHolder)
                    .benefitBirthdayView.updateViewWithData(data.privilegeDetailInfo as MemberBenefitBirthdayGiftInfo)
            }
            // For a premium-delivery entry, privilegeDetailInfo must be a
            // MemberBenefitPremiumDeliveryInfo.
            MemberBenefitType.BENEFIT_PREMIUM_DELIVERY.type -> {
                (holder as MemberDetailBenefitPremiumDeliveryViewHolder)
                    .benefitPremiumDeliveryView.updateViewWithData(data.privilegeDetailInfo as MemberBenefitPremiumDeliveryInfo)
            }
            // BENEFIT_VOUCHER_FREE is drawn by the free-charge goods widget, so its detail must be
            // a MemberBenefitFreeChargeGoodsInfo.
            MemberBenefitType.BENEFIT_VOUCHER_FREE.type -> {
                (holder as MemberDetailBenefitItemFreeChargeGoodsViewHolder)
                    .freeChargeGoodsView.updateViewWithData(data.privilegeDetailInfo as MemberBenefitFreeChargeGoodsInfo)
            }
            // BENEFIT_BANNER is drawn by the free-charge banner widget and expects a
            // MemberBenefitFreeChargeBannerInfo.
            MemberBenefitType.BENEFIT_BANNER.type -> {
                (holder as MemberDetailBenefitItemFreeChargeBannerViewHolder)
                    .freeChargeBannerView.updateViewWithData(data.privilegeDetailInfo as MemberBenefitFreeChargeBannerInfo)
            }
            // This widget is updated through updateView rather than updateViewWithData, unlike the
            // other ten branches.
            MemberBenefitType.BENEFIT_AD_BANNER.type -> {
                (holder as MemberDetailBenefitAdBannerViewHolder)
                    .benefitAdBannerView.updateView(data.privilegeDetailInfo as MemberBenefitAdBannerInfo)
            }
            // BENEFIT_JUMP_CASHBACK is drawn by the consumption-fund widget and expects a
            // MemberBenefitConsumptionFundInfo.
            MemberBenefitType.BENEFIT_JUMP_CASHBACK.type -> {
                (holder as MemberDetailBenefitConsumptionFundViewHolder)
                    .benefitConsumptionFundView.updateViewWithData(data.privilegeDetailInfo as MemberBenefitConsumptionFundInfo)
            }
        }
    }

    /**
     * The model decides the type. For example, an entry whose getViewType returns
     * MemberBenefitType.BENEFIT_COUPONS.type gets a coupon holder, and its privilegeDetailInfo
     * must be a MemberBenefitCouponInfo.
     */
    override fun getItemViewType(position: Int): Int {
        return memberDetailBenefitList[position].getViewType()
    }

    /**
     * Layout params are set once, when the holder is constructed and before RecyclerView attaches
     * the view. This makes every row as wide as the list and as tall as its content; a recycled
     * holder keeps these params.
     */
    abstract inner class BaseMemberDetailBenefitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Each holder subclass keeps its widget under that widget's own type, so onBindViewHolder can
     * call the widget's update method after one cast of the holder. Being inner classes, the
     * holders also keep a reference to the adapter.
     */
    inner class MemberDetailBenefitShowLabelViewHolder(val benefitShowLabelView: MemberDetailBenefitItemShowLabelView) : BaseMemberDetailBenefitViewHolder(benefitShowLabelView)
    inner class MemberDetailBenefitJumpLinkViewHolder(val benefitJumpLinkView: MemberDetailBenefitItemJumpLinkView) : BaseMemberDetailBenefitViewHolder(benefitJumpLinkView)
    inner class MemberDetailBenefitCommonViewHolder(val benefitCommonView: MemberDetailBenefitItemCommonView) : BaseMemberDetailBenefitViewHolder(benefitCommonView)
    inner class MemberDetailBenefitCouponViewHolder(val benefitCouponView: MemberDetailBenefitItemCouponView) : BaseMemberDetailBenefitViewHolder(benefitCouponView)
    inner class MemberDetailBenefitAdsViewHolder(val benefitAdsView: MemberDetailBenefitItemAdView) : BaseMemberDetailBenefitViewHolder(benefitAdsView)
    inner class MemberDetailBenefitBirthdayGiftViewHolder(val benefitBirthdayView: MemberDetailBenefitBirthdayGiftView) : BaseMemberDetailBenefitViewHolder(benefitBirthdayView)
    inner class MemberDetailBenefitPremiumDeliveryViewHolder(val benefitPremiumDeliveryView: MemberDetailBenefitPremiumDeliveryView) : BaseMemberDetailBenefitViewHolder(benefitPremiumDeliveryView)
    inner class MemberDetailBenefitItemFreeChargeGoodsViewHolder(val freeChargeGoodsView: MemberDetailBenefitItemFreeChargeGoodsView) : BaseMemberDetailBenefitViewHolder(freeChargeGoodsView)
    inner class MemberDetailBenefitItemFreeChargeBannerViewHolder(val freeChargeBannerView: MemberDetailBenefitItemFreeChargeBannerView) : BaseMemberDetailBenefitViewHolder(freeChargeBannerView)
    inner class MemberDetailBenefitAdBannerViewHolder(val benefitAdBannerView: MemberDetailBenefitAdBannerView) : BaseMemberDetailBenefitViewHolder(benefitAdBannerView)
    inner class MemberDetailBenefitConsumptionFundViewHolder(val benefitConsumptionFundView: MemberDetailBenefitConsumptionFundView) : BaseMemberDetailBenefitViewHolder(benefitConsumptionFundView)
}
