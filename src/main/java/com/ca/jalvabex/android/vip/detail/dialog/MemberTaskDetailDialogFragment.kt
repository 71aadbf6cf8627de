/*
 * Bottom dialog that shows the title, description, order-count task and consume task of one
 * VipTaskDetail. show() packs the detail into the fragment arguments under DATA_KEY and then shows
 * the fragment. initData reads the detail back and fills the binding. onCreate picks a no-title
 * bottom style, and onStart resizes the window to full width and clears its backgrounds, so only
 * the layout's own shape is visible.
 */
package com.ca.jalvabex.android.vip.detail.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.databinding.MemberDetailTaskDetailDialogLayoutBinding
import ca.jalvabex.common.base.mvvm.view.KTXSupportMVVMDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.core.resources.R

import com.ca.jalvabex.model.vip.VipTaskDetail

class MemberTaskDetailDialogFragment : KTXSupportMVVMDialogFragment<MemberDetailTaskDetailDialogLayoutBinding>() {
    /**
     * Read from the fragment arguments under DATA_KEY. When it is null, initData leaves every view
     * unfilled.
     */
    private val data by IntentParcelableProperty<VipTaskDetail>(DATA_KEY)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MemberDetailTaskDetailDialogLayoutBinding {
      // attachToParent is false because the dialog fragment attaches the returned root view
      // itself.
      return  MemberDetailTaskDetailDialogLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        viewBinding.ivClose.onNoDoubleClickListener {
            // Unlike dismiss(), this does not throw if the host state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        data?.let {
            viewBinding.tvTitle.text = it.title
            viewBinding.tvDescription.text = it.description
            // The order task feeds the order-count card and the consume task feeds the
            // order-amount card.
            viewBinding.orderCountTaskInfoCard.updateViewWithData(it.orderTask )
            viewBinding.orderAmountTaskInfoCard.updateViewWithData(it.consumeTask )
         }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is created, or the style is not applied.
        setStyle(STYLE_NO_TITLE, R.style.common_bottom_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are copied, edited and then assigned back, because changing the
        // copy alone does not resize the window.
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window background and the decor view are both cleared, so the dialog shows no
            // default frame around the rounded layout.
            decorView?.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    companion object{
        private const val DATA_KEY = "Key_Data"

        fun show(fragmentManager: FragmentManager, data: VipTaskDetail) {
            val fragment = MemberTaskDetailDialogFragment()
            fragment.arguments = bundleOf(DATA_KEY to data)
            // The class name is used as the fragment tag when the fragment is added to the
            // manager.
            fragment.show(fragmentManager, "MemberTaskDetailDialogFragment")
        }
    }
}
