/*
 * Carries the Adyen settings needed to bind a card (keys, environment, config id, payment-method
 * list and return scheme) and makes them Parcelable so they can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must keep the same field order. configId is written as
 * a presence flag, followed by its value only when present. requestId is declared in the class
 * body, so it is not written to the parcel and is left out of the data-class equals, hashCode and
 * copy.
 */
package ca.jalvabex.android.payment.business.bind.adyen

import android.os.Parcel
import android.os.Parcelable

data class AdyenCreditCardBindParams(
        /**
         * 加密CVC的公钥
         */
        val publicKey: String?,
        /**
         * 加密CVC的公钥 对应模式（测试环境的模式/正式环境的模式）
         */
        val adyenEnv: String?,
        /**
         * Adyen的Token
         */
        val clientKey: String?,
        /**
         * 配置id，可为空
         */
        val configId: Int?,
        /**
         * 自定义paymentMethods
         */
        val paymentMethods: String?,
        /**
         * 跳转回应用的UrlScheme
         */
        val urlScheme: String?
) : Parcelable {

    /**
     * 请求id，不参与序列化
     */
    var requestId: String? = null

    /**
     * Reads the fields in the exact order writeToParcel writes them. For configId, a flag of 0
     * means null; any other flag means the next int holds the value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(publicKey)
        parcel.writeString(adyenEnv)
        parcel.writeString(clientKey)
        // For configId 7 this writes 1 and then 7, and for null it writes only 0. This is why the
        // reader takes a second int only after a non-zero flag.
        parcel.writeInt(if (configId == null) 0 else 1)
        configId?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(paymentMethods)
        parcel.writeString(urlScheme)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * object CREATOR exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<AdyenCreditCardBindParams> {
        override fun createFromParcel(parcel: Parcel): AdyenCreditCardBindParams {
            return AdyenCreditCardBindParams(parcel)
        }

        override fun newArray(size: Int): Array<AdyenCreditCardBindParams?> {
            return arrayOfNulls(size)
        }
    }
}
