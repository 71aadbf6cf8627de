/*
 * Sends address-creation analytics events to the server returned by
 * AnalyticsManager.getGrowingIOServer(). Each method builds one named AnalyticsEvent and sends it
 * at once, with no shared state. The building-type and submit events carry a Resource flag, and
 * the select event carries the list position and map zoom. The remaining events pass a null
 * attribute map.
 */
package com.ca.jalvabex.address.create.tracker

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent

object AddressCreateGioTracker {

    fun reportChooseBuildingTypeClick(isModify: Boolean) {

        val infoMap = mutableMapOf<String, String>()

        // A new map is built on every call, so attributes never carry over between events.
        infoMap["Resource"] = if (isModify) {
            "1"   //address modification
        } else {
            "0"  //new address
        }

        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "ChooseBuildingTypeClick",
                infoMap
            )
        )
    }

    /**
     * Uses the same Resource mapping as reportChooseBuildingTypeClick, under the event name
     * SaveAddressClick.
     */
    fun reportSubmitAddressBtnClick(isModify: Boolean) {

        val infoMap = mutableMapOf<String, String>()

        infoMap["Resource"] = if (isModify) {
            "1"   //address modification
        } else {
            "0"  //new address
        }

        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "SaveAddressClick",
                infoMap
            )
        )
    }

    fun reportMapRelocationClick(){
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "MapRelocationClick",
                null
            )
        )
    }

    fun reportLoadMoreAddressClick(){
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "LoadMoreAddressClick",
                null
            )
        )
    }

    /**
     * Both values are sent as strings; for example, position 3 and zoom 15.5 give listPosition "3"
     * and mapZoom "15.5".
     */
    fun reportSelectAddressClick(position:Int,zoom:Double){

        val infoMap = mutableMapOf<String, String>()

        infoMap["listPosition"] = position.toString()
        infoMap["mapZoom"] = zoom.toString()

        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "SelectAddressClick",
                infoMap
            )
        )
    }

    /**
     * Sends the View event for the keyword-search guide; reportKeywordSearchGuideClick below sends
     * the Click event under a separate name.
     */
    fun reportKeywordSearchGuideView(){
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "GuideKeywordSearchAddressView",
                null
            )
        )
    }

    fun reportKeywordSearchGuideClick(){
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "GuideKeywordSearchAddressClick",
                null
            )
        )
    }
}
