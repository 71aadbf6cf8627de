package ca.jalvabex.android.payment.business.pay.methods.google;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.Optional;

import org.json.JSONObject;

/**
 * manage the google pay
 */
public class GooglePayCheck {

    private static volatile GooglePayCheck instance;

    public static GooglePayCheck getInstance() {
        // Double-checked locking; the volatile field keeps another thread from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (GooglePayCheck.class) {
                if (instance == null) {
                    instance = new GooglePayCheck();
                }
            }
        }
        return instance;
    }

    public @interface State {
        // Default state, set before the support check has finished
        int None = 0;
        // Support and need get paymentsClient to do payment request
        int Support = 1;
        // The check failed or Google Pay is not ready to pay
        int NotSupport = 2;
    }

    private PaymentsClient paymentsClient;

    private final MutableLiveData<Integer> supportState;

    private GooglePayCheck() {
        supportState = new MutableLiveData<>();
    }

    public void init(Context context) {
        // Reset to None on every init so observers wait for the fresh readiness check instead of
        // reusing an old result.
        supportState.setValue(State.None);
        // A null context leaves the state at None and the payments client unchanged, so
        // getPaymentsClient may return null.
        if (context == null) {
            return;
        }
        paymentsClient =
                GooglePaymentsUtils.createPaymentsClient(context.getApplicationContext());
        possiblyShowGooglePayButton();
    }

    /**
     * the Google Pay payments client
     */
    public PaymentsClient getPaymentsClient() {
        return paymentsClient;
    }

    /**
     * listening for Google Pay support state
     */
    public @State
    MutableLiveData<Integer> getSupportState() {
        return supportState;
    }

    /**
     * Determine the viewer's ability to pay with a payment method supported by your app and display a
     * Google Pay payment button.
     */
    private void possiblyShowGooglePayButton() {
        // With no request JSON, no check runs and the state stays None rather than turning
        // NotSupport.
        final Optional<JSONObject> isReadyToPayJson = GooglePaymentsUtils.getIsReadyToPayRequest();
        if (!isReadyToPayJson.isPresent()) {
            return;
        }

        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        LoggerUtil.instance().getLogger().info("Google pay is support = " + task.isSuccessful());
                        // A failed task is always NotSupport; in debug builds a successful task
                        // counts as Support even when the result is false.
                        if (task.isSuccessful() && (task.getResult() || FTPaymentSDK.INSTANCE.isDebug())) {
                            // setValue must run on the main thread, which relies on the Task
                            // listener being delivered there.
                            supportState.setValue(State.Support);
                        } else {
                            supportState.setValue(State.NotSupport);
                        }
                    }
                });
    }
}
