/*
 * Binds the wallet account detail layout, whose root is a ConstraintLayout holding a LinearLayout,
 * two text views and a spacer view. Unlike the bindings above that inflate into a parent, this one
 * inflates a fresh root. The one-argument inflate passes no parent, and the three-argument form
 * lets the caller choose whether the new root is added to a parent. bind then checks the four
 * children in order and casts the root, so it needs a view that is a ConstraintLayout.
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

/**
 * The view binding of {@link R.layout#payment_view_wallet_account_detail}.
 */
public final class PaymentViewWalletAccountDetailBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so that getRoot can return that type without a cast at the call
     * site.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llDetailInfo;

    @NonNull
    public final TextView tvDetailLabel;

    @NonNull
    public final TextView tvDetailValue;

    @NonNull
    public final View viewSpace;

    private PaymentViewWalletAccountDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llDetailInfo, @NonNull TextView tvDetailLabel,
            @NonNull TextView tvDetailValue, @NonNull View viewSpace) {
        this.rootView = rootView;
        this.llDetailInfo = llDetailInfo;
        this.tvDetailLabel = tvDetailLabel;
        this.tvDetailValue = tvDetailValue;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a root with no parent; the caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static PaymentViewWalletAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentViewWalletAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent, when given, only supplies layout parameters
        // for the new root, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.payment_view_wallet_account_detail, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentViewWalletAccountDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_detail_info;
            LinearLayout llDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDetailInfo == null) {
                break missingId;
            }

            id = R.id.tv_detail_label;
            TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailLabel == null) {
                break missingId;
            }

            id = R.id.tv_detail_value;
            TextView tvDetailValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailValue == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs
            // only after all four children were found.
            return new PaymentViewWalletAccountDetailBinding((ConstraintLayout) rootView,
                    llDetailInfo, tvDetailLabel, tvDetailValue, viewSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
