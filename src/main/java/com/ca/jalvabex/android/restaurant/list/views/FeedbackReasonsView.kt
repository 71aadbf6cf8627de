/*
 * A panel listing reasons a user can give for disliking an item. The back icon asks the listener
 * to return to the function panel, and tapping a reason sends that reason's key. The base class
 * inflates the binding and calls initViews. initData then fills the adapter from the module.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.restaurant.databinding.FeedbackReasonsViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.restaurant.list.adapter.FeedbackReasonsAdapter
import com.ca.jalvabex.model.restaurant.list.FeedbackReasonsModule

/**
 * 不喜欢原因面板：返回键回到功能面板，点选一条原因后以其 key 提交
 */
class FeedbackReasonsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<FeedbackReasonsViewLayoutBinding, FeedbackReasonsModule>(context, attrs, defStyleAttr) {

    /**
     * Read at click time; taps made while it is null do nothing.
     */
    private var listener: FeedbackReasonsListener? = null

    // Made in initViews: the base class calls it from its constructor, before this class's fields are set
    private lateinit var reasonsAdapter: FeedbackReasonsAdapter

    override fun createViewBinding(): FeedbackReasonsViewLayoutBinding {
        return FeedbackReasonsViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        reasonsAdapter = FeedbackReasonsAdapter()
        viewBinding.ivReasonsBack.onNoDoubleClickListener {
            listener?.changeToFunctionView()
        }
        viewBinding.rvRessonsList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvRessonsList.adapter = reasonsAdapter
        reasonsAdapter.setOnItemClickListener { adapter, _, position ->
            val key = adapter.getItem(position)?.key ?: return@setOnItemClickListener
            listener?.sendReason(key)
        }
    }

    override fun initData(data: FeedbackReasonsModule?) {
        // Null entries are removed. A null module or a null list passes null to submitList.
        reasonsAdapter.submitList(data?.reasonsList?.filterNotNull())
    }

    fun setFeedbackReasonsListener(listener: FeedbackReasonsListener?) {
        this.listener = listener
    }
}
