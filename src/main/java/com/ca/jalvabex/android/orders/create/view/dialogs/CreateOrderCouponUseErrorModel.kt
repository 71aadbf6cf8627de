/*
 * Holds the content and the optional text overrides for the coupon error dialog. Each visible text
 * has a nullable string that wins when set and a string resource id used otherwise.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import ca.jalvabex.android.order.R

class CreateOrderCouponUseErrorModel(
    val content: String?,
) : Parcelable {

    @StringRes
    var dialogTitleResId: Int = R.string.order_create_coupon_error_dialog_title
    var dialogTitle: String? = null

    @StringRes
    var labelResId: Int = R.string.order_create_coupon_error_dialog_label
    var label: String? = null

    @StringRes
    var buttonSureResId: Int = R.string.order_create_coupon_error_dialog_button_sure
    var buttonSure: String? = null

    @StringRes
    var buttonChangeResId: Int = R.string.order_create_coupon_error_dialog_button_change
    var buttonChange: String? = null

    override fun describeContents(): Int = 0

    /**
     * Only content is written, and createFromParcel builds the model from that one string, so the
     * title, label and button fields come back at their defaults after parceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderCouponUseErrorModel> {
        override fun createFromParcel(parcel: Parcel): CreateOrderCouponUseErrorModel =
            CreateOrderCouponUseErrorModel(parcel.readString())

        override fun newArray(size: Int): Array<CreateOrderCouponUseErrorModel?> = arrayOfNulls(size)
    }
}
