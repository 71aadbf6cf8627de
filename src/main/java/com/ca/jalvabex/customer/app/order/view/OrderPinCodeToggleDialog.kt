/*
 * A bottom dialog that lets the user switch the order's pin code on or off and hands the chosen
 * state back to the caller. displayPinCodeToggleDialog packs the starting state and both prompt
 * sets into the arguments. initView wires the clicks, styles the two prompt sections and logs a
 * page view; initData then builds both sections and applies the starting state. The switch
 * button's selected flag is the only live state, and toggleStatusViews swaps the visible section,
 * title and subtitle whenever it changes. Confirm posts that flag as a fragment result keyed by
 * TAG and then dismisses.
 */
package com.ca.jalvabex.customer.app.order.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderConfirmPinCodeToggleDialogLayoutBinding
import com.ca.jalvabex.model.order.create.OrderPinCodeClosedPrompt
import com.ca.jalvabex.model.order.create.OrderPinCodeOpenedPrompt
import com.ca.jalvabex.model.order.create.OrderPinCodeOpenedPromptItem
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * pin code toggle dialog
 */
class OrderPinCodeToggleDialog :
    KTXSupportBaseDialogFragment<OrderConfirmPinCodeToggleDialogLayoutBinding, OrderPinCodeToggleDialogFgtPresenter>(),
    PinCodeToggleDialogContact.View {

    /**
     * displayPinCodeToggleDialog is the way to open the dialog: it bundles the state and both
     * prompts so that the data property can read them back from the arguments.
     */
    companion object {

        /**
         * 显示dialog
         * @param manager FragmentManager
         * @param isOpened pin code是否为开启状态
         * @param openedPromptData 开启状态提示信息
         * @param closedPromptData 关闭状态提示信息
         */
        fun displayPinCodeToggleDialog(
            manager: FragmentManager,
            isOpened: Boolean,
            openedPromptData: OrderPinCodeOpenedPrompt?,
            closedPromptData: OrderPinCodeClosedPrompt?,
        ) {
            // A new instance is created on every call, and all input travels in the arguments
            // under KEY_DATA.
            val fragment = OrderPinCodeToggleDialog()
            fragment.arguments = bundleOf(
                KEY_DATA to PinCodeDialogModel(
                    isOpened,
                    openedPromptData,
                    closedPromptData
                )
            )
            // TAG names the shown fragment and is also the request key for the result posted on
            // confirm, so callers listen for the result under the same TAG.
            fragment.showAllowingStateLoss(manager, TAG)
        }

        private const val GIO_KEY_DEVICE_TYPE = "deviceType"
        private const val GIO_KEY_RESOURCE = "Resource"
        private const val TAG = "pin_code"
        private const val KEY_DATA = "key_data"
    }

    //数据
    private val data: PinCodeDialogModel? by IntentParcelableProperty(KEY_DATA)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): OrderConfirmPinCodeToggleDialogLayoutBinding {
        return OrderConfirmPinCodeToggleDialogLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<OrderPinCodeToggleDialogFgtPresenter> {
        return IPresenter.Factory {
            return@Factory OrderPinCodeToggleDialogFgtPresenter()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        //去确认按钮
        viewBinding.confirmTv.onNoDoubleClickListener() {
            // The Resource param reports the switch position at the moment of confirm, after any
            // taps the user made.
            AnalyticsManager.getGrowingIOServer().event(
                event = AnalyticsEvent.create(
                    eventKey = "ConfirmationCodeSwitchClick",
                    params = mutableMapOf(
                        GIO_KEY_DEVICE_TYPE to "0",
                        GIO_KEY_RESOURCE to if (viewBinding.switchButton.isSelected) "1" else "0" // pin code toggle键的位置：开启是1，关闭是0；
                    )
                )
            )

            //回调给调用者当前 switch 状态
            parentFragmentManager.setFragmentResult(
                TAG,
                bundleOf(
                    "pin_code_status" to viewBinding.switchButton.isSelected
                )
            )
            // The result is set before dismissing, so it is already queued for the parent's
            // listener when the dialog goes away.
            dismissAllowingStateLoss()
        }

        //switch点击
        viewBinding.switchButton.setOnClickListener {
            // The selection is flipped first, so the views and the event read the new state. For
            // example, starting from off, one tap makes isSelected true, shows the opened section
            // and sends "1".
            it.isSelected = !it.isSelected
            toggleStatusViews(it.isSelected)

            AnalyticsManager.getGrowingIOServer().event(
                event = AnalyticsEvent.create(
                    eventKey = "ConfirmationCodeSwitchClick",
                    params = mutableMapOf(
                        GIO_KEY_DEVICE_TYPE to "0",
                        GIO_KEY_RESOURCE to if (it.isSelected) "1" else "0" // pin code toggle键的位置：开启是1，关闭是0；
                    ),
                )
            )
        }


        //开启状态提示分割线
        viewBinding.openedPromptLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        // The divider shows only between children and is sized 24dp tall, which spaces the opened
        // prompt rows apart.
        viewBinding.openedPromptLayout.setDividerDrawable(shapeDrawable {
            setSize(ViewGroup.LayoutParams.MATCH_PARENT, 24.dp2px())
        })

        //背景图设置
        viewBinding.closedPromptLayout.setPadding(10.dp2px(), 8.dp2px(), 10.dp2px(), 8.dp2px())
        // The closed section gets a filled rectangle background with rounded corners, drawn inside
        // the padding set just above.
        viewBinding.closedPromptLayout.background = shapeDrawable {
            this.shape = GradientDrawable.RECTANGLE
            this.color = ContextCompat.getColor(viewBinding.closedPromptLayout.context, R.color.common_color_FAFAFA)
            this.cornerRadius = 4f.dp2px()
        }

        //GIO埋点（进入页面）
        AnalyticsManager.getGrowingIOServer().event(
            event = AnalyticsEvent.create(
                eventKey = "ConfirmationCodePageView",
                params = mutableMapOf(GIO_KEY_DEVICE_TYPE to "0")
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without arguments, no section is filled in and the layout stays as inflated.
        if (data == null) {
            return
        }
        // data is a delegated property, so Kotlin cannot smart-cast it after the null check, which
        // is why !! is needed here.
        initViews(data!!)
    }

    private fun initViews(data: PinCodeDialogModel) {
        // The scroll area is capped at 510dp, and longer prompt content scrolls within it.
        viewBinding.scrollView.maxHeight = 510f.dp2px()

        //开启状态View初始化
        initOpenedStatusViews(data.openedPromptData)
        //关闭状态View初始化
        initClosedStatusViews(data.closedPromptData)

        // This runs after both sections are built, so the starting state decides which section is
        // visible, overriding what the init methods set.
        viewBinding.switchButton.isSelected = data.isOpened
        toggleStatusViews(data.isOpened)
    }

    /**
     * After each call exactly one section is visible. The title and subtitle come from the stored
     * data property, not from the method's arguments, and a null or blank subtitle hides the
     * subtitle view.
     */
    private fun toggleStatusViews(isOpened: Boolean) {
        if (isOpened) {
            viewBinding.openedPromptLayout.isVisible = true
            viewBinding.closedPromptLayout.isVisible = false
            viewBinding.titleTv.text = data?.openedPromptData?.title
            val subTitle = data?.openedPromptData?.subTitle
            if (subTitle.isNotNullOrEmptyOrBlank()) {
                viewBinding.subTitleTv.text = subTitle
                viewBinding.subTitleTv.isVisible = true
            } else {
                viewBinding.subTitleTv.isVisible = false
            }
        } else {
            viewBinding.closedPromptLayout.isVisible = true
            viewBinding.openedPromptLayout.isVisible = false
            viewBinding.titleTv.text = data?.closedPromptData?.title
            val subTitle = data?.closedPromptData?.subTitle
            if (subTitle.isNotNullOrEmptyOrBlank()) {
                viewBinding.subTitleTv.text = subTitle
                viewBinding.subTitleTv.isVisible = true
            } else {
                viewBinding.subTitleTv.isVisible = false
            }
        }
    }

    private fun initOpenedStatusViews(data: OrderPinCodeOpenedPrompt?) {
        // Null entries are dropped first. A null prompt, a null list, or a list of only nulls
        // therefore hides the section.
        val openedPromptList = data?.list?.filterNotNull()
        if (openedPromptList.isNullOrEmpty()) {
            viewBinding.openedPromptLayout.isVisible = false
            return
        }
        viewBinding.openedPromptLayout.isVisible = true
        addOpenedPromptItems(openedPromptList)
    }

    private fun addOpenedPromptItems(data: List<OrderPinCodeOpenedPromptItem>) {
        // Existing children are cleared before the new adapter supplies its rows.
        viewBinding.openedPromptLayout.removeAllViews()
        viewBinding.openedPromptLayout.setAdapter(OrderPinCodeOpenedPromptAdapter(data))
    }

    private fun initClosedStatusViews(data: OrderPinCodeClosedPrompt?) {
        // A null closed prompt hides the whole closed section.
        if (data == null) {
            viewBinding.closedPromptLayout.isVisible = false
            return
        }

        viewBinding.closedPromptLayout.isVisible = true
        viewBinding.labelTv.text = data.promptTitle
        // The contents are HTML-formatted, while the label is set as plain text.
        viewBinding.closedPromptTv.text = data.promptContents.getFTHtmlFormatValue()
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)

        val attributes = dialog?.window?.attributes
        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom edge.
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // The window background is cleared, so only the layout's own backgrounds are drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT) //设置透明背景色
        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }

}
