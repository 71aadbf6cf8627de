/*
 * Lists payment methods in two promise steps. First PaymentService's ensureToken supplies a token.
 * Then buildPaymentPromise runs with a Braintree fragment made from that token, or with null when
 * the token is missing, the dialog is detached or creation throws. Loading replaces the contents
 * of the list the adapter was built on, in place. Callers set select mode and the close button
 * before the view is created, because onViewCreated reads both only once. Row taps and remove taps
 * come back through PaymentMethodItemListener.
 */
package com.talmetec.talmetec.fragment.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.BraintreeFragment;
import com.stripe.android.CustomerSession;
import com.stripe.android.core.StripeError;
import com.stripe.android.model.PaymentMethod;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.adapter.RecentPaymentAdapter;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.fragment.base.BaseDialogFragment2;
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod;
import com.talmetec.talmetec.service.PaymentService;

import java.util.ArrayList;

/**
 * The user's saved payment methods (Braintree's, then Stripe's cards), as PaymentService lists them. A tap hands the
 * method to the listener and closes the dialog; outside select mode each row can also be removed (detached from the
 * user's Stripe customer), which the listener hears too.
 */
public class SelectPaymentMethodDialogFragment extends BaseDialogFragment2
        implements RecentPaymentAdapter.PaymentMethodItemListener {

    /**
     * Select is reported just before the dialog closes; delete is reported only after the detach
     * call succeeds.
     */
    public interface OnPaymentUpdateListener {
        void onPaymentSelectListener(TalmetecPaymentMethod paymentMethod);

        void onPaymentDeleteListener(TalmetecPaymentMethod paymentMethod);
    }

    /**
     * Set only by newInstance and not saved, so a dialog the system recreates has no listener;
     * every use checks for null.
     */
    @Nullable
    private OnPaymentUpdateListener listener;
    private boolean selectMode = false;
    private boolean showCloseButton = false;

    /**
     * The adapter receives this same list object, so it is cleared and refilled rather than
     * reassigned.
     */
    private final ArrayList<TalmetecPaymentMethod> payments = new ArrayList<>();
    private RecentPaymentAdapter adapter;
    private ProgressBar progressBar;
    private TextView emptyView;

    public static SelectPaymentMethodDialogFragment newInstance(OnPaymentUpdateListener listener) {
        SelectPaymentMethodDialogFragment fragment = new SelectPaymentMethodDialogFragment();
        fragment.listener = listener;
        return fragment;
    }

    /** In select mode the rows only choose a method; no remove buttons. Also called setSelectionMode. */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Same effect as setSelectMode.
     */
    public void setSelectionMode(boolean selectionMode) {
        setSelectMode(selectionMode);
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_payment_method;
    }

    @Override
    public double getWidthRatio() {
        return 0.9;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View closeButton = view.findViewById(R.id.btn_close);
        closeButton.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(v -> dismiss());
        progressBar = view.findViewById(R.id.pb_loading);
        emptyView = view.findViewById(R.id.tv_empty_payment);

        adapter = new RecentPaymentAdapter(payments, this);
        // Remove buttons appear only outside select mode.
        adapter.setShowRemoveButtons(!selectMode);
        RecyclerView recyclerView = view.findViewById(R.id.rv_payment_methods);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // A fresh load runs each time the view is created.
        loadPaymentMethods();
    }

    private void loadPaymentMethods() {
        PaymentService paymentService = TalmetecApplication.getInstance().getServiceManager().getPaymentService();
        // While loading, the spinner shows and the empty text is hidden.
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        paymentService.ensureToken().then(token -> {
            BraintreeFragment braintreeFragment = null;
            // requireActivity throws when the fragment is detached, so isAdded is checked first.
            if (isAdded() && token != null) {
                try {
                    braintreeFragment = BraintreeFragment.newInstance((AppCompatActivity) requireActivity(), (String) token);
                } catch (Exception e) {
                    // Without Braintree only the Stripe cards are listed.
                    e.printStackTrace();
                }
            }
            return paymentService.buildPaymentPromise(braintreeFragment);
        }).then(methods -> {
            // The cast expects the service to resolve with an ArrayList of TalmetecPaymentMethod.
            showPaymentMethods((ArrayList<TalmetecPaymentMethod>) methods);
            return methods;
        }).fail(error -> {
            // A failure shows an empty list, which hides the spinner and shows the empty text.
            showPaymentMethods(new ArrayList<>());
            return error;
        });
    }

    private void showPaymentMethods(ArrayList<TalmetecPaymentMethod> methods) {
        // Promise callbacks can arrive after the dialog has closed; in that case the views are
        // left alone.
        if (!isAdded() || getView() == null) {
            return;
        }
        payments.clear();
        payments.addAll(methods);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(payments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(TalmetecPaymentMethod payment) {
        if (listener != null) {
            listener.onPaymentSelectListener(payment);
        }
        // The dialog closes even when there is no listener.
        dismiss();
    }

    @Override
    public void onPaymentRemoveClick(TalmetecPaymentMethod payment) {
        PaymentService paymentService = TalmetecApplication.getInstance().getServiceManager().getPaymentService();
        // The row stays in the list until the detach call answers.
        progressBar.setVisibility(View.VISIBLE);
        paymentService.detachPaymentMethod(payment, new CustomerSession.PaymentMethodRetrievalListener() {
            @Override
            public void onPaymentMethodRetrieved(@NonNull PaymentMethod paymentMethod) {
                // View updates happen only while the dialog is still shown, but the listener is
                // told of the removal either way.
                if (isAdded() && getView() != null) {
                    progressBar.setVisibility(View.GONE);
                    // Removes the row by its paymentId; the empty text then follows what is left
                    // in payments.
                    adapter.removePayment(payment.paymentId());
                    emptyView.setVisibility(payments.isEmpty() ? View.VISIBLE : View.GONE);
                }
                if (listener != null) {
                    listener.onPaymentDeleteListener(payment);
                }
            }

            @Override
            public void onError(int errorCode, @NonNull String errorMessage, @Nullable StripeError stripeError) {
                if (isAdded() && getView() != null) {
                    progressBar.setVisibility(View.GONE);
                    TalmetecApplication.getInstance().getServiceManager().getAlertService().showAlert(
                            requireActivity(), getString(R.string.payment_remove_failed), errorMessage,
                            getString(android.R.string.ok), null);
                }
            }
        });
    }
}
