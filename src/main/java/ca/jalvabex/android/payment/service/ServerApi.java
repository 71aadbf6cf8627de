/*
 * Declares the Retrofit HTTP endpoints the payment SDK calls on its gateway, each returning an
 * RxJava Observable that wraps the decoded reply, in BaseResponse2 with ExtraData for every method
 * except getBraintreeBindCardResult, which uses BaseResponse. Checkout calls (payment-method and
 * session lists, pay, status, 3DS and Google Pay results, Braintree token and transactions, pay
 * error messages, cancel report, authorization) send the PaymentSDKBusiness header with CASHIER
 * and use the v1 or v5 cashier paths. Wallet calls (card recognition and binding, setup intents,
 * payment-method management, transactions, filters, bind error messages, mobile check, address
 * suggestions) send WALLET and use the v1 wallet path or root paths. The interface holds no state;
 * ServiceClient obtains its implementation.
 */
package ca.jalvabex.android.payment.service;

import ca.jalvabex.android.net.extension.annotations.Domain;
import ca.jalvabex.android.payment.model.request.auth.PaymentAuthUploadRequest;
import ca.jalvabex.android.payment.model.request.auth.PaymentPhoneInfoBean;
import ca.jalvabex.android.payment.model.request.bind.PaymentBindChannelErrorBody;
import ca.jalvabex.android.payment.model.request.bind.PaymentCardRecognitionRequest;
import ca.jalvabex.android.payment.model.request.bind.PaymentCreditCardAntBody;
import ca.jalvabex.android.payment.model.request.bind.PaymentCreditCardBraintreeBody;
import ca.jalvabex.android.payment.model.request.bind.PaymentCreditCardStripeBody;
import ca.jalvabex.android.payment.model.request.bind.PaymentCreditCardStripeTokenBody;
import ca.jalvabex.android.payment.model.request.bind.PaymentTradeBody;
import ca.jalvabex.android.payment.model.request.bind.StripeBindCardRequest;
import ca.jalvabex.android.payment.model.request.pay.PaymentBraintree3DSBody;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody;
import ca.jalvabex.android.payment.model.request.pay.PaymentPostPayListBody;
import ca.jalvabex.android.payment.model.request.pay.PaymentPrePayListBody;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthUploadResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentPreAuthCardSubmitBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentSuggestAddressBean;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardAdyenResult;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardAntResult;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardBraintreeResult;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardStripeResult;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardStripeTokenResult;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindChannelErrorData;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindMethodList;
import ca.jalvabex.android.payment.model.response.bind.PaymentBraintreeClientToken;
import ca.jalvabex.android.payment.model.response.bind.PaymentCardCondition;
import ca.jalvabex.android.payment.model.response.bind.PaymentCardRecognitionResultData;
import ca.jalvabex.android.payment.model.response.bind.PaymentCardRouter;
import ca.jalvabex.android.payment.model.response.bind.PaymentFilterResultBean;
import ca.jalvabex.android.payment.model.response.bind.PaymentStripeSetupIntentConfig;
import ca.jalvabex.android.payment.model.response.bind.PaymentTradeListBean;
import ca.jalvabex.android.payment.model.response.bind.StripeBindCardResultData;
import ca.jalvabex.android.payment.model.response.pay.PaymentAdyenGooglePayResultBean;
import ca.jalvabex.android.payment.model.response.pay.PaymentAdyenPay3DsResultBean;
import ca.jalvabex.android.payment.model.response.pay.PaymentBraintreePaymentResult;
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodList;
import ca.jalvabex.android.payment.model.response.pay.PaymentPayChannelErrorData;
import ca.jalvabex.android.payment.model.response.pay.PaymentPayData;
import ca.jalvabex.android.payment.model.response.pay.PaymentPreMethodList;
import ca.jalvabex.android.payment.model.response.pay.PaymentStatus;
import ca.jalvabex.android.payment.net.beans.BaseResponse;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentAdyen3DsResultRequest;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentAdyenGooglePayResultRequest;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentBindAdyenRequest;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayCancelReportRequest;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayCancelReportResultBean;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayStatusCheckRequest;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.Observable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation from these annotations. The returned Observable is cold,
 * so no request goes out until something subscribes, and each new subscription sends the request
 * again.
 */
public interface ServerApi {

