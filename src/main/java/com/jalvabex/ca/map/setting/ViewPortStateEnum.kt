/*
 * Names the viewport states that UserLocationSetting can store and return.
 */
package com.jalvabex.ca.map.setting

/**
 * 镜头（viewport）状态。
 */
enum class ViewPortStateEnum {
    /** 跟随定位点（Puck）。 */
    STATE_FOLLOW_PUCK,

    STATE_OVER
}
