/*
 * Bottom-sheet feedback form where the user picks one reason tag and, for the reason with id
 * OTHER, types free text before submitting. initView copies the non-null reasons into a list,
 * styles the views, and wires the tag flow, the submit button and the text field. Picking a tag
 * sets selectedReason and calls updateSubmitBtn, which shows or hides the text box and sets the
 * submit button's enabled state and mask. Submitting builds a GoodDetailPhotoFeedbackResult from
 * the selected reason and any typed text, passes it to the optional callback, then dismisses. The
 * keyboard is handled on dismiss, and the popup does not open it on its own.
 */
package com.ca.jalvabex.android.restaurant.gooddetail.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.GoodDetailPhotoFeedbackDialogLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showSoftKeyboard
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogInfoBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogReasonInfo
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup

/**
 * 报错弹窗，Good Detail Photo Feedback Dialog
 */
class GoodDetailPhotoFeedbackDialog(
    val hostActivity: Activity,
    val model: GoodsPhotoFeedbackDialogInfoBean,
    private val reasonSubmitBlock: ((GoodDetailPhotoFeedbackResult) -> Unit)? = null
) : CustomBottomDialog(hostActivity) {
    private lateinit var viewBinding: GoodDetailPhotoFeedbackDialogLayoutBinding
    /**
     * Holds the non-null reasons in the same order as the adapter's data, so a tag position
     * indexes straight into it.
     */
    private val reasons = mutableListOf<GoodsPhotoFeedbackDialogReasonInfo>()

    /**
     * Null until a tag is chosen; while it is null, submit only closes the dialog and the callback
     * is not called.
     */
    private var selectedReason: GoodsPhotoFeedbackDialogReasonInfo? = null

    override fun getLayoutId(): Int = R.layout.good_detail_photo_feedback_dialog_layout

    override fun initView() {
        model.reasons?.filterNotNull()?.let {
            reasons.addAll(it)
        }

        // Binds to the first child of the popup container, which must be the root of the layout
        // from getLayoutId.
        viewBinding = GoodDetailPhotoFeedbackDialogLayoutBinding.bind(bottomPopupContainer.getChildAt(0))
        viewBinding.clGoodDetailPhotoFeedbackDialog.background = shapeDrawable {
            setCornerRadii(floatArrayOf(16f.dp2px(), 16f.dp2px(), 16f.dp2px(), 16f.dp2px(), 0f, 0f, 0f, 0f))
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }

        viewBinding.tvTitle.text = model.title
        viewBinding.tvSubtitle.text = model.subTitle

        val reasonTagFlow = viewBinding.reasonTagFlow
        reasonTagFlow.setOnTagSelectedChangeListener(object : MaterialTagFlowLayout.OnTagSelectedChangeListener {
            override fun onSelectedError(parent: MaterialTagFlowLayout?, tagView: View?, position: Int) {
            }

            override fun onSelectedChanged(parent: MaterialTagFlowLayout?, tagView: View?, position: Int) {
                // Positions outside the list are ignored, so such a callback leaves the previous
                // selection and button state as they were.
                if (position in reasons.indices) {
                    this@GoodDetailPhotoFeedbackDialog.selectedReason = reasons[position]
                    updateSubmitBtn()
                }
            }
        })
        // The adapter gets its own copy of model.reasons, filtered the same way as reasons, so
        // both lists line up by index.
        reasonTagFlow.setTagFlowAdapter(
            GoodDetailPhotoFeedbackDialogReasonFlowAdapter(model.reasons?.filterNotNull() ?: emptyList()),
            3
        )

        viewBinding.tvSubmit.onNoDoubleClickListener {
            // With a reason selected, the result goes through handleSubmitCallback; with none, the
            // tap just dismisses.
            selectedReason?.also {
                handleSubmitCallback(getSubmitResultInfo(it))
            } ?: dismissDialog()
        }

        val editReasonBackgroundDrawable = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(ContextCompat.getColor(viewBinding.etReason.context, ca.jalvabex.common.ui.R.color.common_color_F5F5F5))
            setCornerRadius(10f.dp2px())
        }
        viewBinding.etReason.background = editReasonBackgroundDrawable
        viewBinding.etReason.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Here any non-empty text, spaces included, enables submit: typing " " enables it,
                // and clearing the field to "" disables it.
                override fun afterTextChanged(s: Editable?) {
                    val length = s.toString().length
                    this@GoodDetailPhotoFeedbackDialog.updateSubmitButtonStatus(length > 0)
                }
            }
        )
    }

    private fun getSubmitResultInfo(reason: GoodsPhotoFeedbackDialogReasonInfo): GoodDetailPhotoFeedbackResult {
        // Typed text is sent only while the edit box is visible, which is when OTHER is selected;
        // for any other reason id X the result is (X, null).
        val reasonContent = if (viewBinding.llEditReason.visibility == View.VISIBLE) {
            viewBinding.etReason.text.toString()
        } else null
        return GoodDetailPhotoFeedbackResult(reason.id, reasonContent)
    }

    private fun handleSubmitCallback(result: GoodDetailPhotoFeedbackResult) {
        // For OTHER the keyboard may be open, so dismissOrHideSoftInput runs before the callback
        // and the dismissal.
        if (result.reasonId == OTHER_REASON_ID) {
            dismissOrHideSoftInput()
        }
        reasonSubmitBlock?.invoke(result)
        dismissDialog()
    }

    /**
     * Calls dismissOrHideSoftInput after the base work, so a keyboard opened for the OTHER text
     * box is dealt with as the dialog closes.
     */
    override fun beforeDismiss() {
        super.beforeDismiss()
        dismissOrHideSoftInput()
    }

    /**
     * Switches the form between two modes. OTHER shows and focuses the text box, enables submit
     * only for non-blank text, and opens the keyboard after 150 ms. Any other reason hides the
     * box, enables submit and hides the keyboard.
     */
    private fun updateSubmitBtn() {
        if (selectedReason?.id == OTHER_REASON_ID) {
            viewBinding.llEditReason.visibility = View.VISIBLE
            viewBinding.etReason.visibility = View.VISIBLE
            // Posted so that the line limit, scrolling and focus are applied after the now-visible
            // field has been laid out.
            viewBinding.etReason.post {
                viewBinding.etReason.maxLines = 5
                viewBinding.etReason.isVerticalScrollBarEnabled = true
                viewBinding.etReason.setHorizontallyScrolling(false)
                viewBinding.etReason.requestFocus()
            }
            updateSubmitButtonStatus(viewBinding.etReason.text.toString().isNotNullOrEmptyOrBlank())
            // Delayed by 150 ms so the keyboard is requested after the posted focus request above
            // has run.
            viewBinding.etReason.postDelayed({ viewBinding.etReason.showSoftKeyboard() }, 150)
        } else {
            viewBinding.llEditReason.visibility = View.GONE
            viewBinding.etReason.visibility = View.GONE
            updateSubmitButtonStatus(true)
            hostActivity.hideSoftKeyboard(viewBinding.etReason)
        }
    }

    /**
     * Keeps the button and the mask in step: when the button is enabled the mask is gone, and when
     * it is disabled the mask is shown.
     */
    private fun updateSubmitButtonStatus(status: Boolean) {
        viewBinding.tvSubmit.isEnabled = status
        viewBinding.viewMask.visibility = if (status) View.GONE else View.VISIBLE
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).apply {
            enableDrag(false)
            // Opening the keyboard is left to updateSubmitBtn, which opens it only for the OTHER
            // reason.
            autoOpenSoftInput(false)
        }
    }

    /**
     * Makes one tag per reason; each view has a minimum width of 84dp and shows the reason's name.
     */
    private inner class GoodDetailPhotoFeedbackDialogReasonFlowAdapter(val data: List<GoodsPhotoFeedbackDialogReasonInfo>) :
        MaterialTagFlowLayout.TagFlowAdapter() {
        override fun getCount() = this.data.size

        override fun onCreateView(context: Context, mParent: MaterialTagFlowLayout?, position: Int): View {
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.good_detail_photo_feedback_reason_flow_adapter,
                mParent,
                false
            )
            inflate.minimumWidth = 84.dp2px()

            return inflate
        }

        override fun onBindView(parent: View?, position: Int) {
            parent?.apply {
                // The position must fall within data, whose size getCount reports to the flow
                // layout.
                val reasonInfo = data[position]
                val tvReason = findViewById<AppCompatTextView>(R.id.tv_reason)
                tvReason.text = reasonInfo.name
            }
        }
    }
}
