/*
 * Collects card binding data through chained setters. Each DSL method stores its arguments in
 * private fields and returns the same instance, so calls can chain or run inside a builder block.
 * No field is read back here, and the whole state travels with the object because it is
 * Serializable. Calls may come in any order, and a later call overwrites earlier values. The
 * exception is bindToken, which skips null arguments.
 */
package ca.jalvabex.android.payment.model.request.bind

import java.io.Serializable

class StripeBindCardRequest : StripeBindCardRequestDsl, Serializable {

    /**
     * Every field starts null, so any group whose setter is never called stays null in the
     * request.
     */
    private var requestId: String? = null

    //region网关Token
    private var nonceFromClient: String? = null

    private var configId: Int? = null
    //endregion

    //region 加密卡信息
    private var postalCode: String? = null

    private var cardCiphertext: String? = null

    private var scannedCardCiphertext: String? = null
    //endregion

    //region SDK结果
    private var success: Boolean? = null

    private var errorCode: String? = null

    private var errorMessage: String? = null

    private var errorExt: Map<String, String>? = null
    //endregion

    //region 卡信息
    private var expMonth: String? = null

    private var expYear: String? = null

    private var iin: String? = null

    private var last4: String? = null

    private var brandName: String? = null

    private var issuerCountry: String? = null
    //endregion

    //region 订单信息
    private var origin: String? = null

    private var clientSecretKey: String? = null

    private var txnNo: String? = null

    //endregion

    private var retryTimes: Int? = null

    override fun traceInfo(requestId: String?): StripeBindCardRequestDsl {
        this.requestId = requestId
        return this
    }

    /**
     * Only non-null arguments overwrite. For example, bindToken(null, 5) keeps an earlier nonce
     * and sets configId to 5. Unlike the other setters, this one can never clear a value.
     */
    override fun bindToken(nonceFromClient: String?, configId: Int?): StripeBindCardRequestDsl {
        if (nonceFromClient != null) {
            this.nonceFromClient = nonceFromClient
        }
        if (configId != null) {
            this.configId = configId
        }
        return this
    }

    override fun billingPostalCode(postalCode: String?): StripeBindCardRequestDsl {
        this.postalCode = postalCode
        return this
    }

    /**
     * Both ciphertexts are replaced together. Relying on the interface default for the scanned one
     * therefore stores null over any earlier scanned value.
     */
    override fun encryptedCardInfo(
        cardCiphertext: String?,
        scannedCardCiphertext: String?
    ): StripeBindCardRequestDsl {
        this.cardCiphertext = cardCiphertext
        this.scannedCardCiphertext = scannedCardCiphertext
        return this
    }

    /**
     * All four result fields are replaced at once. A success call that passes null error fields
     * clears any error code, message or extras set earlier.
     */
    override fun stripeSdkResult(
        success: Boolean?,
        errorCode: String?,
        errorMessage: String?,
        errorExt: Map<String, String>?
    ): StripeBindCardRequestDsl {
        this.success = success
        this.errorCode = errorCode
        this.errorMessage = errorMessage
        this.errorExt = errorExt
        return this
    }

    /**
     * Each card field is assigned as given, so a null argument clears that field rather than
     * keeping a previous value.
     */
    override fun cardInfo(
        expMonth: String?,
        expYear: String?,
        iin: String?,
        last4: String?,
        brandName: String?,
        issuerCountry: String?
    ): StripeBindCardRequestDsl {
        this.expMonth = expMonth
        this.expYear = expYear
        this.iin = iin
        this.last4 = last4
        this.brandName = brandName
        this.issuerCountry = issuerCountry
        return this
    }

    override fun origin(origin: String?): StripeBindCardRequestDsl {
        this.origin = origin
        return this
    }

    override fun orderInfo(clientSecretKey: String?, txnNo: String?): StripeBindCardRequestDsl {
        this.clientSecretKey = clientSecretKey
        this.txnNo = txnNo
        return this
    }

    override fun retryTimes(retryTimes: Int?): StripeBindCardRequestDsl {
        this.retryTimes = retryTimes
        return this
    }
}
