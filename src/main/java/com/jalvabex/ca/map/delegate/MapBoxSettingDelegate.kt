package com.jalvabex.ca.map.delegate

import com.jalvabex.ca.map.setting.MapSetting
import com.mapbox.maps.plugin.MapPlugin

/**
 * @ClassName: MapBoxSettingDelegate
 * @Description: mapbox delegate (base class)
 *
 */
abstract class MapBoxSettingDelegate<P : MapPlugin, S : MapSetting>(val plugin: P) {

    /**
     * Hook for releasing listeners; the default holds nothing.
     */
    open fun onDestroy() {}

    /**
     * Pushes config onto plugin; internal, so only this module applies settings.
     */
    internal abstract fun toSetting(config: S)
}
