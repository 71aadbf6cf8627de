package com.jalvabex.ca.map.setting

/** 地图设置项标记接口 */
interface MapSetting
