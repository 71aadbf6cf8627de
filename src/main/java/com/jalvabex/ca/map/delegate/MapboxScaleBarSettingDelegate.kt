package com.jalvabex.ca.map.delegate

import com.jalvabex.ca.map.setting.ScaleBarSetting
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

/**
 * Copies every ScaleBarSetting field into the Mapbox scale bar plugin in one updateSettings call,
 * with no null checks, so each value overwrites the plugin's current one.
 */
class MapboxScaleBarSettingDelegate(plugin: ScaleBarPlugin) :
    MapBoxSettingDelegate<ScaleBarPlugin, ScaleBarSetting>(plugin) {
    override fun toSetting(config: ScaleBarSetting) {
        plugin.updateSettings {
            enabled = config.enabled
            position = config.position
            marginLeft = config.marginLeft
            marginTop = config.marginTop
            marginRight = config.marginRight
            marginBottom = config.marginBottom
            textColor = config.textColor
            primaryColor = config.primaryColor
            secondaryColor = config.secondaryColor
            borderWidth = config.borderWidth
            height = config.height
            textBarMargin = config.textBarMargin
            textSize = config.textSize
            isMetricUnits = config.isMetricUnits
            refreshInterval = config.refreshInterval
            showTextBorder = config.showTextBorder
            ratio = config.ratio
            useContinuousRendering = config.useContinuousRendering
            textBorderWidth = config.textBorderWidth
        }
    }
}
