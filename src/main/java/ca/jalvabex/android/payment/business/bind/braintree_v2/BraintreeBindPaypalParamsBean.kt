/*
 * Holds the settings for binding PayPal through Braintree (config id, client identifier for the
 * token request, billing agreement description and return scheme) and makes them Parcelable. The
 * Parcel constructor reads in the order writeToParcel writes. That order is a presence flag for
 * configId, then its value only when present, then the three strings.
 */
package ca.jalvabex.android.payment.business.bind.braintree_v2

import android.os.Parcel
import android.os.Parcelable

class BraintreeBindPaypalParamsBean(
    /**
     * Braintree配置id
     */
    val configId: Int?,
    /**
     * 客户端标识，用于获取client token
     */
    val clientIdentifier: String?,
    /**
     * 账单协议描述
     */
    val billingAgreementDescription: String?,
    /**
     * 能够正常跳转回Activity的UrlScheme
     */
    val urlScheme: String?
) : Parcelable {
    /**
     * A flag of 0 becomes null, and any other flag makes the next int the config id; for example,
     * 1 followed by 42 gives 42.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Unlike the Adyen params, configId comes first here, so any change to the order must be
        // made in both this method and the Parcel constructor.
        parcel.writeInt(if (configId == null) 0 else 1)
        configId?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(clientIdentifier)
        parcel.writeString(billingAgreementDescription)
        parcel.writeString(urlScheme)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BraintreeBindPaypalParamsBean> {
        override fun createFromParcel(parcel: Parcel): BraintreeBindPaypalParamsBean {
            return BraintreeBindPaypalParamsBean(parcel)
        }

        override fun newArray(size: Int): Array<BraintreeBindPaypalParamsBean?> {
            return arrayOfNulls(size)
        }
    }
}
