package com.ca.jalvabex.android.vip.manager.adapter

import ca.jalvabex.android.login.databinding.VipManagerRecordsItemHeaderRenewLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * 自动续订Tips显示 View holder
 *
 */
class RenewTipsVH(viewBinding: VipManagerRecordsItemHeaderRenewLayoutBinding)
    : FTQuickViewHolderCompat<VipManagerRecordsItemHeaderRenewLayoutBinding>(viewBinding)
