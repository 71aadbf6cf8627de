/*
 * Opens one of two Stripe add-card screens and turns the screen's activity result into the
 * add-payment-method result. goAwayToBind reads the cached card condition and picks the V2 screen
 * when its abGroup is empty or "B1". It passes the country, page source, client secret key and
 * transaction number as extras. handleResult maps RESULT_OK to success, RESULT_CANCELED to cancel
 * and any other code to failure.
 */
package ca.jalvabex.android.payment.business.bind.credit.stripe;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import ca.jalvabex.android.payment.api.bean.PaymentTrackException;
import ca.jalvabex.android.payment.business.PaymentProviderConstants;
import ca.jalvabex.android.payment.business.bind.credit.CreditCardChannel;
import ca.jalvabex.android.payment.business.bind.credit.PaymentCreditCardConfigCacheUtil;
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState;
import ca.jalvabex.android.payment.model.bean.PaymentMethodCardData;
import ca.jalvabex.android.payment.model.response.bind.PaymentCardCondition;
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentStripeAddCardActivity;
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentStripeAddCardActivityV2;
import ca.jalvabex.android.payment.track.PaymentTrackControl;

import java.io.Serializable;
import java.util.Optional;

public class StripeCreditCardBind extends CreditCardChannel<StripeCreditCardBind.Params> {

    private final static String AB_GROUP_V2 = "B1";

    @Override
    protected void goAwayToBind(StripeCreditCardBind.Params source) {
        // A missing cached condition counts as an empty group, which selects the V2 screen.
        PaymentCardCondition cardCondition = PaymentCreditCardConfigCacheUtil.getInstance().getPaymentCardCondition();
        String abGroup = cardCondition == null ? "" : cardCondition.abGroup;
        Class<?> cls = isBindCardV2(abGroup) ? PaymentStripeAddCardActivityV2.class : PaymentStripeAddCardActivity.class;
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        intent.putExtra("key_country_code", getCountryId());
        intent.putExtra("key_page_source", getSource());
        intent.putExtra("key_client_secret_key", getClientSecretKey());
        intent.putExtra("key_txn_no", getTxnNo());
        try {
            // An IllegalStateException from launch is tracked as a bind error and reported as a
            // plain failure, so no screen is opened.
            bindCreditCardLauncher.launch(intent);
        } catch (IllegalStateException e) {
            PaymentTrackControl.getInstance().trackException(new PaymentTrackException.Builder()
                    .setEventModule("PAYMENT_SDK_CHANNEL_BIND_ERROR")
                    .setEventKey("payment_sdk_bind_error")
                    .setDesc(e.getLocalizedMessage()).build());
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail());
        }
    }

    /**
     * 是否绑卡2.0
     **/
    private boolean isBindCardV2(String abGroup) {
        // Compared case-insensitively, so "" and "b1" both select V2, while "A" selects the first
        // screen.
        return TextUtils.isEmpty(abGroup) || AB_GROUP_V2.equalsIgnoreCase(abGroup);
    }

    @Override
    protected PaymentProviderConstants.PaymentMethodProvider getPaymentMethodProvider() {
        return PaymentProviderConstants.PaymentMethodProvider.StripeCreditCard;
    }

    @Override
    protected void handleResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, a null Intent still counts as success, with all four card fields set
            // to empty strings; a missing extra is passed on as null.
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Success(Optional.ofNullable(data)
                    .map(it -> new PaymentMethodCardData(it.getStringExtra("key_bind_payment_method_card_id"),
                            it.getStringExtra("key_bind_payment_method_type"),
                            it.getStringExtra("key_bind_payment_method_provider"),
                            it.getStringExtra("key_bind_payment_method_bizno")))
                    .orElse(new PaymentMethodCardData("", "", "", ""))));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Cancel());
        } else {
            // Any result code other than OK or canceled, for example a custom code set by the
            // screen, becomes a failure with no message.
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail());
        }
    }

    public static class Params implements Serializable {
        public String countryId;
    }
}
