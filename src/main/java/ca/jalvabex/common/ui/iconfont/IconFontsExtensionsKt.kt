/*
 * Builds the brace-delimited token, naming an icon key with optional size, color and baseline,
 * that the iconify text rendering reads. Size and color are only added when valid, so a bad value
 * is dropped and never makes a broken token.
 */
@file:JvmName("IconFontsExtensionsKt")

package ca.jalvabex.common.ui.iconfont

private const val ICON_FONT_START = "{"
private const val ICON_FONT_END = "}"

fun IconFonts.build(
    pt:Int? = null,
    sp:Int? = null,
    dp:Int? = null,
    px:Int? = null,
    ratio: Float? = null,
    color:String? = null,
    baseline: Boolean = false
): String {
    val builder = StringBuilder(ICON_FONT_START)
    builder.append(key())

    // Only one size unit is written. For example, sp = 12 with dp = 16 gives "{key 16dp}" because
    // dp is tested first, and ratio = 0.5f gives " 0.5%".
    if (null != pt){
        builder.append(" ${pt}pt")
    } else if (null != dp){
        builder.append(" ${dp}dp")
    } else if (null != sp){
        builder.append(" ${sp}sp")
    } else if (null != px){
        builder.append(" ${px}px")
    } else if (null != ratio){
        builder.append(" ${ratio}%")
    }
    if (null!= color && color.isNotEmpty()){
        if (isColorString(color)){
            builder.append(" $color")
        }
    }
    if(baseline){
        builder.append(" baseline")
    }
    builder.append(ICON_FONT_END)
    return builder.toString()
}

private fun isColorString(color: String):Boolean{
    // Accepts only a hash followed by 6 or 8 hex digits. "#FFF" (length 4) is rejected, and the
    // color is then left out of the token.
    if (!color.startsWith("#") || (color.length != 7 && color.length != 9)){
        return false
    }
    color.substring(1).forEach {
       if (it !in '0'..'9' && it !in 'a'..'f' && it !in 'A'..'F'){
           return false
       }
    }
    return true
}
