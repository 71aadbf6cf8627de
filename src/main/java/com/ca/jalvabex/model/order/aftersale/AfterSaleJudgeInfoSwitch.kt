/*
 * Values of showForm; AfterSaleApplyModel shows the popup only for SHOW's "1".
 */
package com.ca.jalvabex.model.order.aftersale

/**
 * 是否展示评价弹窗
 */
enum class AfterSaleJudgeInfoSwitch(val type: String) {
    SHOW("1"),
    HIDE("0")
}
