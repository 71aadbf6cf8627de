/*
 * Holds the category and meal-time filter lists and reports which entry in each is selected. Both
 * lists use the same parcel layout: a presence flag, the size, then for each element a presence
 * flag followed by that element's own parcel data. This lets null lists and null elements both
 * survive a round trip. The Parcel constructor must read the lists in the same order writeToParcel
 * writes them, categories first.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import android.os.Parcel
import android.os.Parcelable

class GroupDeliveryFilterBean(
    val categories: List<GroupDeliveryCategoryFilterBean?>?,
    val mealTime: List<GroupDeliveryMealsFilterBean?>?
) : Parcelable {
    /**
     * For a list [A, null] the stream holds 1, 2, 1, A's data, 0; a leading 0 means the whole list
     * is null.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0){
            val readInt = parcel.readInt()
            val list = arrayListOf<GroupDeliveryCategoryFilterBean?>()
            repeat(readInt) {
                val any = if(parcel.readInt() == 0) {
                    null
                }else {
                    GroupDeliveryCategoryFilterBean.createFromParcel(parcel)
                }
                list.add(any)
            }
            list
        }else {
            null
        },
        if(parcel.readInt() != 0){
            val readInt = parcel.readInt()
            val list = arrayListOf<GroupDeliveryMealsFilterBean?>()
            repeat(readInt) {
                val any = if(parcel.readInt() == 0) {
                    null
                }else {
                    GroupDeliveryMealsFilterBean.createFromParcel(parcel)
                }
                list.add(any)
            }
            list
        }else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            categories.takeIf { it != null }?.run {
                this.apply {
                    writeInt(1)
                    writeInt(this.size)
                    repeat(this.size){
                        val bean = this@apply[it]

                        // The element writes its own fields after the 1 flag; writeInt here
                        // resolves to the parcel, since the element bean has no such method.
                        bean.takeIf { tmp -> tmp != null }?.run {
                            this@run.apply {
                                writeInt(1)
                                writeToParcel(parcel, flags)
                            }
                        }?:writeInt(0)
                    }
                }
            }?:writeInt(0)

            mealTime.takeIf { it != null }?.run {
                this.apply {
                    writeInt(1)
                    writeInt(this.size)
                    repeat(this.size){
                        val bean = this@apply[it]

                        bean.takeIf { tmp -> tmp != null }?.run {
                            this@run.apply {
                                writeInt(1)
                                writeToParcel(parcel, flags)
                            }
                        }?:writeInt(0)
                    }
                }
            }?:writeInt(0)

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the index of the first selected category, falling back to 0 when the list is null or
     * nothing is selected. For [off, on, on] it returns 1; for [off, off], indexOfFirst gives -1,
     * which takeIf drops, so the result is 0.
     */
    fun getCategorySelectedItem(): Int {
        return categories?.indexOfFirst { it?.isSelect() == true }?.takeIf { it >= 0 } ?: 0
    }

    /**
     * Same rule for meal times: the first selected index, else 0.
     */
    fun getMealSelectedItem(): Int {
        return mealTime?.indexOfFirst { it?.isSelect() == true }?.takeIf { it >= 0 } ?: 0
    }

    companion object CREATOR : Parcelable.Creator<GroupDeliveryFilterBean> {
        override fun createFromParcel(parcel: Parcel): GroupDeliveryFilterBean {
            return GroupDeliveryFilterBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupDeliveryFilterBean?> {
            return arrayOfNulls(size)
        }
    }

}
