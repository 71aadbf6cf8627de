package com.ca.jalvabex.android.vip.manager.adapter

import ca.jalvabex.android.login.databinding.VipManagerRecordsItemStatusCardLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * 会员信息显示模块 View holder
 *
 */
class StatusCardVH(viewBinding: VipManagerRecordsItemStatusCardLayoutBinding)
    : FTQuickViewHolderCompat<VipManagerRecordsItemStatusCardLayoutBinding>(viewBinding)
