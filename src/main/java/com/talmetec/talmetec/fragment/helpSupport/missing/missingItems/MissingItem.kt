package com.talmetec.talmetec.fragment.helpSupport.missing.missingItems

import android.net.Uri
import com.talmetec.talmetec.model.order.ItemCustomization
import com.talmetec.talmetec.model.order.LineItem

/**
 * A row of the missing-items list: the list's title, a restaurant's name, one of its meals (a line item) or one of a
 * meal's customizations, which the user marks as missing, and last the detail row (a text and a photo).
 */
class MissingItem(
    val type: Type,
    val name: String? = null,
    val lineItem: LineItem? = null,
    val customization: ItemCustomization? = null,
) {
    enum class Type { TITLE, RESTAURANT, MEAL, CUSTOMIZATION, DETAIL }

    /** Only meals and customizations can be marked. */
    val isSelectable: Boolean
        get() = type == Type.MEAL || type == Type.CUSTOMIZATION

    var isSelected = false
    var detailText: String? = null
    var detailImage: Uri? = null
}
