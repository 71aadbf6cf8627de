/*
 * Wraps the payment_item_manage_payment_method_info layout in typed references. Under a
 * ConstraintLayout root, these are a card-auth container, a background image, delete and point
 * icons, a number text and a card-auth text. One field, paymentItemManageLayout, is not a child at
 * all but the root itself, so it and getRoot return the same object. inflate produces the tree and
 * bind fills the holder. bind checks six children by id and fails with NullPointerException on the
 * first one absent.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class PaymentItemManagePaymentMethodInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child ConstraintLayout found by id, and distinct from both the root and
     * paymentItemManageLayout.
     */
    @NonNull
    public final ConstraintLayout paymentItemManageCardAuth;

    /**
     * The same object as rootView, held under a second name for code that reads it as a field.
     */
    @NonNull
    public final ConstraintLayout paymentItemManageLayout;

    @NonNull
    public final GlideImageViewCompat paymentItemManagePaymentMethodBg;

    @NonNull
    public final ImageView paymentItemManagePaymentMethodDelete;

    @NonNull
    public final TextView paymentItemManagePaymentMethodNum;

    @NonNull
    public final ImageView paymentItemManagePaymentMethodPoint;

    @NonNull
    public final TextView paymentTvCardAuth;

    /**
     * Receives the root twice, once as rootView and once as paymentItemManageLayout, both passed
     * from bind.
     */
    private PaymentItemManagePaymentMethodInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout paymentItemManageCardAuth,
            @NonNull ConstraintLayout paymentItemManageLayout,
            @NonNull GlideImageViewCompat paymentItemManagePaymentMethodBg,
            @NonNull ImageView paymentItemManagePaymentMethodDelete,
            @NonNull TextView paymentItemManagePaymentMethodNum,
            @NonNull ImageView paymentItemManagePaymentMethodPoint,
            @NonNull TextView paymentTvCardAuth) {
        this.rootView = rootView;
        this.paymentItemManageCardAuth = paymentItemManageCardAuth;
        this.paymentItemManageLayout = paymentItemManageLayout;
        this.paymentItemManagePaymentMethodBg = paymentItemManagePaymentMethodBg;
        this.paymentItemManagePaymentMethodDelete = paymentItemManagePaymentMethodDelete;
        this.paymentItemManagePaymentMethodNum = paymentItemManagePaymentMethodNum;
        this.paymentItemManagePaymentMethodPoint = paymentItemManagePaymentMethodPoint;
        this.paymentTvCardAuth = paymentTvCardAuth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance as paymentItemManageLayout.
        return rootView;
    }

    @NonNull
    public static PaymentItemManagePaymentMethodInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root carries no parent-specific
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentItemManagePaymentMethodInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated item root, because attachToRoot is false and any attaching happens
        // below.
        View root = inflater.inflate(R.layout.payment_item_manage_payment_method_info, parent, false);
        if (attachToParent) {
            // Taken only when attachToParent is true, and then parent cannot be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentItemManagePaymentMethodInfoBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id that failed to resolve.
        int id;
        // Six lookups use id, and id is not changed for the root step, so a failure always reports
        // a child's id.
        missingId: {
            id = R.id.payment_item_manage_card_auth;
            ConstraintLayout paymentItemManageCardAuth = ViewBindings.findChildViewById(rootView, id);
            if (paymentItemManageCardAuth == null) {
                break missingId;
            }

            // Not looked up by id, because findChildViewById skips the root. The root is cast
            // directly instead. This cast runs after the card-auth lookup, so a missing card-auth
            // view is reported before a wrong root type raises ClassCastException.
            ConstraintLayout paymentItemManageLayout = (ConstraintLayout) rootView;

            id = R.id.payment_item_manage_payment_method_bg;
            // Bound as GlideImageViewCompat, so the view with this id must be of that class.
            GlideImageViewCompat paymentItemManagePaymentMethodBg = ViewBindings.findChildViewById(rootView, id);
            if (paymentItemManagePaymentMethodBg == null) {
                break missingId;
            }

            id = R.id.payment_item_manage_payment_method_delete;
            ImageView paymentItemManagePaymentMethodDelete = ViewBindings.findChildViewById(rootView, id);
            if (paymentItemManagePaymentMethodDelete == null) {
                break missingId;
            }

            id = R.id.payment_item_manage_payment_method_num;
            TextView paymentItemManagePaymentMethodNum = ViewBindings.findChildViewById(rootView, id);
            if (paymentItemManagePaymentMethodNum == null) {
                break missingId;
            }

            id = R.id.payment_item_manage_payment_method_point;
            ImageView paymentItemManagePaymentMethodPoint = ViewBindings.findChildViewById(rootView, id);
            if (paymentItemManagePaymentMethodPoint == null) {
                break missingId;
            }

            id = R.id.payment_tv_card_auth;
            TextView paymentTvCardAuth = ViewBindings.findChildViewById(rootView, id);
            if (paymentTvCardAuth == null) {
                break missingId;
            }

            // Casts rootView again, which yields the same object already held in
            // paymentItemManageLayout.
            return new PaymentItemManagePaymentMethodInfoBinding((ConstraintLayout) rootView,
                    paymentItemManageCardAuth, paymentItemManageLayout,
                    paymentItemManagePaymentMethodBg, paymentItemManagePaymentMethodDelete,
                    paymentItemManagePaymentMethodNum, paymentItemManagePaymentMethodPoint,
                    paymentTvCardAuth);
        }
        // For a missing delete icon, the message ends in
        // id/payment_item_manage_payment_method_delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
