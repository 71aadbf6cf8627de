/*
 * Checkout section showing the payment card for the order and opening a dialog to pick or add one.
 * The constructor shows a loading text, wires the edit button and asks PaymentService for the
 * user's payment methods. When that request succeeds or fails, showPaymentSelector puts the view
 * into its no-card state and opens SelectPaymentMethodDialogFragment. The dialog's select and
 * delete callbacks go through setPaymentMethod, which redraws the card text, icon and button and
 * notifies the OnPaymentLoadingListener on every call. The context must be an AppCompatActivity.
 */
package com.talmetec.talmetec.view.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.fragment.payment.SelectPaymentMethodDialogFragment;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod;
import com.talmetec.talmetec.service.PaymentService;

public class PaymentMethodView extends LinearLayout {
    private TalmetecPaymentMethod paymentMethod;
    private final AppCompatActivity activity;
    private final View contentView;
    private OnPaymentLoadingListener loadingListener;
    private final Button payButton;
    private final ImageView cardIcon;
    /**
     * Field initializers run before the constructor body, so the service is ready when the
     * constructor starts the request.
     */
    PaymentService paymentService = TalmetecApplication.getInstance().getUserService().getPaymentService();

    public interface OnPaymentLoadingListener {
        void onPaymentLoadingFinished();
    }

    public PaymentMethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Throws ClassCastException when the view is inflated with a context that is not an
        // AppCompatActivity.
        this.activity = (AppCompatActivity) context;

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_payment_card, this);

        TextView titleText = contentView.findViewById(R.id.payment_title);
        titleText.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());

        // A placeholder shown until the payment-method request finishes and showPaymentSelector
        // replaces it.
        setCardNum(getContext().getString(R.string.loading_construct));

        payButton = contentView.findViewById(R.id.edit_payment_button);
        payButton.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
        payButton.setOnClickListener(this::onEditCardClicked);
        cardIcon = contentView.findViewById(R.id.paymentSetting_immage);

        paymentService.getPaymentMethods2(activity)
                .then(this::onSetupSucceeded)
                .fail(this::onSetupFailed);
    }

    /**
     * Both promise handlers ignore the data they receive; the outcome only decides when the
     * selector opens.
     */
    private Object onSetupSucceeded(Object data) throws Exception {
        // Display payment selector if payment setup succeeded without errors
        showPaymentSelector();
        return null;
    }

    private Object onSetupFailed(Object data) throws Exception {
        // Display payment selector if payment setup failed
        showPaymentSelector();
        return null;
    }

    private void onEditCardClicked(View v) {
        AnalyticsManager.trackEvent("Press credit card edit button");

        // Whether the token request succeeds or fails, the selector dialog is opened.
        paymentService.ensureToken()
                .then(this::onSetupSucceeded)
                .fail(this::onSetupFailed);
    }

    /**
     * Show "select payment method" dialog, the view in its "no card" state (its loading finished) until a pick: a
     * selector closed without one leaves the screen usable
     */
    private void showPaymentSelector() {
        setPaymentMethod(null);
        DialogFragment fg = SelectPaymentMethodDialogFragment.newInstance(new SelectPaymentMethodDialogFragment.OnPaymentUpdateListener() {
            @Override
            public void onPaymentDeleteListener(TalmetecPaymentMethod method) {
                // A deletion clears the view only when the deleted method has the same paymentId
                // as the one shown; deleting another card leaves the selection alone.
                if(paymentMethod == null) {
                    return;
                }
                if(paymentMethod.paymentId().equals(method.paymentId())) {
                    setPaymentMethod(null);
                }
            }

            @Override
            public void onPaymentSelectListener(TalmetecPaymentMethod method) {
                // The picked method becomes the one getPaymentMethod returns for the order.
                setPaymentMethod(method);
            }
        });

        if (activity != null) {
            fg.show(activity.getSupportFragmentManager(), "Select payment");
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** The card of a placed order stays shown but can no longer be changed. */
    public void lock() {
        // Only the edit button is disabled; the card text and icon keep showing the current
        // method.
        payButton.setEnabled(false);
    }

    @Nullable
    public TalmetecPaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * setPaymentMethod overwrites this text on its next call.
     */
    public void setButtonText(String buttonTextStr) {
        Button editButton = contentView.findViewById(R.id.edit_payment_button);
        editButton.setText(buttonTextStr);
    }

    public void setCardNum(String cardNumStr) {
        TextView textView = contentView.findViewById(R.id.paymentSetting_address);
        textView.setText(cardNumStr);
    }

    public void setListener(OnPaymentLoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * Null means no card: the no-card text, the add-card label and the unknown-card icon.
     * Otherwise the view shows the card's ending and icon with the edit label. The loading
     * listener is notified in both cases, including when the selector opens.
     */
    public void setPaymentMethod(TalmetecPaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;

        if(paymentMethod == null) {
            setCardNum(getContext().getString(R.string.no_card_is_found));
            payButton.setText(R.string.add_credit_card);
            cardIcon.setImageResource(R.drawable.unknown_card);
        }
        else {
            setCardNum(paymentMethod.getCardEndString());
            cardIcon.setImageResource(paymentMethod.getImageResource(false));
            payButton.setText(R.string.edit_button);
        }

        if (loadingListener != null) {
            loadingListener.onPaymentLoadingFinished();
        }
    }
}
