/*
 * Wraps each popup type's parsed data in its own Parcelable variant of a sealed class, so a popup
 * can be passed between Android components and checked for enough content to show. Each variant
 * writes nothing but its wrapped data object, and its CREATOR rebuilds that object from the
 * parcel, so the parcel layout is whatever the data class defines. No marker for the variant is
 * written, so the reader must already know the concrete variant and use that variant's CREATOR.
 * isInvalidData lets callers drop popups missing required content; some variants need one field,
 * while others fail only when both of two fields are missing.
 */
package ca.jalvabex.common.ui.activitypopup.model

import android.os.Parcel
import android.os.Parcelable
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupAuthorizeData
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupCouponsV2Data
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupFinishOrderData
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupImageCountdownData
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupImageData
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupRedNoteAuthData
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupRestaurantData
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupStandardData
import kotlinx.parcelize.parcelableCreator

/**
 * [ActivityPopupType] related data
 */
sealed class ActivityPopupPayload : Parcelable {
    /**
     * Is this data invalid?
     */
    abstract fun isInvalidData(): Boolean

    /**
     * [ActivityPopupType.IMAGE]
     */
    data class Image(val data: ActivityPopupImageData) : ActivityPopupPayload() {

        /**
         * Invalid whenever image fails isNullOrEmptyOrBlank; no other field of the image data is
         * checked.
         */
        override fun isInvalidData(): Boolean = data.image.isNullOrEmptyOrBlank()

        override fun describeContents(): Int = 0

        /**
         * Only the wrapped data goes into the parcel, with no variant marker, so it can be read
         * back only through Image.CREATOR and not through a generic ActivityPopupPayload reader.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // Reads the data with the creator of the same class that wrote it in
                // writeToParcel, so the write and read layouts match as long as both sides use
                // ActivityPopupImageData.
                return Image(ActivityPopupImageData.CREATOR.createFromParcel(parcel))
            }

            /**
             * Returns an array of the requested size with every slot null, as the
             * Parcelable.Creator contract expects; a size of 0 gives an empty array.
             */
            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [ActivityPopupType.STANDARD]
     */
    data class Standard(val data: ActivityPopupStandardData) : ActivityPopupPayload() {

        /**
         * Invalid only when both fields are missing: a blank image with a non-blank explanation
         * still counts as valid, and so does the reverse.
         */
        override fun isInvalidData(): Boolean = data.image.isNullOrEmptyOrBlank() && data.explanation.isNullOrEmptyOrBlank()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Standard> {
            override fun createFromParcel(parcel: Parcel): Standard {
                return Standard(ActivityPopupStandardData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Standard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [ActivityPopupType.RESTAURANT]
     */
    data class Restaurant(val data: ActivityPopupRestaurantData) : ActivityPopupPayload() {

        /**
         * isNullOrEmpty from the Kotlin standard library: a null restaurant list or one with zero
         * entries makes the popup invalid, and a list with one entry is enough to pass.
         */
        override fun isInvalidData(): Boolean = data.restaurants.isNullOrEmpty()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Restaurant> {
            override fun createFromParcel(parcel: Parcel): Restaurant {
                // Gets the creator for ActivityPopupRestaurantData by type through
                // kotlinx.parcelize instead of naming a CREATOR field, and reads the same layout
                // that data.writeToParcel produced.
                return Restaurant(parcelableCreator<ActivityPopupRestaurantData>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Restaurant?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [ActivityPopupType.COUPONS_V2]
     */
    data class CouponsV2(val data: ActivityPopupCouponsV2Data) : ActivityPopupPayload() {

        /**
         * A null or empty items collection marks the coupon popup invalid; the content of the
         * individual items is not inspected here.
         */
        override fun isInvalidData(): Boolean = data.items.isNullOrEmpty()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<CouponsV2> {
            override fun createFromParcel(parcel: Parcel): CouponsV2 {
                return CouponsV2(ActivityPopupCouponsV2Data.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CouponsV2?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [ActivityPopupType.FINISH_ORDER]
     */
    data class FinishOrder(val data: ActivityPopupFinishOrderData) : ActivityPopupPayload() {

        /**
         * The finish-order popup is invalid without a usable linkTo, whatever its other fields
         * hold.
         */
        override fun isInvalidData(): Boolean = data.linkTo.isNullOrEmptyOrBlank()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<FinishOrder> {
            override fun createFromParcel(parcel: Parcel): FinishOrder {
                return FinishOrder(ActivityPopupFinishOrderData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FinishOrder?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [ActivityPopupType.AUTHORIZE]
     */
    data class Authorize(val data: ActivityPopupAuthorizeData) : ActivityPopupPayload() {

        /**
         * Both linkTo and content must fail the check for the popup to be invalid; either one on
         * its own keeps it valid.
         */
        override fun isInvalidData(): Boolean = data.linkTo.isNullOrEmptyOrBlank() && data.content.isNullOrEmptyOrBlank()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Authorize> {
            override fun createFromParcel(parcel: Parcel): Authorize {
                return Authorize(ActivityPopupAuthorizeData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Authorize?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [ActivityPopupType.RED_NOTE_AUTH]
     */
    data class RedNoteAuth(val data: ActivityPopupRedNoteAuthData) : ActivityPopupPayload() {

        /**
         * Same two-field rule as Authorize, but it uses detailLink: invalid only when detailLink
         * and content are both null, empty or blank.
         */
        override fun isInvalidData(): Boolean = data.detailLink.isNullOrEmptyOrBlank() && data.content.isNullOrEmptyOrBlank()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<RedNoteAuth> {
            override fun createFromParcel(parcel: Parcel): RedNoteAuth {
                // Like Restaurant, obtains the data's creator by type through kotlinx.parcelize,
                // so the data class must be Parcelable for this read to work.
                return RedNoteAuth(parcelableCreator<ActivityPopupRedNoteAuthData>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<RedNoteAuth?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [ActivityPopupType.COUNTDOWN_IMAGE]
     */
    data class ImageCountdown(val data: ActivityPopupImageCountdownData) : ActivityPopupPayload() {

        /**
         * Only imageUrl is checked; the countdown fields do not affect validity.
         */
        override fun isInvalidData(): Boolean = data.imageUrl.isNullOrEmptyOrBlank()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<ImageCountdown> {
            override fun createFromParcel(parcel: Parcel): ImageCountdown {
                return ImageCountdown(ActivityPopupImageCountdownData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ImageCountdown?> {
                return arrayOfNulls(size)
            }
        }
    }

}