    /**
     * SOURCE retention drops this annotation at compile time, so nothing can read it at run time.
     * It only marks parameters or fields that are meant to carry one of the two values below, for
     * readers and source tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @interface BusinessType {
        // Members of an annotation type are implicitly public static final. These two values match
        // the suffixes of HEADER_PAYMENT_BUSINESS_CASHIER and HEADER_PAYMENT_BUSINESS_WALLET.
        String CASHIER = "CASHIER";
        String WALLET = "WALLET";
    }

    String DO_MAIN_VALUE = "PaymentSDK";
    /**
     * The two full header strings below repeat this name literally instead of concatenating it, so
     * renaming it here does not change the header the endpoints send.
     */
    String HEADER_PAYMENT_BUSINESS = "PaymentSDKBusiness";
    /**
     * These must stay compile-time constants because annotation values have to be constants. Each
     * path starts with a slash, so Retrofit resolves it against the host of the base URL and drops
     * any path segments the base URL has. For example, API_VERSION + "/sessions/pay" always
     * requests /api/tradeservice/v1/cashier/sessions/pay on the gateway host.
     */
    String API_VERSION = "/api/tradeservice/v1/cashier";
    /**
     * Only getPaymentMethodData and getPaymentList use this v5 prefix; every other cashier call
     * uses the v1 prefix.
     */
    String API_V5_VERSION = "/api/tradeservice/v5/cashier";
    String API_WALLET_VERSION = "/api/tradeservice/v1/wallet";
    /**
     * Retrofit splits a Headers entry at its first colon, so this sends a header named
     * PaymentSDKBusiness with the value CASHIER. The WALLET entry below works the same way.
     */
    String HEADER_PAYMENT_BUSINESS_CASHIER = "PaymentSDKBusiness:CASHIER";
    String HEADER_PAYMENT_BUSINESS_WALLET = "PaymentSDKBusiness:WALLET";

    //卡片识别
    @POST(API_WALLET_VERSION + "/payment-methods/cardRecognition")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentCardRecognitionResultData, ExtraData>> cardRecognition(@Body PaymentCardRecognitionRequest body);

    //获取Adyen支付3DS结果
    @POST(API_VERSION + "/sessions/pay/do3Ds")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentAdyenPay3DsResultBean, ExtraData>> getAdyenPay3DsResult(@Body PaymentAdyen3DsResultRequest body);


    //获取Adyen Google Pay支付结果
    @POST(API_VERSION + "/sessions/pay/extradata")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentAdyenGooglePayResultBean, ExtraData>> getAdyenGooglePayResult(@Body PaymentAdyenGooglePayResultRequest body);

    //获取Braintree客户端令牌
    @GET(API_VERSION + "/braintree/client-token")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentBraintreeClientToken, ExtraData>> getBraintreeClientToken(@Query("countryId") String countryId, @Query("configId") int configId);


    //Braintree交易
    @POST(API_VERSION + "/braintree/transactions")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentBraintreePaymentResult, ExtraData>> getBraintreePaymentResult(@Body PaymentBraintree3DSBody request);

    //获取可用支付方式
    @POST(API_V5_VERSION + "/payment-methods")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentPreMethodList, ExtraData>> getPaymentMethodData(@Body PaymentPrePayListBody body);

    //获取支付渠道列表
    @POST(API_V5_VERSION + "/sessions")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentMethodList, ExtraData>> getPaymentList(@Body PaymentPostPayListBody body);

    //支付
    @POST(API_VERSION + "/sessions/pay")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentPayData, ExtraData>> paySession(@Body PaymentPayBody body);


    //支付状态查询
    @POST(API_VERSION + "/sessions/status/v2")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentStatus, ExtraData>> getSessionStatus(@Body PaymentPayStatusCheckRequest body);


    // ==================== 账户服务 ====================
    // 交易记录列表
    @POST(API_WALLET_VERSION + "/transaction/log")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentTradeListBean, ExtraData>> getTransactionList(@Body PaymentTradeBody body);

    /**
     * This DELETE carries no body; the card to remove travels as the cardId query parameter.
     * Retrofit leaves a query parameter out entirely when its value is null. The reply's data is
     * typed as Object, so it is not decoded into a specific bean.
     */
    @DELETE(API_WALLET_VERSION + "/cards")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<Object, ExtraData>> unbindPaymentMethod(@Query("cardId") String cardId);

    //绑定Braintree卡
    @POST(API_WALLET_VERSION + "/cards/braintree")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse<PaymentBindCardBraintreeResult>> getBraintreeBindCardResult(@Body PaymentCreditCardBraintreeBody body);

    //绑定Ant卡
    @POST(API_WALLET_VERSION + "/cards/ant")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentBindCardAntResult, ExtraData>> antBindCard(@Body PaymentCreditCardAntBody body);


    //创建 setup-intent
    @POST(API_WALLET_VERSION + "/cards/setup-intent")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentStripeSetupIntentConfig, ExtraData>> getStripeSetupIntent(@Body PaymentCreditCardStripeBody body);

    /**
     * Shares its path with getStripeSetupIntent. The POST creates the setup intent, while this GET
     * reads the binding outcome for a given bindingId and provider and returns a different result
     * type.
     */
    @GET(API_WALLET_VERSION + "/cards/setup-intent")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentBindCardStripeResult, ExtraData>> getStripeSetupIntentResult(@Query("bindingId") String bindingId, @Query("provider") String provider);


    //绑定Stripe卡
    @POST(API_WALLET_VERSION + "/cards/stripe")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentBindCardStripeTokenResult, ExtraData>> stripeBindCard(@Body PaymentCreditCardStripeTokenBody body);

    //绑定Stripe卡（V2）
    @POST(API_WALLET_VERSION + "/cards/stripeV2")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<StripeBindCardResultData, ExtraData>> stripeBindCardV2(@Body StripeBindCardRequest body);

