package com.ca.jalvabex.address.create.view.widgets

/**
 * @description: 相似地址地图组件显示模式
 **/
enum class AddressSimilarMapViewMode {
    //小地图
    SMALL,
    //大地图
    BIG
}
