/*
 * Border styles for local-life search tags, each mapped to a style string.
 */
package com.ca.jalvabex.model.restaurant.search

enum class SearchResultLocalLifeTagStyleEnum(val type: String) {
    TAG_GREEN("greenBorder"),
    TAG_BLUE("blueBorder"),
    TAG_RED("redBorder")
}
