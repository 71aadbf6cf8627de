/*
 * Binds the submit layout, whose one required child is the tv_submit text view. inflate adds the
 * layout's views to the given parent and binds against that parent. bind fails with a
 * NullPointerException naming tv_submit when that child cannot be found.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * The view binding of {@link R.layout#payment_view_stripe_card_submit}.
 */
public final class PaymentViewStripeCardSubmitBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvSubmit;

    /**
     * Reached only from bind after tvSubmit has been found, so the field is never null.
     */
    private PaymentViewStripeCardSubmitBinding(@NonNull View rootView,
            @NonNull AppCompatTextView tvSubmit) {
        this.rootView = rootView;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentViewStripeCardSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.payment_view_stripe_card_submit, parent);
        return bind(parent);
    }

    @NonNull
    public static PaymentViewStripeCardSubmitBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the error path after it can still read the
        // id of the failed lookup.
        int id;
        missingId: {
            id = R.id.tv_submit;
            AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new PaymentViewStripeCardSubmitBinding(rootView, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
