package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

/**
 * Binds the payment method list header; the root must be a ConstraintLayout for the cast in bind.
 */
public final class PaymentMethodListHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout paymentMethodListHeaderContent;

    private PaymentMethodListHeaderBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull LinearLayout paymentMethodListHeaderContent) {
        this.rootView = rootView;
        this.paymentMethodListHeaderContent = paymentMethodListHeaderContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the header has no layout params from a parent until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentMethodListHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, then added by hand, so bind is given the header root.
        View root = inflater.inflate(R.layout.payment_method_list_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentMethodListHeaderBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        missingId:
        {
            id = R.id.payment_method_list_header_content;
            LinearLayout paymentMethodListHeaderContent = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodListHeaderContent == null) {
                break missingId;
            }

            // ClassCastException here means the layout root is not a ConstraintLayout.
            return new PaymentMethodListHeaderBinding((ConstraintLayout) rootView,
                    paymentMethodListHeaderContent);
        }
        // The error names the id of the first missing view, taken from the id variable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
