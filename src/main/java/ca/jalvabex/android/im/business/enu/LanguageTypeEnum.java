/*
 * Maps language tag strings to Locale values in both directions, and both lookups fall back to
 * Simplified Chinese. Each constant pairs a tag such as "zh-CN" with its Locale. getLocale(String)
 * searches by tag and getLanguageStr searches by Locale.
 */
package ca.jalvabex.android.im.business.enu;

import java.util.Locale;

/**
 * 语言类型
 */
public enum LanguageTypeEnum {

    EN("en", Locale.ENGLISH),
    ZH("zh-CN", Locale.SIMPLIFIED_CHINESE),
    ZH_TW("zh-TW", Locale.TRADITIONAL_CHINESE),
    FR("fr", Locale.FRENCH),
    JA("ja-JP", Locale.JAPAN),
    VI("vi-VN", new Locale("vi", "VN")),
    KO("ko-KR", Locale.KOREAN),
    ES("es-ES", new Locale("es", "ES")),
    BN("bn-BD", new Locale("bn", "BD"));

    private String language;

    private Locale locale;

    LanguageTypeEnum(String language, Locale locale) {
        this.language = language;
        this.locale = locale;
    }

    public String getLanguage() {
        return language;
    }

    public Locale getLocale() {
        return locale;
    }

    public static Locale getLocale(String language) {
        for (LanguageTypeEnum languageTypeEnum: values()) {
            // Matching is exact and case-sensitive, so "zh-cn" or "en-US" miss and fall through to
            // the default; a null tag also misses.
            if (languageTypeEnum.language.equals(language)) {
                return languageTypeEnum.locale;
            }
        }
        return Locale.SIMPLIFIED_CHINESE;
    }

    public static String getLanguageStr(Locale locale) {
        for (LanguageTypeEnum languageTypeEnum: values()) {
            // Locale.equals compares language, country and variant, so Locale.CHINESE, which has
            // no country, matches no constant.
            if (languageTypeEnum.locale.equals(locale)) {
                return languageTypeEnum.language;
            }
        }
        // The fallback is the bare language code "zh" taken from the Locale, not the "zh-CN" tag
        // that ZH carries.
        return Locale.SIMPLIFIED_CHINESE.getLanguage();
    }

}
