/*
 * Holds a popup type plus two optional dialog payloads and parcels them by hand. Each payload is
 * written as a 0 or 1 presence flag followed, when 1, by the payload's own fields;
 * createFromParcel reads the flag and only then calls the parcelize-generated creator, so write
 * and read order must stay popupType, singleInfo, multipleInfo.
 */
package com.ca.jalvabex.model.order.evaluate

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AppRateGetMiliBean(
        val popupType: String?,
        /**
         * 单次跳转应用商店
         */
        val singleInfo: AppEvaluateJumpStoreDialogInfo?,
        /**
         * 多次显示提交反馈
         */
        val multipleInfo: AppEvaluateResultDialogInfo?,

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(popupType)
        singleInfo.let { dest.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }
        multipleInfo.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<AppRateGetMiliBean> {
        override fun createFromParcel(parcel: Parcel): AppRateGetMiliBean {
            return AppRateGetMiliBean(
                    popupType = parcel.readString(),
                    singleInfo = parcel.run {
                        // A 0 flag yields null without reading further, so the next read starts at
                        // the following field.
                        return@run if (readInt()==0) null else parcelableCreator<AppEvaluateJumpStoreDialogInfo>().createFromParcel(parcel)},
                    multipleInfo = parcel.run {
                        return@run if (readInt()==0) null else parcelableCreator<AppEvaluateResultDialogInfo>().createFromParcel(parcel)}
            )
        }

        override fun newArray(size: Int): Array<AppRateGetMiliBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppRateGetMiliBean> = Creator()
    }
}
