/*
 * Models a meal collection resource read through JSON:API, with its images, end time, meal
 * instance ids and meta block. Equality and hashing cover the server-mapped fields plus the base
 * fields. The locally attached meals list is skipped both by JSON mapping and by equals.
 * getDisplayImageUrl chooses an image by the current locale, and isMealCollectionOutDate compares
 * the parsed end time with the clock.
 */
package com.talmetec.talmetec.model.meal

import com.talmetec.talmetec.model.base.BaseNameModel
import com.talmetec.talmetec.model.delivery.MetaData
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.DateUtils2
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Meta
import com.github.jasminb.jsonapi.annotations.Type
import java.util.Date

@Type("meal_collection")
class MealCollection : BaseNameModel() {

    var distinction: String? = null

    /**
     * Filled in locally rather than from JSON, and left out of equals and hashCode.
     */
    @JsonIgnore
    var meals: List<Meal> = emptyList()

    @JsonProperty("image_url")
    var imageUrl: String? = null

    @JsonProperty("foreign_image_url")
    var foreignImageUrl: String? = null

    @JsonProperty("end_at")
    var endAt: String? = null

    @JsonProperty("meal_instance_ids")
    var mealInstanceIds: ArrayList<String>? = null

    @Meta
    var metaData: MetaData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MealCollection) return false
        if (!super.equals(other)) return false

        if (distinction != other.distinction) return false
        if (imageUrl != other.imageUrl) return false
        if (foreignImageUrl != other.foreignImageUrl) return false
        if (endAt != other.endAt) return false
        if (mealInstanceIds != other.mealInstanceIds) return false
        if (metaData != other.metaData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (distinction?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (foreignImageUrl?.hashCode() ?: 0)
        result = 31 * result + (endAt?.hashCode() ?: 0)
        result = 31 * result + (mealInstanceIds?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        return result
    }

    fun getDisplayImageUrl(): String? {
        // Foreign locales prefer the foreign image, falling back to the default one
        return if (LocaleManager.isForeignLocale()) {
            foreignImageUrl ?: imageUrl
        } else {
            imageUrl
        }
    }

    /**
     * True only when endAt parses to a date that lies before now, so an endAt one minute in the
     * past gives a negative difference and true. If parsing yields no date, the collection counts
     * as not out of date.
     */
    fun isMealCollectionOutDate(): Boolean {
        val date: Date? = DateUtils2.getDateFromString(endAt)
        return date?.let { (it.time - System.currentTimeMillis()) < 0L } ?: false
    }
}
