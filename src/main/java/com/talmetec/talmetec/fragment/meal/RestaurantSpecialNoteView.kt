/*
 * Shows a restaurant note that collapses to two ellipsized lines or expands to its full measured
 * line count, with a show more/less label and a rotating arrow. setNote is the entry point. It
 * stores the text, measures the lines needed for the screen width less margins, treats notes of
 * two lines or fewer as short, forces the expanded state and shows or hides the action controls. A
 * tap toggles the state, which is kept in expanded, expandedLines and isShortText, and short notes
 * never toggle. collapse lets outside code shrink a long, expanded note.
 */
package com.talmetec.talmetec.fragment.meal

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.talmetec.R
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.fragment.meal.RestaurantSpecialNoteBinding

class RestaurantSpecialNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: RestaurantSpecialNoteBinding = RestaurantSpecialNoteBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This starts true, so the first note is shown in full without animating.
     */
    private var expanded: Boolean = true
    /**
     * This is the line count of the current note and is used as maxLines when expanding.
     */
    private var expandedLines: Int = 1
    private var note: String? = null
    /**
     * This is true for notes needing two lines or fewer, which get no action controls and ignore
     * taps.
     */
    private var isShortText: Boolean = false

    init {
        // Setup common properties when view initializes
        setBackgroundResource(R.drawable.bg_restaurant_special_note_gradient)
    }

    private fun setupClickListener() {
        // It runs on each note change, and setting it again replaces the previous listener.
        setOnClickListener { toggle() }
    }

    private fun updateSubtitleLines(margin: Int) {
        note?.let {
            val padding = resources.getDimensionPixelOffset(R.dimen.res_header_subtitle_padding)
            val sideMargin = resources.getDimensionPixelOffset(R.dimen.res_meal_sections_side_margin)
            // The text width is the screen width minus the given margin and the side margin on
            // both sides, e.g. 1080 - 2*16 - 2*24 = 1000 px.
            val textWidthRestaurant = resources.displayMetrics.widthPixels - margin * 2 - sideMargin * 2

            val numberOfLines = PriceFormatter.getLineCount(
                this@RestaurantSpecialNoteView.note, padding, textWidthRestaurant, 0
            )

            binding.tvRestaurantSubtitle.maxLines = numberOfLines
            expandedLines = numberOfLines
            // The limit of 2 matches the collapsed maxLines in animateSubtitleLines, since a note
            // that already fits has nothing to expand.
            isShortText = numberOfLines <= 2
        } ?: run {
            isShortText = true
        }
    }

    private fun expandIfNeeded() {
        if (isShortText) {
            return
        }
        if (expanded) {
            return
        } else {
            toggleExpansion()
        }
    }

    /**
     * An expanded note collapses, and a collapsed one expands unless it is short.
     */
    private fun toggle() {
        if (expanded) {
            collapse()
        } else {
            expandIfNeeded()
        }
    }

    private fun updateActionVisibility() {
        if (isShortText) {
            gone(binding.tvShowAction).also { gone(binding.ivShowAction) }
        } else {
            visible(binding.tvShowAction).also { visible(binding.ivShowAction) }
        }
    }

    private fun toggleExpansion() {
        expanded = !expanded
        animateSubtitleLines()
        animateArrow()
    }

    private fun animateArrow() {
        binding.tvShowAction.text = if (expanded) {
            resources.getText(R.string.res_show_less)
        } else {
            resources.getText(R.string.res_show_more)
        }

        // The arrow ends at 0 degrees when expanded and -180 when collapsed, turning from its
        // current rotation.
        val endValue = if (expanded) 0f else -180f
        val animator = ObjectAnimator.ofFloat(binding.ivShowAction, "rotation", endValue)
        animator.duration = 200
        animator.start()
    }

    private fun animateSubtitleLines() {
        val maxLines = if (expanded) {
            // Expanding clears the ellipsis so the full text shows, while collapsing ends the
            // second line with one.
            binding.tvRestaurantSubtitle.ellipsize = null
            expandedLines
        } else {
            binding.tvRestaurantSubtitle.ellipsize = TextUtils.TruncateAt.END
            2
        }
        // This animates the TextView's maxLines property in integer steps over 200 ms.
        val animation = ObjectAnimator.ofInt(binding.tvRestaurantSubtitle, "maxLines", maxLines)
        animation.duration = 200
        animation.start()
    }

    fun collapse() {
        if (isShortText) {
            return
        }
        if (!expanded) {
            return
        }
        toggleExpansion()
    }

    fun setNote(note: String?, margin: Int) {
        // A repeat of the same note is ignored even when the margin differs, so the text is not
        // measured again.
        if (note == this.note) return

        binding.tvRestaurantSubtitle.text = note
        this.note = note

        if (note.isNullOrEmpty()) {
            // Hides the view for a null or empty note; a later non-empty note shows it again.
            gone(this)
            return
        }

        visible(this)
        updateSubtitleLines(margin)
        // A long note that was collapsed before is animated open, so each new note starts expanded
        // at its newly measured line count.
        if (!expanded) toggleExpansion()
        updateActionVisibility()
        setupClickListener()
    }

    companion object {

    }
}
