/*
 * Carries one share request (platform, texts, links, images as bitmap or bytes, thumbnails,
 * download paths and mini program identifiers) so that it can cross Android component boundaries
 * as a Parcelable. writeToParcel writes every field in a fixed order, and Creator.createFromParcel
 * reads them back by position in that same order. Adding, removing or reordering a field therefore
 * means changing both methods together.
 */
package com.ca.jalvabex.model.hybrid

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class HybridShareItemInnerData(
    //平台类型
    var platform: String = "",
    //分享类型
    var shareType: String? = "",
    //标题
    var title: String? = "",
    //描述
    var content: String? = "",
    //分享url
    var url: String? = "",
    //缩略图
    var thumbal: String? = "",
    //远程图片地址
    var image: String? = "",
    //图片 位图
    var imageBitmap: Bitmap? = null,
    //图片 二进制数据
    var imageBytes: ByteArray? = null,
    //拷贝内容
    var copyData: String? = "",
    //缩略图 二进制文件
    var thumbalBitmap: ByteArray? = null,
    //缩略图 原始图片文件 没有对二进制转换处理
    var thumbalBitmapRes: Bitmap? = null,
    //默认资源
    var defaultRes: Int? = 0,
    //文件路径
    var downloadPath: String? = "",
    //图片组
    var urls: List<String>? = ArrayList(),
    //下载地址组
    var downloadPaths: List<String>? = ArrayList(),
    // 小程序 username
    var miniUserName: String? = "",
    // 小程序 path
    var miniPath: String? = "",

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HybridShareItemInnerData> = Creator()
    }

    class Creator : Parcelable.Creator<HybridShareItemInnerData> {
        override fun createFromParcel(parcel: Parcel): HybridShareItemInnerData {
            // Arguments are positional and mirror the write order exactly. A null platform string
            // read back becomes "" because that property is non-null.
            return HybridShareItemInnerData(
                parcel.readString()?:"",
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(HybridShareItemInnerData::class.java.classLoader),
                parcel.createByteArray(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readParcelable(HybridShareItemInnerData::class.java.classLoader),
                // 先读取是否为空的标记，再读取数值
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Framework hook for building typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<HybridShareItemInnerData?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(platform)
        dest.writeString(shareType)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(url)
        dest.writeString(thumbal)
        dest.writeString(image)
        dest.writeParcelable(imageBitmap, flags)
        dest.writeByteArray(imageBytes)
        dest.writeString(copyData)
        dest.writeByteArray(thumbalBitmap)
        dest.writeParcelable(thumbalBitmapRes, flags)
        // The local copy lets the mutable property be smart-cast to Int. A flag of 0 means null,
        // and 1 means the value follows. For example, 5 is written as 1 then 5, while null is
        // written as just 0.
        val res = defaultRes
        if (res == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(res)
        }
        dest.writeString(downloadPath)
        // Null lists are written with a negative length and come back as null, not empty.
        dest.writeStringList(urls)
        dest.writeStringList(downloadPaths)
        dest.writeString(miniUserName)
        dest.writeString(miniPath)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

}
