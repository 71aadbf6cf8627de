/*
 * Wraps the payment_item_pay_category_title layout, a ConstraintLayout root holding one title text
 * view. bind performs a single lookup and throws NullPointerException with the resource name if
 * the view is absent. Otherwise it returns a holder, which both inflate overloads also produce.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentItemPayCategoryTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the project's own AppCompatTextView from com.jalvabex, not the androidx class of
     * the same simple name.
     */
    @NonNull
    public final AppCompatTextView paymentCategoryTitle;

    private PaymentItemPayCategoryTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView paymentCategoryTitle) {
        this.rootView = rootView;
        this.paymentCategoryTitle = paymentCategoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root that was cast in bind.
        return rootView;
    }

    @NonNull
    public static PaymentItemPayCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentItemPayCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, reaches bind.
        View root = inflater.inflate(R.layout.payment_item_pay_category_title, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentItemPayCategoryTitleBinding bind(@NonNull View rootView) {
        // With only one child to resolve, the check and throw sit inline, without the labeled
        // block used in the other holders.
        int id = R.id.payment_category_title;
        AppCompatTextView paymentCategoryTitle = ViewBindings.findChildViewById(rootView, id);
        if (paymentCategoryTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new PaymentItemPayCategoryTitleBinding((ConstraintLayout) rootView, paymentCategoryTitle);
    }
}
