/*
 * Shows a feedback popup for one restaurant list entry with two actions: finding similar
 * restaurants, and disliking or undoing a dislike. Its overrides build the binding, wire the
 * clicks and apply the module. Each click only forwards to the listener set through
 * setFeedbackFindSimilarityAndRecordsListener. initData places the action block by the module's
 * corner type, then picks the undo or dislike icon and label. That choice reads the same
 * isShowUndoIcon flag the dislike click checks, so the label and the action stay in step.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.FeedbackFindSimilarityAndRecordsViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.model.restaurant.list.FeedbackCornerType
import com.ca.jalvabex.model.restaurant.list.FeedbackFindSimilarityAndRecordsModule

class FeedbackFindSimilarityAndRecordsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<FeedbackFindSimilarityAndRecordsViewLayoutBinding, FeedbackFindSimilarityAndRecordsModule>(context, attrs, defStyleAttr) {

    /**
     * Receives every action. While it is null, the safe calls mean a click does nothing beyond
     * starting login for a guest.
     */
    private var listener: FeedbackFindSimilarityAndRecordsListener? = null

    override fun createViewBinding(): FeedbackFindSimilarityAndRecordsViewLayoutBinding {
        // Inflates the layout with this view passed as its parent.
        return FeedbackFindSimilarityAndRecordsViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.llFindSimilarityView.onNoDoubleClickListener {
            // Passes the id, shipping type and ad flag straight from viewData, and each may be
            // null when no module is held.
            listener?.startSimilarMerchantActivity(viewData?.restaurantId, viewData?.shippingType, viewData?.isAd)
        }
        viewBinding.llDislikeView.onNoDoubleClickListener {
            // A guest tap starts login and closes the popup instead of moving on to undo or
            // reasons.
            if (!UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance().startLogin(context)
                listener?.dismissPopupView()
                return@onNoDoubleClickListener
            }
            // Undo runs only when the flag is true. A false flag or a null viewData opens the
            // reasons view, which matches the dislike label updateFunctionView shows in those
            // cases.
            if (viewData?.isShowUndoIcon == true) {
                listener?.undo()
            } else {
                listener?.changeToReasonsView()
            }
        }
    }

    override fun initData(data: FeedbackFindSimilarityAndRecordsModule?) {
        // Position is set before the icon, and a null module falls into the else branch of
        // updateViewLayoutParams.
        updateViewLayoutParams(data?.cornerType)
        updateFunctionView()
    }

    /**
     * Reads viewData, not the argument given to initData, and a null module or flag shows the
     * dislike icon and text.
     */
    private fun updateFunctionView() {
        if (viewData?.isShowUndoIcon == true) {
            viewBinding.ivFunctionIcon.setImageResource(R.drawable.restauarnt_undo_icon)
            viewBinding.tvFunctionName.text = context.getString(R.string.restaurant_feedback_undo)
        } else {
            viewBinding.ivFunctionIcon.setImageResource(R.drawable.restauarnt_dislike_icon)
            viewBinding.tvFunctionName.text = context.getString(R.string.restaurant_feedback_dislike)
        }
    }

    /**
     * Ties the action block to the parent's start and end and chooses its vertical anchor by
     * corner type. For example, TOP_CORNER_BOTTOM_NORMAL pins it to the top with a dp2px(30) top
     * margin and top gravity.
     */
    private fun updateViewLayoutParams(cornerType: FeedbackCornerType?) {
        val findSimilarityRecordsLayoutParams = viewBinding.llFindSimilarityAndRecordsView.layoutParams
        // Only ConstraintLayout params carry these constraints, and any other params leave the
        // block as inflated.
        if (findSimilarityRecordsLayoutParams is ConstraintLayout.LayoutParams) {
            val layoutParams = viewBinding.llFindSimilarityAndRecordsView.layoutParams as ConstraintLayout.LayoutParams
            when (cornerType) {
                FeedbackCornerType.TOP_CORNER_BOTTOM_NORMAL -> {
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.setMargins(
                        0,
                        dp2px(30),
                        0,
                        0
                    )
                    viewBinding.llFindSimilarityAndRecordsView.gravity = Gravity.TOP
                }
                // Mirrors the top case: the block is pinned to the bottom with a dp2px(30) bottom
                // margin and bottom gravity.
                FeedbackCornerType.BOTTOM_CORNER_TOP_NORMAL -> {
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.setMargins(0, 0, 0, dp2px(30))
                    viewBinding.llFindSimilarityAndRecordsView.gravity = Gravity.BOTTOM
                }
                else -> {
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    viewBinding.llFindSimilarityAndRecordsView.gravity = Gravity.TOP
                }
            }
            // Assigning the params back requests a new layout, so the changed constraints take
            // effect.
            viewBinding.llFindSimilarityAndRecordsView.layoutParams = layoutParams
        }
    }


    /**
     * Replaces any earlier listener, so only one receives the actions.
     */
    fun setFeedbackFindSimilarityAndRecordsListener(listener: FeedbackFindSimilarityAndRecordsListener) {
        this.listener = listener
    }
}
