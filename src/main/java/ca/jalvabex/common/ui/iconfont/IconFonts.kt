/*
 * Lists the glyphs in the icon font, pairing each one's character with a string resource that
 * names it. Through the Icon interface, the iconify widgets can match a key written in text to the
 * character drawn from the TTF. Keys are read from resources on each call, so they follow the
 * application's current locale.
 */
package ca.jalvabex.common.ui.iconfont

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ui.R

import com.jalvabex.ca.common.widgets.iconify.Icon

/**
 * character is the glyph's code point in the font. key is a string resource id, not the key text
 * itself.
 */
enum class IconFonts (private val character: Char,private val key:Int): Icon {

    VIP('\ue6da',R.string.ui_icon_font_vip),
    STORE('\ue6de',R.string.ui_icon_font_store),
    MILI('\ue6df',R.string.ui_icon_font_mili),
    LOCATION('\ue6e2',R.string.ui_icon_font_location),
    ARROW_UP('\ue6e3',R.string.ui_icon_font_arrow_up),
    ARROW_DOWN('\ue6e4',R.string.ui_icon_font_arrow_down),
    QUESTION('\ue6e5',R.string.ui_icon_font_question),
    SEARCH('\ue6e6',R.string.ui_icon_font_search),
    EXPIRED_CHS('\ue60b',R.string.ui_icon_font_expiredchs),
    USED_EN('\ue60c',R.string.ui_icon_font_useden),
    EXPIRED_EN('\ue60d',R.string.ui_icon_font_expireden),
    USED_CHS('\ue60e',R.string.ui_icon_font_usedchs),
    SUPER_COUPON_ZH('\ue605',R.string.ui_icon_font_superCouponZh),
    SUPER_COUPON_EN('\ue603',R.string.ui_icon_font_superCouponEn),
    RANKING_LEFT('\ue608',R.string.ui_icon_font_ranking_left),
    RANKING_RIGHT('\ue609',R.string.ui_icon_font_ranking_right),
    RANKING_DIVIDER('\ue60a',R.string.ui_icon_font_ranking_divider),
    SAVE_EN('\ue614',R.string.ui_icon_font_save_en),
    SAVE_ZH('\ue613',R.string.ui_icon_font_save_zh),
    TIME('\ue60f',R.string.ui_icon_font_time),
    REFUND('\ue610',R.string.ui_icon_font_refund),
    RULES('\ue611',R.string.ui_icon_font_rules),
    VALIDITY_PERIOD('\ue612',R.string.ui_icon_font_validity_period),
    MOBILE_PROTECTION('\ue6eb',R.string.ui_icon_font_mobile_protection),
    PRIVACY_PACKAGING('\ue6ea',R.string.ui_icon_font_privacy_packaging),
    CONTACT_MERCHANT('\ue615',R.string.ui_icon_font_contact_merchant),


    /**
     * The semicolon closes the entry list, so the member functions below can follow.
     */
    ;



    /**
     * Looks up the resource through the application context on every call. BaseApplication must
     * therefore be set up before any key is read.
     */
    override fun key(): String {
        return BaseApplication.getApplication().getString(key)
    }

    override fun character(): Char {
        return character
    }
}
