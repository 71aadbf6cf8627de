/*
 * Copies each attribution field of an AttributionSetting onto the Mapbox attribution plugin inside
 * a single updateSettings block: enabled state, icon color, position, the four margins and
 * clickability.
 */
package com.jalvabex.ca.map.delegate

import com.jalvabex.ca.map.setting.AttributionSetting
import com.mapbox.maps.plugin.attribution.AttributionPlugin

/**
 * @ClassName: MapboxAttributionSettingDelegate
 * @Description: mapbox Attribution delegate
 *
 */
class MapboxAttributionSettingDelegate(plugin: AttributionPlugin) : MapBoxSettingDelegate<AttributionPlugin, AttributionSetting>(plugin) {
    override fun toSetting(config: AttributionSetting) {
        plugin.updateSettings {
            enabled = config.enabled
            iconColor = config.iconColor
            position = config.position
            marginLeft = config.marginLeft
            marginTop = config.marginTop
            marginRight = config.marginRight
            marginBottom = config.marginBottom
            clickable = config.clickable
        }
    }
}
