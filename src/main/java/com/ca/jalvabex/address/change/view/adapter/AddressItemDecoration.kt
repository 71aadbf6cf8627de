package com.ca.jalvabex.address.change.view.adapter

import com.ca.jalvabex.address.create.view.adapter.AddressSimilarItemDecoration

/**
 * 地址列表的分割线：与相似地址列表同一条 1dp 分割线
 */
internal typealias AddressItemDecoration = AddressSimilarItemDecoration
