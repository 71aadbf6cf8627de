package com.ca.jalvabex.android.vip.manager.adapter

import ca.jalvabex.android.login.databinding.VipManagerRecordsItemFooterLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * 底部Tips View holder
 *
 */
class FooterTipsVH(viewBinding: VipManagerRecordsItemFooterLayoutBinding) :
    FTQuickViewHolderCompat<VipManagerRecordsItemFooterLayoutBinding>(viewBinding)
