/*
 * Describes the icon font for the iconify widgets by giving the TTF asset path and every IconFonts
 * entry as its characters. get() builds a new instance on each call.
 */
package ca.jalvabex.common.ui.iconfont

import com.jalvabex.ca.common.widgets.iconify.Icon
import com.jalvabex.ca.common.widgets.iconify.IconFontDescriptor

class IconFontModule private constructor(): IconFontDescriptor{


    override fun ttfFileName(): String {
        return "iconfont/iconfont.ttf"
    }

    override fun characters(): Array<Icon> {
        return IconFonts.entries.toTypedArray<Icon>()
    }

    companion object{

        fun get(): IconFontModule {
            return IconFontModule()
        }
    }

}
