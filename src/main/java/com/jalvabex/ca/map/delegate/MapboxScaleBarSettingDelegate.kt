/*
 * Transfers a ScaleBarSetting onto a Mapbox scale bar plugin in one updateSettings call, reading
 * each value through a getter method on the setting. Every option listed is overwritten on each
 * call, with no field skipped on null.
 */
package com.jalvabex.ca.map.delegate

import com.jalvabex.ca.map.setting.ScaleBarSetting
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

class MapboxScaleBarSettingDelegate(plugin: ScaleBarPlugin) :
    MapBoxSettingDelegate<ScaleBarPlugin, ScaleBarSetting>(plugin) {
    override fun toSetting(config: ScaleBarSetting) {
        plugin.updateSettings {
            enabled = config.getEnabled()
            position = config.getPosition()
            marginLeft = config.getMarginLeft()
            marginTop = config.getMarginTop()
            marginRight = config.getMarginRight()
            marginBottom = config.getMarginBottom()
            textColor = config.getTextColor()
            primaryColor = config.getPrimaryColor()
            secondaryColor = config.getSecondaryColor()
            borderWidth = config.getBorderWidth()
            height = config.getHeight()
            textBarMargin = config.getTextBarMargin()
            textSize = config.getTextSize()
            isMetricUnits = config.isMetricUnits()
            // The refresh interval and continuous rendering flag are passed through unchecked; any
            // limits on their values are left to the plugin.
            refreshInterval = config.getRefreshInterval()
            showTextBorder = config.getShowTextBorder()
            ratio = config.getRatio()
            useContinuousRendering = config.getUseContinuousRendering()
            textBorderWidth = config.getTextBorderWidth()
        }
    }
}
