/*
 * Base for a filter dialog that drops down beneath an anchor and lists filter items in a
 * RecyclerView, with subclasses choosing the adapter, layout manager, padding and whether the
 * reset/apply bar shows. initView fills the list from filterData.items, and updateFilterData can
 * swap the items later. On show, the top panel slides down from above its own height while the
 * bottom area fades in. Dismissal plays the reverse animation first, and the isDismissing flag
 * blocks a second dismiss or apply until the dialog shows again. The reset and apply actions,
 * along with dismissal, are reported through OnDialogOperateListener, and onDialogDismiss carries
 * dialogPosition so the caller can tell which dialog closed.
 */
package com.ca.jalvabex.customer.app.p_goods.group.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomAttachDialog
import ca.jalvabex.android.widgets.recyclerview.MaxHeightRecyclerView
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean
import com.ca.jalvabex.customer.app.p_goods.group.model.Item
import com.ca.jalvabex.customer.widget.choose.ChooseAdapter
import com.jalvabex.utils.phone.ScreenUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

import org.jetbrains.anko.horizontalPadding

abstract class BaseFanDealsFilterDialog(
    context: Context,
    data: FanDealsGoodsFilterBean,
    val dialogPosition: Int
) : CustomAttachDialog(context) {
    
    companion object {
        /**
         * Duration in milliseconds shared by the show and exit animations.
         */
        const val ANIMATOR_DURING = 200L
    }

    private val topView: View by lazy { findViewById(R.id.dialog_top_view) }
    private val bottomView: View by lazy { findViewById(R.id.dialog_bottom_view) }
    private var filterData: FanDealsGoodsFilterBean = data
    private var mDialogOperateListener: OnDialogOperateListener<Item>? = null
    private var startAnimatorSet: AnimatorSet? = null
    private var endAnimatorSet: AnimatorSet? = null
    private var isDismissing = false
    private val tvConfirm: TextView by lazy { findViewById(R.id.tv_confirm) }
    /**
     * Lazy, so createAdapter runs once on first use, from initView or from updateFilterData,
     * whichever comes first.
     */
    private val adapter: ChooseAdapter<Item> by lazy { createAdapter() }

    
    fun updateFilterData(data: FanDealsGoodsFilterBean) {
        filterData = data
        adapter.setData(filterData.items)
    }

    override fun getLayoutId(): Int {
        return R.layout.fan_deals_goods_filter_dialog
    }

    override fun initView() {
        findViewById<MaxHeightRecyclerView>(R.id.rv_category).apply {
            layoutManager = this@BaseFanDealsFilterDialog.getLayoutManager()
            adapter = this@BaseFanDealsFilterDialog.adapter.also { it.setData(filterData.items) }
            horizontalPadding = 15.dp2px()
            addRecyclerItemDecoration(this)
            createRecyclerViewPadding(this)
        }
        // When the subclass hides the bar, selections must be delivered another way, such as
        // applying directly from an item click.
        findViewById<LinearLayout>(R.id.ll_btn).visibility = if (isShowApplyBtn()) View.VISIBLE else View.GONE
        findViewById<View>(R.id.dialog_bottom_view).onNoDoubleClickListener { dismiss() }
        findViewById<View>(R.id.tv_reset).onNoDoubleClickListener { clickClearButton() }
        findViewById<View>(R.id.tv_confirm).onNoDoubleClickListener { clickApplyButton() }
    }
    
    abstract fun createAdapter(): ChooseAdapter<Item>

    abstract fun isShowApplyBtn(): Boolean

    open fun addRecyclerItemDecoration(recyclerView: RecyclerView) {

    }

    abstract fun createRecyclerViewPadding(recyclerView: RecyclerView)

    abstract fun getLayoutManager(): RecyclerView.LayoutManager

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return builder.apply {
            // The built-in popup animation is turned off because startAnimation and endAnimation
            // animate the views themselves.
            popupAnimation(PopupAnimation.NoAnimation)
            hasShadowBg(false)
            // The popup spans the full screen width and sits 2dp higher than the anchor's bottom
            // edge.
            popupWidth(ScreenUtil.getScreenWidthPx(context))
            popupPosition(PopupPosition.Bottom)
            offsetY((-2).dp2px())
            isClickThrough(true)
            enableDrag(false)
        }
    }

    /**
     * With a null context the built text is empty, and the label keeps its previous text.
     */
    protected fun showSelectedNum(selectedNum: Int) {
        val charSequence = context.splitJointConfirmText(selectedNum)
        if (charSequence.isEmpty())
            return
        tvConfirm.text = charSequence
    }
    
    /**
     * 拼接 保存的文本
     */
    private fun Context?.splitJointConfirmText(selectedNum: Int): SpannedString {
        if (this == null) return SpannedString(SpannableStringBuilder())
        return SpannedString(SpannableStringBuilder().apply {
            val spans = listOf(
                AbsoluteSizeSpan(16.dp2px()),
                StyleSpan(Typeface.BOLD)
            )
            // Each span covers only the text appended just before it, and SPAN_INCLUSIVE_EXCLUSIVE
            // keeps text appended later out of it. The confirm label therefore stays bold at 16dp
            // while the count suffix is plain 14dp.
            var start = length
            append(getString(R.string.fan_deals_goods_filter_confirm))
            spans.forEach {
                setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // With selectedNum 0 only the confirm label is shown. With 3, the selected string
            // formatted with 3 follows it.
            if (selectedNum > 0) {
                start = length
                val span = AbsoluteSizeSpan(14.dp2px())
                append(this@splitJointConfirmText.getString(R.string.fan_deals_goods_filter_selected,selectedNum))
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        })
    }

    protected open fun isSingleChoice(): Boolean {
        // A choiceType of 0 means single choice. Null, or any other value, means multiple choice.
        return filterData.choiceType?.equals(0) ?: false
    }

    private fun clickClearButton() {
        adapter.clearAllSelected()
        // The listener receives the adapter's selection after it has been cleared, followed by the
        // exit animation.
        mDialogOperateListener?.onClear(false, adapter.selectedList)
        dismiss()
    }

    protected fun clickApplyButton() {
        // Guards against a second apply while the exit animation runs, so onApply fires once per
        // showing.
        if (isDismissing) return
        mDialogOperateListener?.onApply(false, adapter.selectedList)
        dismiss()
    }

    open fun setOnDialogOperateListener(listener: OnDialogOperateListener<Item>) {
        mDialogOperateListener = listener
    }

    private fun endAnimation(animationEnd: () -> Unit) {
        // The top panel moves up by its full measured height, leaving the screen area it covered,
        // while the bottom area fades to transparent.
        val topViewAnimator =
            ObjectAnimator.ofFloat(topView, "translationY", 0f, -topView.height.toFloat())
        topViewAnimator.interpolator = AccelerateInterpolator()
        val alphaAnimator = ObjectAnimator.ofFloat(bottomView, "alpha", 1f, 0f)
        startAnimatorSet = AnimatorSet().apply {
            playTogether(topViewAnimator, alphaAnimator)
            duration = ANIMATOR_DURING
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The real dismissal is deferred to here, so the dialog stays until the views
                    // have finished animating.
                    animationEnd.invoke()
                }
            })
            start()
        }
    }

    private fun startAnimation() {
        val topViewAnimator =
            ObjectAnimator.ofFloat(topView, "translationY", -topView.height.toFloat(), 0f)
        topViewAnimator.interpolator = AccelerateInterpolator()
        val alphaAnimator = ObjectAnimator.ofFloat(bottomView, "alpha", 0f, 1f)
        endAnimatorSet = AnimatorSet().apply {
            playTogether(topViewAnimator, alphaAnimator)
            duration = ANIMATOR_DURING
            start()
        }
    }

    override fun onShow() {
        super.onShow()
        // This resets the guard so a dialog that is shown again can be dismissed and applied
        // again.
        isDismissing = false
        startAnimation()
    }

    /**
     * Dismissal waits for the exit animation: super.dismiss() runs only from the animator's end
     * callback, and further dismiss() calls are ignored while the exit animation runs.
     */
    override fun dismiss() {
        if (isDismissing) return
        isDismissing = true
        endAnimation {
            super.dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // This runs after the real dismissal, so the listener learns of the close only once the
        // exit animation has finished.
        mDialogOperateListener?.onDialogDismiss(dialogPosition)
    }
}
