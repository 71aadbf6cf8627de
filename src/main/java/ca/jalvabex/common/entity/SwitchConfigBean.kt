/*
 * Carries switch settings and a string key-value map through an Android Parcel. Nullable values
 * that Parcel cannot mark as null on its own are written as a 0/1 presence flag followed by the
 * value. The private Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class SwitchConfigBean(
    val userUnlikeOpen: Boolean?,
    val udeskHostUrl: String?,
    val kv: MutableMap<String, String>?
) : Parcelable {
    /**
     * The first argument reads a flag and then a 0/1 int. Ints 1,0 give false, and a lone 0 gives
     * null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
        , parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.run {
            val size = readInt()
            LinkedHashMap<String?, String?>(size).apply {
                repeat(size) {
                    put(readString(), readString())
                }
            } as MutableMap<String, String>
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // also returns its non-null receiver, so the elvis branch that writes 0 runs only when
            // the value is null.
            userUnlikeOpen?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(udeskHostUrl)
            kv?.also {
                writeInt(1)
                // The size is written before the entries so the reader knows how many pairs to
                // consume.
                writeInt(it.size)
                it.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SwitchConfigBean> {
        override fun createFromParcel(parcel: Parcel) = SwitchConfigBean(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SwitchConfigBean?>(size)
    }
}
