package com.ca.jalvabex.model.restaurant.list

/**
 * @param LABEL 展示一个专属于当前门店的标签
 * @param ETA_TIME  展示餐厅的配送时长
 * @param EXPRESS_DELIVERY  展示express字样
 * */

enum class ShippingLabelOrEfficiencyType {
    /**
     * Code that maps these constants by ordinal or name depends on this order and spelling, so
     * renaming or reordering them changes that mapping.
     */
    LABEL, ETA_TIME, EXPRESS_DELIVERY
}
