package com.jalvabex.ca.common.widgets.edittext.format

/**
 * The input formatters under the names the Kotlin widgets import; they are the ones FormatEditText
 * and the phone inputs use.
 */
typealias RegexFormatter = ca.jalvabex.android.widgets.edittext.formatter.RegexFormatter

typealias DefaultRegexFormatter = ca.jalvabex.android.widgets.edittext.formatter.DefaultRegexFormatter

typealias USPhoneFormatter = ca.jalvabex.android.widgets.phonetext.formatter.USPhoneFormatter

typealias ZHPhoneFormatter = ca.jalvabex.android.widgets.phonetext.formatter.ZHPhoneFormatter
