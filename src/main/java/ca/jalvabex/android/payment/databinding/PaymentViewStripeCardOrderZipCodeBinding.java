/*
 * Binds the single text view of the order zip code layout. inflate adds the layout's views
 * straight into the given parent and binds against that parent, while bind works on a view that is
 * already inflated. Either way, the binding is created only if the text view is found; otherwise a
 * NullPointerException names its id.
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
 * The view binding of {@link R.layout#payment_view_stripe_card_order_zip_code}.
 */
public final class PaymentViewStripeCardOrderZipCodeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvOrderZipCode;

    private PaymentViewStripeCardOrderZipCodeBinding(@NonNull View rootView,
            @NonNull AppCompatTextView tvOrderZipCode) {
        this.rootView = rootView;
        this.tvOrderZipCode = tvOrderZipCode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Passing parent as the inflate root attaches the new views to it, so parent, not a new view,
     * becomes the root returned by getRoot.
     */
    @NonNull
    public static PaymentViewStripeCardOrderZipCodeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.payment_view_stripe_card_order_zip_code, parent);
        return bind(parent);
    }

    @NonNull
    public static PaymentViewStripeCardOrderZipCodeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets the null check jump past the return to the shared error path,
        // with id still holding the id that was not found.
        missingId: {
            id = R.id.tv_order_zip_code;
            AppCompatTextView tvOrderZipCode = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderZipCode == null) {
                break missingId;
            }

            return new PaymentViewStripeCardOrderZipCodeBinding(rootView, tvOrderZipCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
