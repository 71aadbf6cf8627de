/*
 * Carries a weather type and prompt text as a Parcelable; writeToParcel writes type and then
 * weatherPrompt, and createFromParcel reads them back in that order.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class WeatherInfoBean(val type: String?, val weatherPrompt: String?): Parcelable {
    companion object CREATOR: Parcelable.Creator<WeatherInfoBean> {
        override fun createFromParcel(parcel: Parcel): WeatherInfoBean {
            val type = parcel.readString()
            val weatherPrompt = parcel.readString()
            return WeatherInfoBean(type, weatherPrompt)
        }

        override fun newArray(size: Int): Array<WeatherInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both values may be null; writeString and readString carry null across, so only the order
     * keeps the two apart.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(type)
            writeString(weatherPrompt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
