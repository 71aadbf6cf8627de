package ca.jalvabex.android.payment.business.bind.credit;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.model.response.bind.PaymentCardRouter;

public interface IPaymentCreditCard {

    /**
     * A success hook with an empty default, given the same provider and bindType that make up
     * getName.
     */
    default void bindCardSuccess(String provider, String bindType) {

    }

    /**
     * name format: provider#bindtype
     *
     * @return channel name
     */
    String getName();

    /**
     * @param activity      host activity
     * @param countryId     Country ID
     * @param requestId     request identifier to be passed to the service
     */
    void init(@NonNull AppCompatActivity activity, String countryId, String requestId);

    /**
     * @return the country id given at init.
     */
    String getCountryId();


    /**
     * Forwards a bind error to the channel. Does nothing by default.
     */
    default void sendErrorMsg(PaymentCardRouter paymentCardRouter, String errorCode, String errorMessage) {

    }

    /**
     * The implementation class needs to override the method
     *
     * @param paymentCardRouter provider info returned by server
     * @param iPaymentCreditCardParams card params entered by the user
     */
    void setPaymentCardRouter(@NonNull PaymentCardRouter paymentCardRouter, @NonNull IPaymentCreditCardParams iPaymentCreditCardParams);

    /**
     * Called with an activity result.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Called with a new intent delivered to the activity.
     */
    void onNewIntent(Intent intent);

}
