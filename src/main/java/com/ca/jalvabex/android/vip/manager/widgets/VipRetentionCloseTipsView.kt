/*
 * Fills a title and a vertical list of text lines, and passes both through getFTHtmlFormatValue.
 * The rows come from VipRetentionTextAdapter, which is declared beside VipRetentionPrivilegeView
 * and shared by both views. initViews attaches the adapter once, and each initData call replaces
 * the title and all the rows.
 */
package com.ca.jalvabex.android.vip.manager.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.login.databinding.VipRetentionCloseTipsViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue

/**
 * 取消续费挽留弹窗：关闭后的注意事项标题与列表
 */
class VipRetentionCloseTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipRetentionCloseTipsViewBinding, VipRetentionPrivilegeViewModel>(context, attrs, defStyleAttr) {

    private val textAdapter = VipRetentionTextAdapter()

    override fun createViewBinding(): VipRetentionCloseTipsViewBinding {
        return VipRetentionCloseTipsViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.rvPrivilege.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = textAdapter
        }
    }

    override fun initData(data: VipRetentionPrivilegeViewModel?) {
        viewBinding.tvPrivilegeTitle.text = data?.title.getFTHtmlFormatValue()
        // Null data or a null list leaves the list empty, because setNewData clears before adding.
        textAdapter.setNewData(data?.privilegeList)
    }
}
