/*
 * Audio language options, each holding its language code string in value.
 */
package com.jalvabex.ca.map_launcher

enum class PetalNavigationAudioLanguage(val value: String) {
    CHINESE("zh_CN"),
    ENGLISH("en")
}
