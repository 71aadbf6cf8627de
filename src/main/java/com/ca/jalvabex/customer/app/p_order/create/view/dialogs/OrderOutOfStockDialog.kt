/*
 * Shows a full-width, bottom-anchored dialog that lists out-of-stock handling options and sends
 * the tapped option back to the calling screen. A caller passes a PreOrderOutOfStockEntity to
 * showOutOfStockDialog, which stores it in the fragment arguments. The data property reads it
 * back, and initData hands its selected value and option list to the inner adapter. Each row's
 * click passes that row's PreOrderOutOfStockInfo to a block that posts it as a fragment result
 * under KEY_RESULT. The adapter and its holders share one option list and selected value, so
 * updateDataList must run before any row can show a selection.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderCreateOutOfStockDialogItemLayoutBinding
import com.ca.jalvabex.customer.databinding.OrderCreateOutOfStockDialogLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderOutOfStockEntity
import com.ca.jalvabex.model.order.create.PreOrderOutOfStockInfo

/**
 * 库存不足时底部弹窗，点击每个单选框时都会关闭当前页面
 */
class OrderOutOfStockDialog :
    KTXSupportBaseDialogFragment<OrderCreateOutOfStockDialogLayoutBinding, OrderOutOfStockDialogPresenter>() {
    companion object {
        private const val TAG = "out_of_stock"
        const val KEY_INTENT = "key_intent"
        const val KEY_RESULT = "result_key"
        fun showOutOfStockDialog(
            fragmentManager: FragmentManager,
            data: PreOrderOutOfStockEntity
        ) {
            val dialog = OrderOutOfStockDialog()
            dialog.arguments = bundleOf(
                KEY_INTENT to data,
            )
            dialog.showAllowingStateLoss(fragmentManager, TAG)
        }
    }

    private val data: PreOrderOutOfStockEntity? by IntentParcelableProperty(KEY_INTENT)
    /**
     * The tapped option goes into the result bundle under KEY_INTENT, the same key used for the
     * arguments, so listeners of KEY_RESULT on parentFragmentManager read it from there.
     */
    private val adapter = OutOfStockListAdapter().apply {
        setOnItemClickBlock {
            parentFragmentManager.setFragmentResult(KEY_RESULT, bundleOf(KEY_INTENT to it))
            dismissAllowingStateLoss()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderCreateOutOfStockDialogLayoutBinding {
        return OrderCreateOutOfStockDialogLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<OrderOutOfStockDialogPresenter> {
        return IPresenter.Factory { OrderOutOfStockDialogPresenter() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.ivClose.onNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        val context = viewBinding.outOfStockList.context
        viewBinding.outOfStockList.layoutManager = LinearLayoutManager(context)
        viewBinding.outOfStockList.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the argument is missing, data is null, so the list is cleared to zero rows and the
        // title is set to null instead of failing.
        adapter.updateDataList(data?.selectedValue, data?.outOfStockInfo)
        viewBinding.tvTitle.text = data?.title
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        //设置样式
        setStyle(
            STYLE_NO_TITLE,
            R.style.OrderTipDialogFragmentStyle
        )
    }

    /**
     * MATCH_PARENT width, WRAP_CONTENT height and bottom gravity make a full-width sheet sized to
     * its rows. Clearing the window, decor and status bar backgrounds leaves only the layout's own
     * background visible.
     */
    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        val window = dialog?.window
        val attributes = window?.attributes
        //宽度铺满屏幕，高度自适应
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing the attributes back is the step that applies the changed width and height to the
        // window.
        dialog?.window?.attributes = attributes
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.statusBarColor = Color.TRANSPARENT
    }

    private inner class OutOfStockListAdapter :
        RecyclerView.Adapter<OutOfStockListAdapter.Holder>() {
        private val outOfStockInfo = mutableListOf<PreOrderOutOfStockInfo>()
        private var onItemClickBlock: ((item: PreOrderOutOfStockInfo) -> Unit)? = null
        private var selectedValue: String? = null
        fun setOnItemClickBlock(block: (item: PreOrderOutOfStockInfo) -> Unit) {
            onItemClickBlock = block
        }

        /**
         * The list is refilled in place rather than replaced, because holders index into this same
         * list. A null or empty list leaves zero rows, and notifyDataSetChanged rebinds every row
         * so the selection mark follows the new selectedValue.
         */
        fun updateDataList(selectedValue: String?, list: List<PreOrderOutOfStockInfo>?) {
            this.selectedValue = selectedValue
            outOfStockInfo.clear()
            if (!list.isNullOrEmpty()) {
                outOfStockInfo.addAll(list)
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val viewBinding =
                OrderCreateOutOfStockDialogItemLayoutBinding.inflate(parent.context.inflater, parent, false)
            return Holder(viewBinding)
        }

        override fun getItemCount(): Int {
            return outOfStockInfo.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.onBindViewHolder(position)
        }

        private inner class Holder(private val viewBinding: OrderCreateOutOfStockDialogItemLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {
            init {
                viewBinding.root.onNoDoubleClickListener {
                    // The position is read when the click happens rather than captured at bind
                    // time, so a reused holder reports the row it currently shows.
                    val item = outOfStockInfo[bindingAdapterPosition]
                    onItemClickBlock?.invoke(item)
                }
            }

            fun onBindViewHolder(position: Int) {
                val item = outOfStockInfo[position]
                viewBinding.tvTitle.text = item.text
                // A row is marked only when selectedValue has visible text and equals the row's
                // value exactly. For example, with selectedValue "2", the row whose value is "2"
                // gets the selected icon and every other row gets the unselected one. A blank
                // selectedValue marks no row. Both branches set an icon, so reused holders never
                // keep a stale mark.
                if (selectedValue.isNotNullOrEmptyOrBlank() && item.value == selectedValue) {
                    viewBinding.ivSelect.setImageResource(R.mipmap.ic_agreement_selected)
                } else {
                    viewBinding.ivSelect.setImageResource(R.mipmap.ic_agreement_unselected)
                }
            }
        }
    }
}
