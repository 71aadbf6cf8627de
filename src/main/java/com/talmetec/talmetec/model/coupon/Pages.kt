/*
 * Paging counters mapped from snake_case JSON keys, each nullable with a null default.
 */
package com.talmetec.talmetec.model.coupon

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Pages(
        @JsonProperty("current_page")
        val currentPage: Int? = null,
        @JsonProperty("next_page")
        val nextPage: Int? = null,
        @JsonProperty("prev_page")
        val prevPage: Int? = null,
        @JsonProperty("total_pages")
        val totalPages: Int? = null,
        @JsonProperty("total_count")
        val totalCount: Int? = null

): Serializable
