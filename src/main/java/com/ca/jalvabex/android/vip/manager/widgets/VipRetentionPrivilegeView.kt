/*
 * Shows a retention section: an HTML-formatted title above a vertical list. It also declares
 * VipRetentionTextAdapter, the plain RecyclerView adapter that both retention views use. The
 * adapter keeps its own copy of the strings, and rebuilds every row when a new list is set.
 */
package com.ca.jalvabex.android.vip.manager.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.login.databinding.VipRetentionPrivilegeViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue

/**
 * 取消续费挽留弹窗：会员权益标题与权益列表
 */
class VipRetentionPrivilegeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipRetentionPrivilegeViewBinding, VipRetentionPrivilegeViewModel>(context, attrs, defStyleAttr) {

    private val textAdapter = VipRetentionTextAdapter()

    override fun createViewBinding(): VipRetentionPrivilegeViewBinding {
        return VipRetentionPrivilegeViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.rvPrivilege.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = textAdapter
        }
    }

    override fun initData(data: VipRetentionPrivilegeViewModel?) {
        viewBinding.tvPrivilegeTitle.text = data?.title.getFTHtmlFormatValue()
        textAdapter.setNewData(data?.privilegeList)
    }
}

/**
 * 挽留文案列表：每行一段文案（支持html）
 */
internal class VipRetentionTextAdapter : RecyclerView.Adapter<VipRetentionTextAdapter.Holder>() {

    /**
     * A copy owned by the adapter, so later changes to the caller's list do not reach the rows.
     */
    private val textList = ArrayList<String>()

    fun setNewData(list: List<String>?) {
        textList.clear()
        list?.let { textList.addAll(it) }
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Each row is a TextView created in code, with no XML layout; the LinearLayoutManager gives it
     * default wrap-content layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun getItemCount(): Int = textList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The HTML formatting runs on each bind, not once when the list is set.
        holder.textView.text = textList[position].getFTHtmlFormatValue()
    }

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
