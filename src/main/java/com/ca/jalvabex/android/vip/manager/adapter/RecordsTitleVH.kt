package com.ca.jalvabex.android.vip.manager.adapter

import ca.jalvabex.android.login.databinding.VipManagerRecordsItemHeaderTitleLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * Records 显示title item View holder
 *
 */
class RecordsTitleVH(viewBinding: VipManagerRecordsItemHeaderTitleLayoutBinding) :
    FTQuickViewHolderCompat<VipManagerRecordsItemHeaderTitleLayoutBinding>(viewBinding)
