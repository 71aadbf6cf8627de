/*
 * String values for the @LanguageType lint check, stored as InternationalData.languageType and
 * compared by exact string in LanguageCache. The StringDef lists seven of the nine constants, so
 * KO and JA are not among the values the check accepts.
 */
package ca.jalvabex.android.international.language

import androidx.annotation.StringDef
import ca.jalvabex.android.international.language.LanguageType.Companion.BN
import ca.jalvabex.android.international.language.LanguageType.Companion.EN
import ca.jalvabex.android.international.language.LanguageType.Companion.ES
import ca.jalvabex.android.international.language.LanguageType.Companion.FR
import ca.jalvabex.android.international.language.LanguageType.Companion.VI
import ca.jalvabex.android.international.language.LanguageType.Companion.ZH
import ca.jalvabex.android.international.language.LanguageType.Companion.ZH_TW

/**
 * description:支持的语言类型。
 */

@StringDef(
    EN,
    ZH,
    ZH_TW,
    ES,
    BN,
    FR,
    VI
)
/**
 * SOURCE retention: the check happens only at build time, and any String is accepted at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LanguageType {

    companion object {

        /**
         * Some values are bare language codes ("en", "fr") and others are language-region pairs,
         * so lookups must use exactly these strings.
         */
        const val EN = "en"
        const val ZH = "zh-CN"
        const val ZH_TW = "zh-TW"

        /**
         * 西班牙
         */
        const val ES = "es-ES"

        /**
         * 孟加拉国
         */
        const val BN = "bn-BD"

        /**
         * 法国
         */
        const val FR = "fr"

        /**
         * 越南
         */
        const val VI = "vi-VN"

        /**
         * 韩国
         */
        const val KO = "ko-KR"

        /**
         * 日本
         */
        const val JA = "ja-JP"
    }
}
