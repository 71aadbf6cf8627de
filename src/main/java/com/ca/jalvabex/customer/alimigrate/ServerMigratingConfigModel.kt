/*
 * Holds the expected switch-completion time in milliseconds plus optional Chinese and English
 * content, and implements Parcelable by hand. Each nullable field is written as an int flag: 0 for
 * null, or 1 followed by the value. The order is timeStamp, zh, en, and createFromParcel reads
 * them back in exactly that order, so the two must change together.
 */
package com.ca.jalvabex.customer.alimigrate

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>Class:       ServerMigratingConfigModel </p>
 * <p>Description:
 *
 * 服务切换配置：
 * timeStamp 为预期完成切换的时间戳（单位毫秒），
 * zh / en 分别为中文版和英文版的展示内容。
 *
 * 按钮倒计时 = timeStamp - 当前客户端时间戳（毫秒）
 * </p>
 */
data class ServerMigratingConfigModel(
    val timeStamp: Long?,
    val zh: ServerMigratingContentModel?,
    val en: ServerMigratingContentModel?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServerMigratingConfigModel> {
        override fun createFromParcel(parcel: Parcel): ServerMigratingConfigModel {
            // Reading must mirror writeToParcel field by field. Nested content is parsed by
            // ServerMigratingContentModel.createFromParcel. Example: a null timeStamp, a present
            // zh and a null en are stored as 0, 1, zh's fields, then 0.
            return ServerMigratingConfigModel(
                if (parcel.readInt() == 0) null else parcel.readLong(), if (parcel.readInt() == 0) null else ServerMigratingContentModel.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else ServerMigratingContentModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ServerMigratingConfigModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (timeStamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeStamp)
        }
        if (zh == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested model writes its own fields directly after the flag.
            zh.writeToParcel(dest, flags)
        }
        if (en == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            en.writeToParcel(dest, flags)
        }
    }

    /**
     * No file descriptors are carried, so the result is 0.
     */
    override fun describeContents(): Int {
        return 0
    }
}
