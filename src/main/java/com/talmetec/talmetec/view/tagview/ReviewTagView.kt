package com.talmetec.talmetec.view.tagview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.service.LocaleManager
import javax.inject.Inject

/**
 * The driver review's tags: once the driver is rated, the app config's tags for that rating (five stars, or one to
 * four) in the app's language, each one the user can pick; [selectedTagStrings] are the picked ones. No rating
 * shows none. [setRating] is [updateForRating] under the old review screen's name.
 */
class ReviewTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ChipGroup(context, attrs) {

    @Inject lateinit var repository: Repository

    private var shownTags: List<String>? = null

    init {
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    val selectedTagStrings: ArrayList<String>
        get() = checkedChipIds.mapNotNullTo(ArrayList()) { findViewById<Chip>(it)?.text?.toString() }

    fun updateForRating(rating: Float) {
        val config = repository.appConfig
        val chinese = LocaleManager.isChinese()
        val tags = when {
            rating <= 0f -> null
            rating >= 5f -> if (chinese) config?.driverReviewTags5StarCn else config?.driverReviewTags5StarEn
            else -> if (chinese) config?.driverReviewTags1To4StarCn else config?.driverReviewTags1To4StarEn
        }.orEmpty()
        // The picked tags stay while the rating keeps the same tags.
        if (tags == shownTags) return
        shownTags = tags
        removeAllViews()
        tags.forEach { tag ->
            addView(Chip(context).apply {
                id = generateViewId()
                text = tag
                isCheckable = true
            })
        }
    }

    fun setRating(rating: Float) = updateForRating(rating)
}
