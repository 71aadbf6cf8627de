/*
 * Groups the current rating, an AppRateBean and an AppRateGetMiliBean into one mutable value.
 */
package com.ca.jalvabex.model.order.evaluate

data class AppRateGetMiliZipBean(
        /**
         * 当前打分
         */
        var rate:Int,
        /**
         * 评价 Bean
         */
        var appRateBean: AppRateBean?,
        var appRateGetMiliBean: AppRateGetMiliBean?)
