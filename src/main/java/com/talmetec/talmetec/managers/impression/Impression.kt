package com.talmetec.talmetec.managers.impression

/** What an impression is of. */
enum class ImpressionType { RESTAURANT, MENU_CATEGORY, MEAL }

/** The screen an impression was seen on. */
enum class ImpressLocation { MENU }

/**
 * One item seen on screen, for analytics: its name, id, type, index in its list and screen, with its parent (the
 * category or section it sits in) and children. Two reports of the same items are equal (a repeated batch is
 * tracked once). A restaurant's section is matched by its name to a restaurant collection, whose id then replaces the
 * section's title.
 */
data class Impression(
    val name: String?,
    val id: String?,
    val type: ImpressionType,
    val index: Int,
    val location: ImpressLocation
) {
    var parent: Impression? = null
        private set
    var children: List<Impression>? = null
    var shouldResolveCollection: Boolean? = type == ImpressionType.RESTAURANT
    var sectionTitle: String? = name
        private set
    var sectionId: String? = null
        private set

    fun setParent(parent: Impression?) {
        this.parent = parent
    }

    fun setSectionTitle(sectionTitle: String?) {
        this.sectionTitle = sectionTitle
    }

    fun setSectionId(sectionId: String?) {
        this.sectionId = sectionId
    }

    val sectionName: String?
        get() = name

    fun toTrackingEvent(): Map<String, Any?> = mapOf(
        "name" to name,
        "id" to id,
        "type" to type.name.lowercase(),
        "index" to index,
        "location" to location.name.lowercase(),
        "section_title" to parent?.sectionTitle,
        "section_id" to parent?.sectionId,
        "parent_index" to parent?.index
    )
}
