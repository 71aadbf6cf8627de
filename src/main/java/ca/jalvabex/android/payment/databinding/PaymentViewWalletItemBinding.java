/*
 * Binds the wallet item layout, whose root is a ConstraintLayout with no child views referenced
 * here. The inflate overloads create a new root and can add it to a parent, and bind wraps an
 * existing view after checking that it is non-null.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.payment.R;

/**
 * The view binding of {@link R.layout#payment_view_wallet_item}.
 */
public final class PaymentViewWalletItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PaymentViewWalletItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentViewWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentViewWalletItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent, if any, only provides layout parameters. Attaching
        // happens through addView below when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.payment_view_wallet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentViewWalletItemBinding bind(@NonNull View rootView) {
        // With no children to look up, the only checks are this null test and the cast below,
        // which throws ClassCastException for a root that is not a ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PaymentViewWalletItemBinding((ConstraintLayout) rootView);
    }
}
