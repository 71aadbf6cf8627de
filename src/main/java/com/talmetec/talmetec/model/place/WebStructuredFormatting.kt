/*
 * Holds a main text, empty by default, and an optional secondary text.
 */
package com.talmetec.talmetec.model.place

class WebStructuredFormatting(
    val main_text : String? = "",
    val secondary_text : String? = null
)
