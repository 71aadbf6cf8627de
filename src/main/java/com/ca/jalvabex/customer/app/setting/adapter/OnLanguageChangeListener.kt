/*
 * Gets the tapped locale, or null with false when the default was picked.
 */
package com.ca.jalvabex.customer.app.setting.adapter

import java.util.Locale

interface OnLanguageChangeListener {
    fun onLanguageChange(locale: Locale?, isSelected: Boolean)
}
