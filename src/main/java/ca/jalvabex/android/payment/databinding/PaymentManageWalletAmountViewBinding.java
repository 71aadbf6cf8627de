/*
 * Binds the manage-wallet amount views, which the caller places inside a parent it already owns.
 * Unlike the other bindings, inflate adds the layout's views straight into that parent and then
 * binds the parent itself. As a result, getRoot returns the caller's container rather than a fresh
 * view. bind needs both text views among the root's descendants, or it throws a
 * NullPointerException naming the first ID it could not find.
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

public final class PaymentManageWalletAmountViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvManageWalletAmount;

    @NonNull
    public final AppCompatTextView tvManageWalletTitle;

    private PaymentManageWalletAmountViewBinding(@NonNull View rootView,
                                                 @NonNull AppCompatTextView tvManageWalletAmount, @NonNull AppCompatTextView tvManageWalletTitle) {
        this.rootView = rootView;
        this.tvManageWalletAmount = tvManageWalletAmount;
        this.tvManageWalletTitle = tvManageWalletTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentManageWalletAmountViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent) {
        // The explicit check fails fast with the message "parent" before any inflation, since the
        // annotation alone does not stop a null at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, the inflater adds the new views to parent.
        // Calling inflate twice on one parent adds them twice, and the lookups then return
        // whichever match they meet first.
        inflater.inflate(R.layout.payment_manage_wallet_amount_view, parent);
        // The parent, not an inflated root, becomes the binding's root, so getRoot hands back the
        // container that was passed in.
        return bind(parent);
    }

    @NonNull
    public static PaymentManageWalletAmountViewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        missingId:
        {
            id = R.id.tv_manage_wallet_amount;
            AppCompatTextView tvManageWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvManageWalletAmount == null) {
                break missingId;
            }

            id = R.id.tv_manage_wallet_title;
            AppCompatTextView tvManageWalletTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvManageWalletTitle == null) {
                break missingId;
            }

            // rootView is stored uncast because it may be any view, such as the caller's parent.
            return new PaymentManageWalletAmountViewBinding(rootView, tvManageWalletAmount,
                    tvManageWalletTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
