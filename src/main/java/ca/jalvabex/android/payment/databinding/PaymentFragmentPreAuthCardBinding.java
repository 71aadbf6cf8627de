/*
 * Wraps the payment_fragment_pre_auth_card layout in references to a card info view, an auth info
 * container, and cancel and tips texts, all under a ConstraintLayout root. inflate builds the view
 * tree and hands its root to bind. bind resolves the four children in order, then constructs the
 * holder. A missing child raises NullPointerException naming its resource, and no holder is
 * created.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentCardInfoView;

public final class PaymentFragmentPreAuthCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PaymentCardInfoView cardInfoView;

    @NonNull
    public final LinearLayout llAuthInfo;

    @NonNull
    public final TextView tvAuthCancel;

    @NonNull
    public final TextView tvAuthTips;

    /**
     * Takes already resolved views from bind, and the private access keeps other code from passing
     * nulls.
     */
    private PaymentFragmentPreAuthCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull PaymentCardInfoView cardInfoView, @NonNull LinearLayout llAuthInfo,
            @NonNull TextView tvAuthCancel, @NonNull TextView tvAuthTips) {
        this.rootView = rootView;
        this.cardInfoView = cardInfoView;
        this.llAuthInfo = llAuthInfo;
        this.tvAuthCancel = tvAuthCancel;
        this.tvAuthTips = tvAuthTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static PaymentFragmentPreAuthCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the attach branch below is never taken on this path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentFragmentPreAuthCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the new root rather than parent, which
        // is what bind needs.
        View root = inflater.inflate(R.layout.payment_fragment_pre_auth_card, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentFragmentPreAuthCardBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id that failed to resolve.
        int id;
        // If both card_info_view and tv_auth_cancel are missing, id is R.id.card_info_view when
        // the block exits, because that lookup runs first.
        missingId: {
            id = R.id.card_info_view;
            PaymentCardInfoView cardInfoView = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoView == null) {
                break missingId;
            }

            id = R.id.ll_auth_info;
            LinearLayout llAuthInfo = ViewBindings.findChildViewById(rootView, id);
            if (llAuthInfo == null) {
                break missingId;
            }

            id = R.id.tv_auth_cancel;
            TextView tvAuthCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthCancel == null) {
                break missingId;
            }

            id = R.id.tv_auth_tips;
            TextView tvAuthTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTips == null) {
                break missingId;
            }

            // All four children are non-null here. The cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new PaymentFragmentPreAuthCardBinding((ConstraintLayout) rootView, cardInfoView,
                    llAuthInfo, tvAuthCancel, tvAuthTips);
        }
        // Converts the numeric id into its package:id/name form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
