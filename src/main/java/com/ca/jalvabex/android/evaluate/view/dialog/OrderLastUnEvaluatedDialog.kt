/*
 * Shows a centered prompt about an order that has not yet been evaluated, built from the
 * NotEvaluatedOrderBean given at construction. initView styles the container, the review button
 * and the restaurant block, and wires the review and close buttons. It then calls initData to fill
 * in the restaurant image, name, order time, tip and up to two icons. Tapping review passes the
 * same bean to the block registered through setSubmitClickBlock and then closes the dialog, while
 * the close icon only dismisses it. The block should be set before the user can tap review,
 * because a null block is skipped.
 */
package com.ca.jalvabex.android.evaluate.view.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.android.evaluate.view.card.EvaluatePublishValidIconView
import com.ca.jalvabex.model.order.detail.NotEvaluatedOrderBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class OrderLastUnEvaluatedDialog(
    private val context: Context,
    private val data: NotEvaluatedOrderBean
) : CustomCenterDialog(context) {

    /**
     * Optional handler for the review button; it stays null until setSubmitClickBlock is called.
     */
    private var submitClickBlock: ((NotEvaluatedOrderBean) -> Unit)? = null

    /**
     * The three backgrounds are built lazily on first use in initView: the container and the
     * review button get 22dp corners, the restaurant block 8dp.
     */
    private val bgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            cornerRadius = 22f.dp2px()
        }
    }

    private val tvReviewBgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_13c2c2)
            cornerRadius = 22f.dp2px()
        }
    }

    private val tvTopBgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_F7F7F7)
            cornerRadius = 8f.dp2px()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_last_un_evaluated_layout
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_content).background = bgDrawable

        findViewById<AppCompatTextView>(R.id.tv_review).apply {
            background = tvReviewBgDrawable
            // Keeps the layout's default label when the bean's button text is null, empty or
            // blank.
            data.button?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { text = it }
            onNoDoubleClickListener {
                submitClickBlock?.invoke(data)
                dismissDialog()
            }
        }

        findViewById<ConstraintLayout>(R.id.cl_restaurant).apply {
            background = tvTopBgDrawable
        }

        findViewById<AppCompatImageView>(R.id.iv_close).apply {
            onNoDoubleClickListener {
                dismissDialog()
            }
        }

        initData(data)
    }

    private fun initData(data: NotEvaluatedOrderBean) {
        // The placeholder and the error image are both the default goods icon, so a missing photo
        // and a failed load look the same.
        findViewById<GlideImageViewCompat>(R.id.iv_restaurant).loadThumbnail(
            Utils.assembleImageUrl(data.restaurantPhoto),
            placeHolder = R.drawable.common_goods_default_icon,
            error = R.drawable.common_goods_default_icon
        )
        findViewById<AppCompatTextView>(R.id.tv_restaurant).text =
            data.restaurantName.getFTHtmlFormatValue()

        findViewById<AppCompatTextView>(R.id.tv_time).text = data.orderTime

        findViewById<AppCompatTextView>(R.id.tv_tip).apply {
            text = data.tipMsg.getFTHtmlFormatValue()
        }

        // tv_photo is shown only when no icons are displayed: createIconsView hides ll_icons for
        // an empty icon list, and tv_photo then becomes visible.
        findViewById<LinearLayout>(R.id.ll_icons).apply {
            createIconsView(this)
            this@OrderLastUnEvaluatedDialog.findViewById<View>(R.id.tv_photo).visibility =
                if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    private fun createIconsView(llIons: LinearLayout) {
        // Cleared first so that repeated calls do not stack old icons.
        llIons.removeAllViews()
        // Only the first two icons are used at most, and a null list counts as empty.
        val subIcons = data.showIcons?.take(2)?: emptyList()
        if (subIcons.isEmpty()) {
            llIons.visibility = View.GONE
            return
        }

        llIons.visibility = View.VISIBLE

        subIcons.forEachIndexed { index, model ->
            val iconView = EvaluatePublishValidIconView(context)
            iconView.updateViewWithData(model)
            // A 16dp plus sign with 4dp side margins goes before the second icon, so two icons
            // render as icon, plus, icon, and a single icon gets no plus.
            if (index == 1) {
                val iconPlusView = AppCompatImageView(context).apply {
                    background = ContextCompat.getDrawable(context, R.drawable.evaluate_publish_valid_plus_icon)
                    layoutParams = ViewGroup.MarginLayoutParams(16.dp2px(), 16.dp2px()).apply {
                        marginStart = 4.dp2px()
                        marginEnd = 4.dp2px()
                    }
                }
                llIons.addView(iconPlusView)
            }

            llIons.addView(iconView)
        }
    }

    fun setSubmitClickBlock(block: ((NotEvaluatedOrderBean) -> Unit)?) {
        submitClickBlock = block
    }

    /**
     * Caps the dialog's width at 300dp.
     */
    override fun getMaxWidth(): Int {
        return 300.dp2px()
    }

}
