/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists out-of-stock options
 * and returns the user's choice through a callback. A caller invokes displayDialog, which stores
 * the callback in a companion field and puts the entity into the fragment arguments. initData then
 * reads that entity back to fill the title and the list. Picking a row writes the chosen value and
 * description into the same entity, hands it to the stored callback and closes the dialog.
 * dismissDialog closes a visible instance found by its tag.
 */
package com.ca.jalvabex.customer.app.order.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OutOfStockEntity
import com.ca.jalvabex.customer.app.order.model.OutOfStockInfo
import com.ca.jalvabex.customer.databinding.ConfirmOrderOutOfStockDialogFragmentLayoutBinding

class OrderOutOfStockSelectDialogFragment : KTXSupportBaseDialogFragment<ConfirmOrderOutOfStockDialogFragmentLayoutBinding, OrderOutOfStockSelectDialogPresenter>() {

    /**
     * Backed by IntentParcelableProperty under DATA_KEY, the same key displayDialog uses when it
     * puts the entity into the arguments.
     */
    private var outOfStockEntity by IntentParcelableProperty<OutOfStockEntity>(DATA_KEY)

    override fun initDialogStyle() {
        super.initDialogStyle()
        // Applies the no-title style with the order tip dialog theme after the base setup.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.OrderTipDialogFragmentStyle)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // Sets the width to match the parent and the height to wrap content, then assigns the
        // attributes back to the window so the change takes effect.
        dialog?.window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.WRAP_CONTENT

        }.run {
            dialog?.window?.attributes = this
        }
        // Anchors the dialog to the bottom of the screen and clears the window, decor and status
        // bar backgrounds, so only the layout's own background shows.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            decorView.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConfirmOrderOutOfStockDialogFragmentLayoutBinding {
        return ConfirmOrderOutOfStockDialogFragmentLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<OrderOutOfStockSelectDialogPresenter> {
        return IPresenter.Factory { OrderOutOfStockSelectDialogPresenter() }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // The close icon dismisses without a choice, so itemClickBlock is not called; allowing
        // state loss avoids an exception if the state has already been saved.
        viewBinding.ivClose.onNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Does nothing when no entity is present, leaving the title and the list unset.
        outOfStockEntity?.let {
            initTitleView(it.title)
            initListView(it.outOfStockInfo, it.selectedValue)
            it.outOfStockInfo
        }
    }

    /**
     * 设置标题
     */
    private fun initTitleView(title: String?) {
        viewBinding.tvTitle.text = title
    }

    private fun initListView(dataList: List<OutOfStockInfo>?, selectedValue: String?) {
        // A null list hides the list view; an empty list still shows it, with an adapter that
        // holds no rows.
        if (dataList != null) {
            viewBinding.outOfStockList.isVisible = true
            val outOfStockSelectAdapter = OutOfStockSelectAdapter(dataList, selectedValue)
            // On a row tap, the chosen value and description are written into the entity before
            // the callback runs, so the caller receives the updated object; the dialog closes even
            // when the entity is null.
            outOfStockSelectAdapter.setItemClickBlock { value, desc ->
                outOfStockEntity?.let {
                    it.desc = desc
                    it.selectedValue = value
                    itemClickBlock?.invoke(it)
                }
                dismissAllowingStateLoss()
            }
            viewBinding.outOfStockList.adapter = outOfStockSelectAdapter
        } else {
            viewBinding.outOfStockList.isVisible = false
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "out_of_stock_fragment"
        private const val DATA_KEY = "data"
        /**
         * Held in the companion, so it outlives any single dialog instance and is replaced by each
         * displayDialog call; a fragment recreated by the system reuses whichever callback was
         * stored last.
         */
        private var itemClickBlock: ((data: OutOfStockEntity) -> Unit)? = null

        /**
         * 显示订单out of stock 选择弹窗
         */
        fun displayDialog(
            fragmentManager: FragmentManager,
            entity: OutOfStockEntity,
            itemClickBlock: ((OutOfStockEntity) -> Unit)? = null
        ) {
            // Stores the callback before the fragment is created, so the row click handler in
            // initListView can reach it.
            this.itemClickBlock = itemClickBlock
            OrderOutOfStockSelectDialogFragment().apply {
                arguments = bundleOf(DATA_KEY to entity)
            }.showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)

        }

        /**
         * 消失订单out of stock 选择弹窗
         */
        fun dismissDialog(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? OrderOutOfStockSelectDialogFragment)?.run {
                // Only a visible instance is dismissed; an instance that is found but not visible
                // stays as it is.
                if (this.isVisible) {
                    this.dismissAllowingStateLoss()
                }
            }
        }
    }
}
