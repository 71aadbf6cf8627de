package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.customer.databinding.EnCategoryViewLayoutBinding

/**
 * The restaurant categories row of the English home: a title over a horizontal list of category
 * logos; a tap on one hands its link and position to the listener.
 */
class EnCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<EnCategoryViewLayoutBinding, EnCategoryModel>(context, attrs, defStyleAttr) {

    private var listener: EnCategoryListener? = null

    // Set in initViews, which runs in the constructor before property initializers.
    private lateinit var categoryAdapter: EnCategoryAdatper

    override fun createViewBinding(): EnCategoryViewLayoutBinding {
        return EnCategoryViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        categoryAdapter = EnCategoryAdatper()
        categoryAdapter.setOnItemClickListener { adapter, _, position ->
            listener?.onCategoryItemClick(adapter.getItem(position)?.link, position)
        }
        viewBinding.rvCategoryList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.rvCategoryList.adapter = categoryAdapter
    }

    override fun initData(data: EnCategoryModel?) {
        data ?: return
        viewBinding.tvCategoryTitle.isVisible = data.title.isNotNullOrEmptyOrBlank()
        viewBinding.tvCategoryTitle.text = data.title
        categoryAdapter.submitList(data.categoriesList)
    }

    fun setEnCategoryListener(listener: EnCategoryListener) {
        this.listener = listener
    }
}
