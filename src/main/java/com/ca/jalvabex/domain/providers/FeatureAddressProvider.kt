/*
 * Defines a provider contract that builds a map address bubble view and later updates an existing
 * one with new address text; the tag is shown by default.
 */
package com.ca.jalvabex.domain.providers

import android.content.Context
import android.view.View
import com.ca.jalvabex.spi.IProvider

interface FeatureAddressProvider: IProvider {

    /**
     * 生成地图气泡地址 View
     */
    fun getMapAddressBubbleView(context: Context, address: String, isShowTag: Boolean = true): View

    /**
     * 更新详细地址地图气泡地址 View
     */
    fun updateMapAddressBubbleView(view: View, address: String, isShowTag: Boolean = true)

}
