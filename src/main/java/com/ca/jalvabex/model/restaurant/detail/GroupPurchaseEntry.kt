/*
 * Bundles a group-purchase section (introduction, product groups, in-store info, merchant card
 * tags and bottom banners) and parcels it by hand. writeToParcel and the CREATOR walk the five
 * fields in the same fixed order, and each field starts with an int flag: 0 for null, 1 for
 * present. Lists add a size after the flag and a flag before each element, so null elements
 * survive the round trip. Nested objects are written by calling their own writeToParcel directly
 * and read back through their CREATOR. No class name is stored, so the reader must already know
 * each type.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GroupPurchaseEntry(
    val introduction: InstructionEntry?,
    val productGroup: List<GroupPurchaseInfoEntry?>?,
    val inStoreInfo: InStoreInfo?,
    val merchantCardTags: List<MerchantCardTags?>?,
    val bottomBannerList: List<GroupPurchaseBannerInfo?>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPurchaseEntry> =
            object : Parcelable.Creator<GroupPurchaseEntry> {
                override fun createFromParcel(parcel: Parcel): GroupPurchaseEntry {
                    // Kotlin evaluates these arguments left to right, which keeps the reads in the
                    // same order as the writes in writeToParcel.
                    return GroupPurchaseEntry(
                        parcel.let {
                            // introduction
                            if (it.readInt() == 0) {
                                // A 0 flag means introduction was null and no nested bytes follow,
                                // so nothing more is read for this field.
                                null
                            } else {
                                InstructionEntry.CREATOR.createFromParcel(it)
                            }
                        },
                        parcel.let {
                            // productGroup
                            if (it.readInt() == 0) {
                                null
                            } else {
                                // The size follows the 1 flag, so an empty list comes back as an
                                // empty list rather than null.
                                val size = it.readInt()
                                // List(size) builds elements from index 0 upward, matching forEach
                                // on the writer side. Example: [a, null] arrives as 1, 2, 1, a's
                                // fields, 0 and yields [a, null].
                                List(size) { index ->
                                    if (it.readInt() == 0) {
                                        null
                                    } else {
                                        GroupPurchaseInfoEntry.CREATOR.createFromParcel(it)
                                    }
                                }
                            }
                        },
                        parcel.let {
                            // inStoreInfo
                            if (it.readInt() == 0) {
                                null
                            } else {
                                InStoreInfo.CREATOR.createFromParcel(it)
                            }
                        },
                        parcel.let {
                            // merchantCardTags
                            if (it.readInt() == 0) {
                                null
                            } else {
                                val size = it.readInt()
                                List(size) { index ->
                                    if (it.readInt() == 0) {
                                        null
                                    } else {
                                        MerchantCardTags.CREATOR.createFromParcel(it)
                                    }
                                }
                            }
                        },
                        parcel.let {
                            // bottomBannerList
                            if (it.readInt() == 0) {
                                null
                            } else {
                                val size = it.readInt()
                                List(size) { index ->
                                    if (it.readInt() == 0) {
                                        null
                                    } else {
                                        GroupPurchaseBannerInfo.CREATOR.createFromParcel(it)
                                    }
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<GroupPurchaseEntry>(size)
            }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field writes its flag before any payload, and the field order here must match the
     * argument order in createFromParcel; reordering or inserting a field shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // let returns the Unit from writeToParcel, not null, so the elvis branch runs only when
        // introduction itself is null.
        introduction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        productGroup?.let {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows exactly how many element
            // flags to consume.
            dest.writeInt(it.size)
            it.forEach { entry ->
                if (entry == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    entry.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)

        inStoreInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        merchantCardTags?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { entry ->
                if (entry == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    entry.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)

        // This uses the same layout as productGroup: flag, size, then per banner a flag followed
        // by its url and link strings when present.
        bottomBannerList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { entry ->
                if (entry == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    entry.writeToParcel(dest, flags)
                }
            }

        } ?: dest.writeInt(0)
    }
}
