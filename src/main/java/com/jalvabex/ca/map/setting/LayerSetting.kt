package com.jalvabex.ca.map.setting

import com.mapbox.maps.extension.style.layers.Layer

/**
 * 图层配置
 * 实现该方法需要提供要显示的图层
 * @constructor Create empty Layer setting
 */
abstract class LayerSetting<L : Layer> {

    /**
     * 创建一个图层
     *
     * @param layerId 图层id
     * @param sourceId source id
     */
    internal abstract fun createLayer(layerId: String, sourceId: String): L

    /**
     * 更新Layer的不变的属性
     */
    internal abstract fun updateLayerProperty(layer: L)
}
