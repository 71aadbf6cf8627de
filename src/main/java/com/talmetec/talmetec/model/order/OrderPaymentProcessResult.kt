package com.talmetec.talmetec.model.order

/**
 * How paying for an order (or a membership, or a payment-method change) ended: the outcomes the checkout and payment
 * screens set and compare.
 */
enum class OrderPaymentProcessResult {
    SUCCESS,
    NO_NEED_TO_PAY,
    STRIPE_PAYMENT_SUCCESS,
    STRIPE_PAYMENT_FAILED,
    STRIPE_PAYMENT_ERROR,
    STRIPE_PAYMENT_PROCESSING,
    STRIPE_PAYMENT_AUTHENTICATION_REQUIRED,
    ALIPAY_SUCCESS,
    ALIPAY_FAILED,
    WECHAT_SUCCESS,
    WECHAT_FAILED,
    ALIPAYWECHAT_PAYMENT_SUCCESS,
    SQUARE_TRANSACTION_SUCCESS,
    SQUARE_3DS_TOKENIZE_SUCCESS,
    GIFT_CARD_PAYMENT_SUCCESS
}
