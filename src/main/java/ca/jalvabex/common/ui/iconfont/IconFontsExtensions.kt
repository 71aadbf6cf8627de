package ca.jalvabex.common.ui.iconfont

/*
    Builds an icon token such as "{key 12sp #RRGGBB baseline}".
    Only the first non-null size is used, checked in the order pt, dp, sp, px, ratio.
    Color must be in #RRGGBB or #AARRGGBB format, otherwise it is ignored.
 */
object IconFontsExtensions {

    /**
     * Passes sp before dp, but the extension tests dp before sp, so if both are set only dp
     * appears.
     */
    fun build(
        font: IconFonts,
        pt:Int? = null,
        sp:Int? = null,
        dp:Int? = null,
        px:Int? = null,
        ratio: Float? = null,
        color:String? = null,
        baseline: Boolean = false
    ): String {
        return font.build(pt,sp,dp,px,ratio,color,baseline)
    }
}
