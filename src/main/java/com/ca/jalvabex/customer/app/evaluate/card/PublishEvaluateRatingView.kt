/*
 * Shows one labelled star-rating row: a title, a star bar, and a text label picked from starMarks
 * for the current whole-star score. initData sets the title, the empty tip and the star size. The
 * block passed to setOnRatingChangeBlock receives each reported rating of at least 1, and the
 * rating property reads or writes the bar directly.
 */
package com.ca.jalvabex.customer.app.evaluate.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.PublishEvaluateRatingLayoutBinding

class PublishEvaluateRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is declared above init, so the delegate already exists when initView first reads it,
     * and the layout is inflated during construction rather than later.
     */
    private val viewBinding by lazy {
        PublishEvaluateRatingLayoutBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }
    /**
     * Must be set before anything reads it, or a lateinit access error is thrown; the
     * group-purchase card reads it in buildRatingData.
     */
    lateinit var type: String
    private var starMarks: List<String>? = null
    var emptyTips: String? = null
    private var onRatingChangeBlock: ((rating: Float) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        // The change block and score text get the reported count; a count below 1 is not passed
        // on, the bar is reset to 1 and that change is reported instead.
        viewBinding.scaleRatingBar.setOnRatingChangeListener { bar, ratingCount, formUser ->
            // At least one star stays selected.
            if (ratingCount < 1.0f) {
                bar.setRating(1.0f)
                return@setOnRatingChangeListener
            }
            onRatingChangeBlock?.invoke(ratingCount)
            setScoreText(ratingCount)
        }
    }

    private fun setViewStyle(style: PublishEvaluateRatingStyle) {
        when (style) {
            PublishEvaluateRatingStyle.SMALE -> {
                setSmallStyle()
            }
            PublishEvaluateRatingStyle.BIG -> {
                setBigStyle()
            }
        }
    }

    /**
     * Small stars are 20dp and get 3dp of horizontal padding. The big style uses 26dp stars and
     * leaves the bar's padding alone.
     */
    private fun setSmallStyle() {
        viewBinding.scaleRatingBar.apply {
            dividerDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.divider_publish_evaluate_small_score,
                null
            )
            setStarHeight(20.dp2px())
            setStarWidth(20.dp2px())
            setPadding(3.dp2px(), 0, 3.dp2px(), 0)
        }
    }

    private fun setBigStyle() {
        viewBinding.scaleRatingBar.apply {
            dividerDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.divider_publish_evaluate_big_score,
                null
            )
            setStarHeight(26.dp2px())
            setStarWidth(26.dp2px())
        }
    }

    fun setTitle(name: String) {
        viewBinding.tvEvaluateName.text = name
    }

    var rating: Float
        get() = viewBinding.scaleRatingBar.getRating()
        set(value) {
            viewBinding.scaleRatingBar.setRating(value)
        }

    /**
     * The marks are only read when the score changes, so marks set after a rating change first
     * apply on the next change.
     */
    fun setStarMarksData(starMarks: List<String>?) {
        this.starMarks = starMarks
    }

    fun initData(name: String, emptyTips: String?, style: PublishEvaluateRatingStyle) {
        setTitle(name)
        this.emptyTips = emptyTips
        setViewStyle(style)
    }

    fun setOnRatingChangeBlock(block: ((rating: Float) -> Unit)?) {
        this.onRatingChangeBlock = block
    }

    /**
     * Truncates the score and uses it to pick a label, capped at the last one: with five marks,
     * 3.5 gives the third and 7 gives the fifth. A score below 1, or a null or empty list, leaves
     * the text unchanged.
     */
    private fun setScoreText(score: Float) {
        val realScore = score.toInt()
        if (realScore > 0) {
            starMarks?.let { originList ->
                val list = originList.filterNotNull()
                if (list.isNotEmpty()) viewBinding.tvRatingDesc.text =
                    if (realScore > list.size) list[list.size - 1] else list[realScore - 1]
            }
        }
    }
}
