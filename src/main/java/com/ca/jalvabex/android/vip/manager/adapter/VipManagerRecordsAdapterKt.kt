/*
 * Holds the five listener objects that VipManagerRecordsAdapter registers, one per item type. Each
 * onCreate inflates its layout binding with attachToRoot set to false and wraps it in the matching
 * holder. Each onBind reads item.data and renders only when it has the expected type; otherwise,
 * including for a null item, it leaves the holder as it was. Text rows set a string on the binding
 * root, record rows delegate to RecordsItemVH.bindData, and the status card delegates to the root
 * view's updateViewWithData.
 */
@file:JvmName("VipManagerRecordsAdapterKt")

package com.ca.jalvabex.android.vip.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import ca.jalvabex.android.login.databinding.VipManagerRecordsItemFooterLayoutBinding
import ca.jalvabex.android.login.databinding.VipManagerRecordsItemHeaderRenewLayoutBinding
import ca.jalvabex.android.login.databinding.VipManagerRecordsItemHeaderTitleLayoutBinding
import ca.jalvabex.android.login.databinding.VipManagerRecordsItemLayoutBinding
import ca.jalvabex.android.login.databinding.VipManagerRecordsItemStatusCardLayoutBinding
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.app.p_user.vip.model.EffectiveData
import com.ca.jalvabex.customer.app.p_user.vip.model.VipRecordsData
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * As top-level vals, one instance of each listener serves every adapter that registers it; the
 * listeners keep no fields of their own.
 */
val recordsTitleVHItemAdapterListener = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, RecordsTitleVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecordsTitleVH {
        // Passing false lets the RecyclerView attach the view itself, while the parent still
        // supplies the layout params.
        val viewBinding =
            VipManagerRecordsItemHeaderTitleLayoutBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        return RecordsTitleVH(viewBinding)
    }

    override fun onBind(holder: RecordsTitleVH, position: Int, item: MultiTypeItemData<*>?) {
        //渲染页面
        val title = item?.data
        // Only String data is shown; any other value, or null, leaves the text as it was.
        if (title is String) {
            holder.viewBinding.root.text = title
        }
    }
}

val recordsItemVHItemAdapterListener = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, RecordsItemVH> {

    // This listener inflates through getInflater with parent.context, whereas the others use the
    // context passed in.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecordsItemVH {
        return RecordsItemVH(
            VipManagerRecordsItemLayoutBinding.inflate(
                getInflater(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBind(holder: RecordsItemVH, position: Int, item: MultiTypeItemData<*>?) {
        //渲染页面
        val data = item?.data
        // Record rows need VipRecordsData, and bindData then sets every view's text and
        // visibility.
        if (data is VipRecordsData) {
            holder.bindData(data)
        }
    }

}

val statusCardVHItemAdapterListener = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, StatusCardVH> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): StatusCardVH {
        return StatusCardVH(
            VipManagerRecordsItemStatusCardLayoutBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBind(holder: StatusCardVH, position: Int, item: MultiTypeItemData<*>?) {
        //渲染页面
        val data = item?.data
        // Status-card rows need EffectiveData, which is handed to the root view for rendering.
        if (data is EffectiveData) {
            holder.viewBinding.root.updateViewWithData(data)
        }
    }
}

val renewTipsVHItemAdapterListener = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, RenewTipsVH> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RenewTipsVH {
        return RenewTipsVH(
            VipManagerRecordsItemHeaderRenewLayoutBinding.inflate(LayoutInflater.from(context),
                parent,
                false)
        )
    }

    override fun onBind(holder: RenewTipsVH, position: Int, item: MultiTypeItemData<*>?) {
        //渲染页面
        val renTip = item?.data
        // Follows the same String-only rule as the title row.
        if (renTip is String) {
            holder.viewBinding.root.text = renTip
        }
    }
}

val footerTipsVHItemAdapterListener = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, FooterTipsVH> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FooterTipsVH {
        return FooterTipsVH(
            VipManagerRecordsItemFooterLayoutBinding.inflate(LayoutInflater.from(context),
                parent,
                false)
        )
    }

    override fun onBind(holder: FooterTipsVH, position: Int, item: MultiTypeItemData<*>?) {
        //渲染页面
        val footerTip = item?.data
        // Follows the same String-only rule; other data leaves the footer text unchanged.
        if (footerTip is String) {
            holder.viewBinding.root.text = footerTip
        }
    }
}
