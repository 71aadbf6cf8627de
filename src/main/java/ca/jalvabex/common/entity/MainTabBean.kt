/*
 * Holds one main-tab entry (a raw tab key, title, subtitle, optional colours, source page and
 * theme code) so it can be passed between Android components as a Parcelable. writeToParcel writes
 * the seven strings in constructor order, and Creator.createFromParcel reads them back by
 * position, so the two lists must change together. The tab key stays private and is exposed only
 * through the resolved type.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.AppModuleEnums
import com.ca.jalvabex.model.common.findAppModuleEnums

data class MainTabBean(
    private val tab: String?,//实际对应 type 字段 在getter处转换
    val title: String?,
    val subTitle: String?,
    val bgColor: String? = null,
    val textColor: String? = null,
    val sourcePage: String? = null,//点击的源页面 看AppModuleEnums
    val themeCode: String? = null
) : Parcelable {

    /**
     * The value is looked up on every read rather than stored, and a null tab returns null without
     * calling findAppModuleEnums.
     */
    val type: AppModuleEnums?
        get() = tab?.let { findAppModuleEnums(it) }

    //Parcelable START
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The raw tab string is written rather than type, so the receiver resolves the enum again
        // after reading.
        dest.writeString(this.tab)
        dest.writeString(this.title)
        dest.writeString(this.subTitle)
        dest.writeString(this.bgColor)
        dest.writeString(this.textColor)
        dest.writeString(this.sourcePage)
        dest.writeString(this.themeCode)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainTabBean> = Creator()
    }

    class Creator : Parcelable.Creator<MainTabBean> {
        override fun createFromParcel(parcel: Parcel): MainTabBean = MainTabBean(
            parcel.readString(),//tab
            parcel.readString(),//title
            parcel.readString(),//subTitle
            parcel.readString(),//bgColor
            parcel.readString(),//textColor
            parcel.readString(),//sourcePage
            parcel.readString()//themeCode
        )

        override fun newArray(size: Int): Array<MainTabBean?> = arrayOfNulls(size)
    }
    //Parcelable END
}
