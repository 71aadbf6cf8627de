package com.ca.jalvabex.android.vip.manager.widgets

// 留存文案
data class VipRetentionPrivilegeViewModel(
    val title: String?,
    val privilegeList: List<String>?
)
