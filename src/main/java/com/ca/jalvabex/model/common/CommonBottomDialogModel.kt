/*
 * Model for an image-and-text bottom dialog: a title, a button label and a list of hint items,
 * written to a Parcel and read back in the same order.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

/**
 * 图文弹框Model
 */
data class CommonBottomDialogModel(val title: String?,val button: String?,val content: List<CommonHintDialogModel>?) : Parcelable {
    /**
     * After the two strings, a 0 flag means content is null; otherwise the next int is the size
     * and that many items are read, e.g. flag 1 and size 2 give a two-item list.
     */
    constructor(source: Parcel) : this(source.readString(),source.readString(), source.readInt().takeIf { it != 0 }?.let{ source.readInt().let{ size -> ArrayList<CommonHintDialogModel>(size).apply {
        repeat(size){add(CommonHintDialogModel.CREATOR.createFromParcel(source))}
    }}})

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, mode: Int) {
        parcel.writeString(title);
        parcel.writeString(button);
        // Writes flag 1, then the size, then each item; an empty list writes 1 and 0, so it is
        // read back as empty, not null.
        content?.let{
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach{child -> child.writeToParcel(parcel,mode) }
        }?:run{parcel.writeInt(0)}
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<CommonBottomDialogModel> = object : Parcelable.Creator<CommonBottomDialogModel>{
            override fun createFromParcel(parcel: Parcel): CommonBottomDialogModel { return CommonBottomDialogModel(parcel);}
            override fun newArray(size: Int): Array<CommonBottomDialogModel?> { return arrayOfNulls(size); }
        }
    }

}
