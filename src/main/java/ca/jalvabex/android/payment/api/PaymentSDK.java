/*
 * Entry point for starting payments. A public pay call first checks the request, then registers
 * the result callback through the static _PaymentSDK.setPaymentCallBack, using either a return URL
 * or an IPaymentCallBack. It then opens the pre-pay screen or the payment selection screen. The
 * class also opens the payment-method management screen, storing or clearing the region in
 * PaymentCountryControl first, and builds Base64-encoded JSON client metadata. The single instance
 * is created lazily with double-checked locking.
 */
package ca.jalvabex.android.payment.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ca.jalvabex.android.payment.api.bean.AccountOption;
import ca.jalvabex.android.payment.api.bean.PaymentRequest;
import ca.jalvabex.android.payment.api.paymentcontext.IPaymentCallBack;
import ca.jalvabex.android.payment.business.control.PaymentCountryControl;
import ca.jalvabex.android.payment.dropin.view.PaymentPayActivity;
import ca.jalvabex.android.payment.dropin.view._PaymentSDK;
import ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2;
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentManagePaymentMethodActivityV2;
import ca.jalvabex.android.payment.util.Base64Utils;
import ca.jalvabex.android.payment.util.GsonUtils;
import ca.jalvabex.android.payment.util.PaymentMetadataUtils;

import java.util.Optional;

public final class PaymentSDK {
    /**
     * volatile is needed for double-checked locking, so a thread that reads a non-null instance
     * also sees it fully constructed.
     */
    private static volatile PaymentSDK instance;
    private PaymentSDK(){}
    public static PaymentSDK getInstance(){
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PaymentSDK.class) {
                if (instance == null) {
                    instance = new PaymentSDK();
                }
            }
        }
        return instance;
    }
    /**
     * The outcome is tied to a return URL wrapped in _PaymentCallBack. Both checks run before the
     * callback is set, so a rejected request leaves any earlier registered callback in place.
     */
    public void pay(Context context,PaymentRequest paymentRequest,String url){
        if (paymentRequest == null){
            throw new IllegalArgumentException("PaymentRequest can not be null");
        }
        // TextUtils.isEmpty rejects both null and "", so new PaymentRequest("") throws here as
        // well.
        if (TextUtils.isEmpty(paymentRequest.getTxn())){
            throw new IllegalArgumentException("txn can not be null");
        }
        // Registered before the private pay starts the activity, so the callback is already set
        // when the screen opens.
        _PaymentSDK.setPaymentCallBack(new _PaymentSDK._PaymentCallBack(url));
        pay(context, paymentRequest);
    }
    public void pay(Context context,PaymentRequest paymentRequest,IPaymentCallBack callBack){
        if (paymentRequest == null){
            throw new IllegalArgumentException("PaymentRequest can not be null");
        }
        if (TextUtils.isEmpty(paymentRequest.getTxn())){
            throw new IllegalArgumentException("txn can not be null");
        }
        _PaymentSDK.setPaymentCallBack(new _PaymentSDK._PaymentCallBack(callBack));
        pay(context, paymentRequest);
    }


    /**
     * Shared by both public overloads once the request is checked. For example, new
     * PaymentRequest("T1", null, true) opens PaymentPayActivity, while new PaymentRequest("T1")
     * opens PaymentSelPayActivityV2.
     */
    private void pay(Context context,PaymentRequest paymentRequest){
        if (paymentRequest.isPrePay()){
            PaymentPayActivity.start(context,paymentRequest);
        } else {
            PaymentSelPayActivityV2.Companion.start(context,paymentRequest);
        }
    }

    /**
     * Starts the activity with FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is
     * not an Activity.
     */
    public void managePaymentMethods(Context context, AccountOption accountOption){
        Intent intent = new Intent(context, PaymentManagePaymentMethodActivityV2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The Optional works as an if/else. A non-null option passes its country id as the
        // key_country_code extra and stores both ids in PaymentCountryControl. A null option
        // clears all of that data, so an earlier account's region is not reused.
        Optional.ofNullable(accountOption)
                .map(account-> {
                    intent.putExtra("key_country_code",account.getCountryId());
                    PaymentCountryControl.getInstance().setCountryId(account.getCountryId());
                    PaymentCountryControl.getInstance().setCityId(account.getCityId());
                    return account;
                }).orElseGet(()->{
                    PaymentCountryControl.getInstance().cleanAllData();
                    return null;
                });

        context.startActivity(intent);
    }

    /**
     * Serializes the synchronous metadata extension to JSON, keeping null fields. It then
     * Base64-encodes the result without line wraps, giving a single-line string.
     */
    public String getNormalClientMetadata(Context context) {
        String metadata = GsonUtils.toJsonWithNullField(PaymentMetadataUtils.getPaymentMetadataExtensionSync(context));
        String encodeResult = Base64Utils.encodeToStringNoWrap(metadata);
        return encodeResult;
    }
}
