/*
 * Applies a CompassSetting to a Mapbox compass plugin in one updateSettings block and forwards
 * compass clicks to a callback that can be replaced. One listener instance is registered when the
 * setting is clickable and removed in onDestroy. Because the listener reads clickBlock only when a
 * click happens, setCompassClickBlock may be called before or after toSetting.
 */
package com.jalvabex.ca.map.delegate

import com.jalvabex.ca.map.setting.CompassSetting
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.compass.OnCompassClickListener

class MapboxCompassDelegate(plugin: CompassPlugin) :
    MapBoxSettingDelegate<CompassPlugin, CompassSetting>(plugin) {

    private var clickBlock: (() -> Unit)? = null

    /**
     * Kept in a field so that the instance removed in onDestroy is the same one passed to
     * addCompassClickListener; a new lambda there would not match.
     */
    private val onCompassClickListenerImpl = OnCompassClickListener {
        clickBlock?.invoke()
    }

    fun setCompassClickBlock(block: (() -> Unit)?) {
        clickBlock = block
    }

    override fun toSetting(config: CompassSetting) {
        plugin.updateSettings {
            enabled = config.enabled
            marginBottom = config.marginBottom
            position = config.position
            fadeWhenFacingNorth = config.fadeWhenFacingNorth
            marginLeft = config.marginLeft
            clickable = config.clickable
            // A null drawableId leaves the plugin's current image in place instead of clearing it.
            config.drawableId?.let {
                image = ImageHolder.from(it)
            }
            marginRight = config.marginRight
            opacity = config.opacity
            marginTop = config.marginTop
            visibility = config.visibility
            rotation = config.rotation
        }

        // With clickable true but no block set, clicks reach the listener and do nothing.
        if (config.clickable) {
            plugin.addCompassClickListener(onCompassClickListenerImpl)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        plugin.removeCompassClickListener(onCompassClickListenerImpl)
    }
}
