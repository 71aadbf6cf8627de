/*
 * Lists location states, each with a fixed integer code in state; the codes run 1 to 5 and then 8.
 */
package com.ca.jalvabex.model.common

enum class LocationStateEnum(val state: Int) {


    /*定位成功*/
    LOCATION_STATUS_ENUM_1(1),



    /*首次使用定位，定位后未选择地址*/
    LOCATION_STATUS_ENUM_2(2),


    /*定位异常，没有定位权限*/
    LOCATION_STATUS_ENUM_3(3),

    /*定位异常，定位中*/
    LOCATION_STATUS_ENUM_4(4),

    /*定位异常，定位经纬度解析地址失败*/
    LOCATION_STATUS_ENUM_5(5),

    /*定位异常，定位返回 empty*/
    LOCATION_STATUS_ENUM_8(8);
}
