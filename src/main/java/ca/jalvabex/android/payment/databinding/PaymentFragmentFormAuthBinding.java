/*
 * Wraps the payment_fragment_form_auth layout in a typed holder of its views. Under a
 * RelativeLayout root, those views are a form area with a title row, tips text, a verify button, a
 * scroll view, a state layout and a pay-position container. Both inflate overloads end in bind,
 * which resolves each required child by id and stops at the first one that is absent. Only when
 * all are found does bind call the private constructor, so every public field of a returned object
 * is non-null. The object keeps references only, with no other state.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.statelayout.StateLayout;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private.
 */
public final class PaymentFragmentFormAuthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llForm;

    @NonNull
    public final LinearLayout llFormTitle;

    @NonNull
    public final ConstraintLayout paymentPayPos;

    @NonNull
    public final StateLayout paymentStateLayout;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TextView tvAuthTips;

    @NonNull
    public final PaymentBaseButton tvAuthVerify;

    @NonNull
    public final TextView tvFormTitle;

    /**
     * Stores views that bind has already resolved and checked, and performs no checks of its own.
     */
    private PaymentFragmentFormAuthBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llForm,
            @NonNull LinearLayout llFormTitle, @NonNull ConstraintLayout paymentPayPos,
            @NonNull StateLayout paymentStateLayout, @NonNull NestedScrollView scrollview,
            @NonNull TextView tvAuthTips, @NonNull PaymentBaseButton tvAuthVerify,
            @NonNull TextView tvFormTitle) {
        this.rootView = rootView;
        this.llForm = llForm;
        this.llFormTitle = llFormTitle;
        this.paymentPayPos = paymentPayPos;
        this.paymentStateLayout = paymentStateLayout;
        this.scrollview = scrollview;
        this.tvAuthTips = tvAuthTips;
        this.tvAuthVerify = tvAuthVerify;
        this.tvFormTitle = tvFormTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentFragmentFormAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from any container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentFragmentFormAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // Attaching is always false here and is done by hand below, so bind receives the inflated
        // root and not the parent.
        View root = inflater.inflate(R.layout.payment_fragment_form_auth, parent, false);
        if (attachToParent) {
            // This branch runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentFragmentFormAuthBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id that failed to resolve.
        int id;
        // The lookups run in a fixed order, and id is set before each one. If both tv_auth_tips
        // and tv_form_title were absent, the exception would name tv_auth_tips, because it is
        // checked first.
        missingId: {
            id = R.id.ll_form;
            // findChildViewById searches only below rootView, so a child cannot be satisfied by
            // the root's own id.
            LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
            if (llForm == null) {
                break missingId;
            }

            id = R.id.ll_form_title;
            LinearLayout llFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (llFormTitle == null) {
                break missingId;
            }

            id = R.id.payment_pay_pos;
            ConstraintLayout paymentPayPos = ViewBindings.findChildViewById(rootView, id);
            if (paymentPayPos == null) {
                break missingId;
            }

            id = R.id.payment_state_layout;
            StateLayout paymentStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentStateLayout == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.tv_auth_tips;
            TextView tvAuthTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTips == null) {
                break missingId;
            }

            id = R.id.tv_auth_verify;
            PaymentBaseButton tvAuthVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthVerify == null) {
                break missingId;
            }

            id = R.id.tv_form_title;
            TextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFormTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast throws ClassCastException if
            // the view given to bind is not a RelativeLayout.
            return new PaymentFragmentFormAuthBinding((RelativeLayout) rootView, llForm, llFormTitle,
                    paymentPayPos, paymentStateLayout, scrollview, tvAuthTips, tvAuthVerify,
                    tvFormTitle);
        }
        // getResourceName gives a package:id/name string, so a missing title row yields a message
        // ending in id/ll_form_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
