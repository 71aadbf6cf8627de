/*
 * Holds the negative status codes that the LocationException factories attach, one per failure
 * kind, spaced by 100 from -100 to -500.
 */
package com.jalvabex.ca.common.location.exception

object LocationExceptionCode {

    /**
     * 定位失败状态码，获取到系统定位的经纬度为空
     */
    const val LOCATION_NULL = -100

    /**
     * 定位失败状态码，进行定位判断出现异常
     */
    const val LOCATION_FAIL = -200

    /**
     * 定位失败状态码，获取定位provider为空
     */
    const val LOCATION_PROVIDER_NULL = -300

    /**
     * 定位失败状态码，取消本次定位
     */
    const val LOCATION_CANCELED = -400

    /**
     * 定位失败状态码，定位服务未开启
     */
    const val LOCATION_SERVER_DISABLE = -500

}
