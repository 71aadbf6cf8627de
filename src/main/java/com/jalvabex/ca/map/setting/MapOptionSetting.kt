package com.jalvabex.ca.map.setting

import com.mapbox.maps.ConstrainMode
import com.mapbox.maps.NorthOrientation
import com.mapbox.maps.ViewportMode

/**
 * 地图选项设置
 *
 * @property constrainMode 设置地图的约束模式。设置为CONSTRAINED_Mode时，
 * 地图渲染所需的图块将适用于给定的约束。若地图配置为渲染整个世界刚超过全球视图，轻微下缩放将会把空载块放入视图中。
 * 在默认缩放设置时，将约束模式设置为HEIGHT_ONLY将解决该问题
 * @property viewportMode 设置相机视口模式
 * @property orientation 使映射的上部位于给定对象中定义的指南针方向。NorthOrientation。
 * @constructor Create empty Map option setting
 */
data class MapOptionSetting(
    val constrainMode: ConstrainMode? = null,
    val viewportMode: ViewportMode? = null,
    val orientation: NorthOrientation? = null
)
