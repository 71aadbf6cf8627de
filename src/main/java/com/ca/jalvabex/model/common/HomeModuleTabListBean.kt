/*
 * Groups three mutable HomeTabBean lists with one AppModuleEnums value in a data class that is not
 * Parcelable.
 */
package com.ca.jalvabex.model.common

data class HomeModuleTabListBean(val wmTabs: MutableList<HomeTabBean>,
                                 val dianPingTabs: MutableList<HomeTabBean>,
                                 val localLifeTabs: MutableList<HomeTabBean>,
                                 val appModuleEnums: AppModuleEnums)
