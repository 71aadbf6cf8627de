/*
 * Drives the StripeGoogle pay channel inside a Robolectric AppCompatActivity against the test
 * backend. The channel is initialised with the page, paid with a session whose payData JSON holds
 * Stripe keys and a client secret, then given activity results under Stripe's payment request
 * code. The test checks that those results neither set the page's PaymentPayVM pay state nor leave
 * confirm-payment params behind.
 */
package ca.jalvabex.android.payment.business.pay.stripe;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.model.response.pay.PaymentPayData;
import ca.jalvabex.android.payment.vm.pay.PaymentPayVM;

import com.ca.jalvabex.backend.Backend;
import com.stripe.android.StripePaymentController;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Google Pay through Stripe: the channel set up and paid as the payment page sets up its channels. */
@RunWith(RobolectricTestRunner.class)
public class StripeGoogleTest {

    @BeforeClass
    public static void startBackend() {
        // Started once in @BeforeClass, so every test in the class shares the one backend.
        Backend.start();
    }

    @Test
    public void resultsOfStripesConfirmationAreNotTakenAsGooglePayResults() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StripeGoogle channel = new StripeGoogle();
        channel.init(page);
        PaymentPayData session = new PaymentPayData();
        session.payData = "{\"publishableKey\":\"pk_test_123\",\"clientSecret\":\"pi_123_secret_456\",\"isSucceed\":false}";
        assertTrue(channel.pay(session, null));

        // Stripe's confirmation screen comes back under Stripe's own request code.
        channel.onActivityResult(StripePaymentController.PAYMENT_REQUEST_CODE, Activity.RESULT_CANCELED, new Intent());
        // ViewModelProvider keyed by the page yields the page's own PaymentPayVM, so null means no
        // pay state was posted to it.
        assertNull(new ViewModelProvider(page).get(PaymentPayVM.class).getPayStateLive().getValue());

        channel.onActivityResult(StripePaymentController.PAYMENT_REQUEST_CODE, Activity.RESULT_OK, new Intent());
        assertNull(channel.getConfirmPaymentIntentParams());
    }
}
