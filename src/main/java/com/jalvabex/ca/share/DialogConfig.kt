/*
 * Describes dialog styling and behaviour, where a null field means the value is left unset and
 * autoCloseDialog defaults to true. It can be built positionally or through Builder via
 * DialogConfig.build { ... }.
 */
package com.jalvabex.ca.share

data class DialogConfig(
   val backgroundRes: Int?,
   val backgroundColor: Int?,
   val titleColorInt: Int?,
   val titleTextSize: Float?,
   val closeIconRes: Int?,
   val itemTitleTextColorInt: Int?,
   val itemTitleTextSize: Float?,
   val lineMaxItems: Int?,
   val autoCloseDialog: Boolean = true,
   val descColorInt: Int?,
   val descTextSize: Float?
) {

    /**
     * Arguments must match the primary constructor's order; several neighbouring parameters share
     * the type Int? or Float?, so a misplaced one would compile and silently swap values.
     */
    private constructor(builder: Builder) : this(
        builder.backgroundRes, builder.backgroundColor,builder.titleColorInt,builder.titleTextSize,builder.closeIconRes,
        builder.itemTitleTextColorInt, builder.itemTitleTextSize,builder.lineMaxItems,builder.autoCloseDialog,
        builder.descColorInt,builder.descTextSize
    )

    class Builder {
        var backgroundRes: Int? = null
        var backgroundColor: Int? = null
        var titleColorInt: Int? = null
        var titleTextSize: Float? = null
        var closeIconRes: Int? = null
        var itemTitleTextColorInt: Int? = null
        var itemTitleTextSize: Float? = null
        var lineMaxItems: Int? = null
        // Matches the primary constructor's default, so both ways of building agree when this is
        // not set.
        var autoCloseDialog: Boolean = true
        var descColorInt: Int? = null
        var descTextSize: Float? = null

        fun build(): DialogConfig = DialogConfig(this)
    }

    companion object {
        fun build(block: Builder.() -> Unit): DialogConfig = Builder().apply(block).build()
    }

}
