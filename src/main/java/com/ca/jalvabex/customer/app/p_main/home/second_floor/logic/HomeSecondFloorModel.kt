/*
 * Holds one second-floor advert ready for display: the downloaded image file plus the server
 * fields used to open it and to request the next one. Equality and hashing cover every field
 * except the file, and delayTime turns the expiry timestamp into milliseconds left from now.
 */
package com.ca.jalvabex.customer.app.p_main.home.second_floor.logic

import java.io.File

/**
 * 二楼实体
 */
data class HomeSecondFloorModel(
    /**
     * 二楼广告图片
     */
    val advertsFile: File,

    /**
     * 跳转连接
     */
    val link: String?,
    /**
     * 二楼广告id,主要下次请求需要
     */
    val id: String?,
    /**
     * 失效时间
     */
    val timestamp: Long?,
    /**
     * 二楼图片下载链接,主要用来判断是否需要更新二楼广告
     */
    val icon: String?,
    /**
     * 广告投放计划id
     */
    val popularizePlanId: String?,
    /**
     * 广告投放计划类型
     */
    val popularizePlanType: String?,
    /**
     * 广告id
     */
    val materialId: String?,
    /**
     * BANNER,二楼广告类型NATIVE:广告类型为原生类型
     */
    val bannerType: String?
) {
    /**
     * 不比较本地图片文件
     */
    override fun equals(other: Any?): Boolean {
        // Ignoring the file lets HomeSecondFloorLogic treat a refresh that only re-downloaded the
        // same image as unchanged and skip posting it.
        if (this === other) return true
        if (other !is HomeSecondFloorModel) return false
        if (id != other.id) return false
        if (link != other.link) return false
        if (timestamp != other.timestamp) return false
        if (icon != other.icon) return false
        if (popularizePlanId != other.popularizePlanId) return false
        if (popularizePlanType != other.popularizePlanType) return false
        if (materialId != other.materialId) return false
        if (bannerType != other.bannerType) return false
        return true
    }

    /**
     * Built from the same eight fields as equals, each null counting as 0, so equal models share a
     * hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (popularizePlanId?.hashCode() ?: 0)
        result = 31 * result + (popularizePlanType?.hashCode() ?: 0)
        result = 31 * result + (materialId?.hashCode() ?: 0)
        result = 31 * result + (bannerType?.hashCode() ?: 0)
        return result
    }

    /**
     * 获取下一次请求广告的延迟
     */
    val delayTime: Long get() = (timestamp ?: 0L) - System.currentTimeMillis()
}
