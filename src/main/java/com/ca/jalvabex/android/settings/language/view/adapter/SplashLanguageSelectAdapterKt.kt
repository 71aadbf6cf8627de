/*
 * Marks an InternationalData as the zh-CN entry; the splash adapter uses it to decide where its
 * recommend label goes.
 */
@file:JvmName("SplashLanguageSelectAdapterKt")

package com.ca.jalvabex.android.settings.language.view.adapter

import ca.jalvabex.android.international.language.InternationalData

internal fun InternationalData.isSimpleChinese(): Boolean {
    return languageType == "zh-CN"
}
