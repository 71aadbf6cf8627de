/*
 * Copies each logo field of a LogoSetting onto the Mapbox logo plugin in one updateSettings block,
 * so visibility, position and all four margins come straight from the setting.
 */
package com.jalvabex.ca.map.delegate

import com.jalvabex.ca.map.setting.LogoSetting
import com.mapbox.maps.plugin.logo.LogoPlugin

/**
 * @ClassName: MapBoxLogoSettingDelegate
 * @Description: mapbox Logo delegate
 *
 */
class MapBoxLogoSettingDelegate(plugin: LogoPlugin) : MapBoxSettingDelegate<LogoPlugin, LogoSetting>(plugin) {
    override fun toSetting(config: LogoSetting) {
        plugin.updateSettings {
            enabled = config.enabled
            position = config.position
            marginBottom = config.marginBottom
            marginLeft = config.marginLeft
            marginRight = config.marginRight
            marginTop = config.marginTop
        }
    }
}
