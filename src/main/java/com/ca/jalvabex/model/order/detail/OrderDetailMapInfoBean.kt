/*
 * Bundles the map-side data of an order detail: locations, alarms, weather and a floating window.
 * It parcels this data by hand. Each list is written as a presence flag, a size, then each
 * element's body, and each single object as a flag plus its body. createFromParcel reads in
 * exactly this order, so adding or reordering a field means editing both methods. floatingBean is
 * a var, so unlike the other fields it can be replaced after construction.
 */
package com.ca.jalvabex.model.order.detail

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.HomeFloatingBean
import com.ca.jalvabex.model.order.common.LocationInfoBean
import kotlinx.parcelize.parcelableCreator

/**
 * 订单统一信息模型
 *
 * 定位信息，气象信息，警报信息，悬浮窗信息
 */
@SuppressLint("ParcelCreator")
data class OrderDetailMapInfoBean(
        //定位信息
        val locationList: List<LocationInfoBean>?,
        //警报信息
        val alarmInfoList: List<OrderDetailAlarmInfoBean>?,
        //气象信息
        val weatherInfo: OrderWeatherInfoBean?,
        //悬浮窗
        var floatingBean: HomeFloatingBean?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0, and an empty list writes 1 then 0, so the difference between
        // null and empty survives. A list of two writes 1, then 2, then both element bodies.
        if (locationList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(locationList.size)
            locationList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (alarmInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(alarmInfoList.size)
            alarmInfoList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (weatherInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            weatherInfo.writeToParcel(dest, flags)
        }
        if (floatingBean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The safe call is needed because floatingBean is a var, so Kotlin cannot smart-cast
            // it after the null check above.
            floatingBean?.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailMapInfoBean> {
        override fun createFromParcel(parcel: Parcel): OrderDetailMapInfoBean {
            // After a flag of 1, this reads the size and then that many LocationInfoBean bodies
            // into a presized ArrayList, keeping their order.
            val _locationList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<LocationInfoBean>(size)
                for (i in 0 until size) {
                    list.add(LocationInfoBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val _alarmInfoList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<OrderDetailAlarmInfoBean>(size)
                for (i in 0 until size) {
                    list.add(OrderDetailAlarmInfoBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Weather and floating data get their creators through parcelableCreator, while the
            // lists call their explicit CREATOR objects.
            val _weatherInfo = if (parcel.readInt() == 0) null else parcelableCreator<OrderWeatherInfoBean>().createFromParcel(parcel)
            val _floatingBean = if (parcel.readInt() == 0) null else parcelableCreator<HomeFloatingBean>().createFromParcel(parcel)
            return OrderDetailMapInfoBean(_locationList, _alarmInfoList, _weatherInfo, _floatingBean)
        }

        override fun newArray(size: Int): Array<OrderDetailMapInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
