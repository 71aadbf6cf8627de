package com.talmetec.talmetec.util.ktExt

import com.talmetec.talmetec.adapter.SuggestionItem
import com.talmetec.talmetec.deliveryMapAddress.PlaceSuggestion

/** The search's suggestions as the suggestion list shows them: the place's name, then the rest of its address. */
fun List<PlaceSuggestion>.toSuggestionItems(): List<SuggestionItem> = map { suggestion ->
    val secondary = suggestion.secondaryText.toString()
    SuggestionItem(
        suggestion.placeId,
        if (secondary.isEmpty()) suggestion.primaryText.toString() else "${suggestion.primaryText}, $secondary"
    )
}
