/*
 * Describes whether a good is sold by appointment, along with its appointment time entries. The
 * list is parceled as a presence flag, then its size, then a null flag before each element, so
 * null entries keep their positions.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * 预约时间的信息
 */
data class AppointTimeInfoBean (
    @SerializedName("isAppoint")
    private val _isAppoint: Int?,//是否是预约时间商品,1;是预约商品 其它不是预约时间商品
    @SerializedName("appointTimeInfoList")
    private  val  _appointTimeInfoList : List<AppointTimeInfoListBean?>?//预约时间信息
) : Parcelable{

    /**
     * True only when the raw flag equals 1; null or any other value gives false.
     */
    val isAppointTimeGood: Boolean
        get() = _isAppoint == 1
    /**
     * A null list becomes empty and null entries are dropped, so callers never see nulls.
     */
    val appointTimeInfoList: List<AppointTimeInfoListBean>
        get() = _appointTimeInfoList?.filterNotNull() ?: emptyList()

    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        if(parcel.readInt() != 0) ArrayList<AppointTimeInfoListBean?>().also {
            var size = parcel.readInt()
            // The post-decrement loop runs exactly size times. An element flag of 0 adds null;
            // otherwise the element is rebuilt with the CREATOR that parcelableCreator looks up
            // for AppointTimeInfoListBean.
            while(size-- > 0) it.add(parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<AppointTimeInfoListBean>().createFromParcel(parcel) })
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(_isAppoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_isAppoint!!)
        }
        if(_appointTimeInfoList == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many element flags to read.
            parcel.writeInt(_appointTimeInfoList.size)
            _appointTimeInfoList.forEach {
                if(it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointTimeInfoBean> {
        override fun createFromParcel(parcel: Parcel): AppointTimeInfoBean {
            return AppointTimeInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<AppointTimeInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
