/*
 * Binds the wallet amount layout: amount, description and title text views, inflated into a parent
 * the caller supplies. inflate adds the layout's views to that parent and then wraps the parent
 * itself. That makes the parent the binding's root and the search scope for all three lookups.
 * bind checks amount, then description, then title, and the first one missing is named in a
 * NullPointerException.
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

public final class PaymentMethodWalletAmountViewLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvMethodWalletAmount;

    @NonNull
    public final AppCompatTextView tvMethodWalletDesc;

    @NonNull
    public final AppCompatTextView tvMethodWalletTitle;

    private PaymentMethodWalletAmountViewLayoutBinding(@NonNull View rootView,
                                                       @NonNull AppCompatTextView tvMethodWalletAmount,
                                                       @NonNull AppCompatTextView tvMethodWalletDesc, @NonNull AppCompatTextView tvMethodWalletTitle) {
        this.rootView = rootView;
        this.tvMethodWalletAmount = tvMethodWalletAmount;
        this.tvMethodWalletDesc = tvMethodWalletDesc;
        this.tvMethodWalletTitle = tvMethodWalletTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodWalletAmountViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @NonNull ViewGroup parent) {
        // A null parent is rejected at once with the message "parent", because the views have
        // nowhere else to go and bind needs a root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are added as children of parent. Repeating this on the same parent duplicates
        // them, and bind would then pick up whichever copies the lookups reach first.
        inflater.inflate(R.layout.payment_method_wallet_amount_view_layout, parent);
        // Binding the parent means getRoot returns the caller's container, and other children
        // already in it are also searched.
        return bind(parent);
    }

    @NonNull
    public static PaymentMethodWalletAmountViewLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        missingId:
        {
            id = R.id.tv_method_wallet_amount;
            AppCompatTextView tvMethodWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodWalletAmount == null) {
                break missingId;
            }

            // The description view is checked second. With both the description and the title
            // absent, the message names tv_method_wallet_desc.
            id = R.id.tv_method_wallet_desc;
            AppCompatTextView tvMethodWalletDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodWalletDesc == null) {
                break missingId;
            }

            id = R.id.tv_method_wallet_title;
            AppCompatTextView tvMethodWalletTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodWalletTitle == null) {
                break missingId;
            }

            // The root is kept as a plain View with no cast, so any container passed to inflate or
            // bind is accepted.
            return new PaymentMethodWalletAmountViewLayoutBinding(rootView, tvMethodWalletAmount,
                    tvMethodWalletDesc, tvMethodWalletTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