    /**
     * Lists the bound methods for the wallet. It is separate from the v5 cashier POST with the
     * same final segment that getPaymentMethodData uses, and the country is its only filter.
     */
    @GET(API_WALLET_VERSION + "/payment-methods")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentBindMethodList, ExtraData>> getManagePaymentMethodList(@Query("countryId") String countryId);

    /**
     * All four arguments go into the query string in declaration order. Any argument passed as
     * null is omitted by Retrofit rather than sent as an empty value.
     */
    @GET(API_WALLET_VERSION + "/payment-methods/router")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentCardRouter, ExtraData>> getPaymentCardRouter(@Query("countryId") String countryId, @Query("bindType") String bindType, @Query("fingerprint") String fingerprint, @Query("origin") String origin);


    /**
     * Sends clientSecretKey and txnNo as query parameters alongside country and origin, so they
     * become part of the request URL. As with the other Query arguments, null values are dropped.
     */
    @GET(API_WALLET_VERSION + "/payment-methods/card-conditions")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentCardCondition, ExtraData>> getPaymentCardCondition(@Query("countryId") String countryId, @Query("origin") String origin, @Query("clientSecretKey") String clientSecretKey, @Query("txnNo") String txnNo);

    /**
     * The reply's data is a List of PaymentFilterResultBean for the given target, rather than a
     * single bean like most other endpoints.
     */
    @GET(API_WALLET_VERSION + "/basic/compons")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<List<PaymentFilterResultBean>, ExtraData>> getFilterList(@Query("target") String target);


    // ==================== 钱包 ====================

    //获取绑卡错误信息
    @POST(API_WALLET_VERSION + "/error/message")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentBindChannelErrorData, ExtraData>> getBindChannelErrorMsg(@Body PaymentBindChannelErrorBody body);

    //支付错误信息
    @POST(API_VERSION + "/error/message")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentPayChannelErrorData, ExtraData>> getPayChannelErrorMsg(@Body PaymentPayChannelErrorBody body);

    //上报支付取消
    @POST(API_VERSION + "/cancelPayment")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentPayCancelReportResultBean, ExtraData>> getPayChannelCancelReport(@Body PaymentPayCancelReportRequest body);

    //检查手机号
    @POST("/api/common/check/mobile")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<Boolean, ExtraData>> checkMobile(@Body PaymentPhoneInfoBean body);

    //交易审核前校验
    @POST(API_VERSION + "/auth/authorize/before")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentPreAuthCardSubmitBean, ExtraData>> submitAuthBefore(@Body PaymentAuthUploadRequest body);

    //交易审核
    @POST(API_VERSION + "/auth/authorize")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentPreAuthCardSubmitBean, ExtraData>> submitAuth(@Body PaymentAuthUploadRequest body);

    //上传交易审核信息
    @POST(API_VERSION + "/auth/upload")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_CASHIER)
    Observable<BaseResponse2<PaymentAuthUploadResultBean, ExtraData>> uploadAuthInfo(@Body PaymentAuthUploadRequest body);

    /**
     * Starts the Adyen card bind. getAdyenBindCard3DsResult below returns the same
     * PaymentBindCardAdyenResult type, so one handler can process either reply.
     */
    @POST(API_WALLET_VERSION + "/cards/adyen")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentBindCardAdyenResult, ExtraData>> getAdyenBindCardResult(@Body PaymentBindAdyenRequest body);

    /**
     * Wallet counterpart of getAdyenPay3DsResult. It takes the same PaymentAdyen3DsResultRequest
     * body but posts to the cards path and returns a bind result instead of a pay result.
     */
    @POST(API_WALLET_VERSION + "/cards/adyen/cardDo3Ds")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentBindCardAdyenResult, ExtraData>> getAdyenBindCard3DsResult(@Body PaymentAdyen3DsResultRequest body);

    /**
     * PayPal binding through Braintree reuses PaymentCreditCardBraintreeBody and
     * PaymentBindCardBraintreeResult from the Braintree card bind. Unlike
     * getBraintreeBindCardResult, it wraps the result in BaseResponse2 with ExtraData.
     */
    @POST(API_WALLET_VERSION + "/paypal/braintree")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentBindCardBraintreeResult, ExtraData>> getBraintreePaypalResult(@Body PaymentCreditCardBraintreeBody body);

    /**
     * Identical to getBraintreePaypalResult except for the venmo path segment.
     */
    @POST(API_WALLET_VERSION + "/venmo/braintree")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<PaymentBindCardBraintreeResult, ExtraData>> getBraintreeVenmoResult(@Body PaymentCreditCardBraintreeBody body);

    //PlaceService
    @GET("/api/search/poi/suggest/v2")
    @Domain(domainKey = "gateway")
    @Headers(HEADER_PAYMENT_BUSINESS_WALLET)
    Observable<BaseResponse2<List<PaymentSuggestAddressBean>, ExtraData>> getSuggestAddress(@Query("keyword") String keyword, @Query("source") String source);

}
