package com.ca.jalvabex.customer.app.setting.view

import ca.jalvabex.android.international.language.LocaleCompat

import com.ca.jalvabex.customer.R

import java.util.Locale

/**
 * Returns the string resources for title, cancel and confirm, in that order, each in the chosen
 * language's own text, not the current app locale.
 */
fun getLangaugePromptDialogData(locale: Locale): Triple<Int, Int, Int> {
    // when compares Locale objects with equals, so only the exact language and country pairs
    // listed match. For example, a plain "zh" locale does not match SIMPLIFIED_CHINESE and falls
    // to the else branch.
    return when (locale) {
        Locale.SIMPLIFIED_CHINESE -> {
            Triple(
                R.string.language_selected_prompt_title_zh,
                R.string.language_selected_prompt_cancel_text_zh,
                R.string.language_selected_prompt_confirm_text_zh
            )
        }
        Locale.TRADITIONAL_CHINESE -> {
            Triple(
                R.string.language_selected_prompt_title_zh_tw,
                R.string.language_selected_prompt_cancel_text_zh_tw,
                R.string.language_selected_prompt_confirm_text_zh_tw
            )
        }
        Locale.ENGLISH -> {
            Triple(
                R.string.language_selected_prompt_title_en,
                R.string.language_selected_prompt_cancel_text_en,
                R.string.language_selected_prompt_confirm_text_en
            )
        }
        Locale.FRENCH -> {
            Triple(
                R.string.language_selected_prompt_title_fr,
                R.string.language_selected_prompt_cancel_text_fr,
                R.string.language_selected_prompt_confirm_text_fr
            )
        }
        // JAPAN and KOREA include a country, so a bare "ja" or "ko" locale gets the English texts.
        Locale.JAPAN -> {
            Triple(
                R.string.language_selected_prompt_title_ja,
                R.string.language_selected_prompt_cancel_text_ja,
                R.string.language_selected_prompt_confirm_text_ja
            )
        }
        Locale.KOREA -> {
            Triple(
                R.string.language_selected_prompt_title_ko,
                R.string.language_selected_prompt_cancel_text_ko,
                R.string.language_selected_prompt_confirm_text_ko
            )
        }
        LocaleCompat.VIETNAM -> {
            Triple(
                R.string.language_selected_prompt_title_vi,
                R.string.language_selected_prompt_cancel_text_vi,
                R.string.language_selected_prompt_confirm_text_vi
            )
        }
        LocaleCompat.SPANISH -> {
            Triple(
                R.string.language_selected_prompt_title_es,
                R.string.language_selected_prompt_cancel_text_es,
                R.string.language_selected_prompt_confirm_text_es
            )
        }
        else -> {
            // Any unlisted locale gets the English texts, the same as Locale.ENGLISH.
            Triple(
                R.string.language_selected_prompt_title_en,
                R.string.language_selected_prompt_cancel_text_en,
                R.string.language_selected_prompt_confirm_text_en
            )
        }
    }
}
