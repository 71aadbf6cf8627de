/*
 * Holds typed references to the seven views of the card-number input layout, so callers can reach
 * them without repeated lookups. A caller either uses inflate, which adds the layout's views to an
 * existing parent and then binds against that parent, or passes an already inflated view to bind.
 * bind looks up each child by resource id in a fixed order and builds the binding only when all of
 * them are found. The first id that is not found is reported in a NullPointerException. Every
 * field is final and is set once in the private constructor.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeCardSupportBrandsView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * The view binding of {@link R.layout#payment_view_stripe_card_number_input}.
 */
public final class PaymentViewStripeCardNumberInputBinding implements ViewBinding {
    /**
     * The view the lookups ran against: the parent given to inflate, or the view given to bind.
     * This class does not create it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clInputLayout;

    @NonNull
    public final AppCompatEditText etInputView;

    @NonNull
    public final GlideImageViewCompat ivCardBrand;

    @NonNull
    public final AppCompatImageView ivInputViewClear;

    @NonNull
    public final PaymentStripeCardSupportBrandsView supportBrandsView;

    @NonNull
    public final AppCompatTextView tvInputViewError;

    @NonNull
    public final AppCompatTextView tvInputViewTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private PaymentViewStripeCardNumberInputBinding(@NonNull View rootView,
            @NonNull ConstraintLayout clInputLayout, @NonNull AppCompatEditText etInputView,
            @NonNull GlideImageViewCompat ivCardBrand,
            @NonNull AppCompatImageView ivInputViewClear,
            @NonNull PaymentStripeCardSupportBrandsView supportBrandsView,
            @NonNull AppCompatTextView tvInputViewError,
            @NonNull AppCompatTextView tvInputViewTitle) {
        this.rootView = rootView;
        this.clInputLayout = clInputLayout;
        this.etInputView = etInputView;
        this.ivCardBrand = ivCardBrand;
        this.ivInputViewClear = ivInputViewClear;
        this.supportBrandsView = supportBrandsView;
        this.tvInputViewError = tvInputViewError;
        this.tvInputViewTitle = tvInputViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout with parent as its root and then binds against parent itself, so getRoot
     * on the returned binding is parent.
     */
    @NonNull
    public static PaymentViewStripeCardNumberInputBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check fails with a NullPointerException labelled "parent" before inflation
        // starts, because the NonNull annotation is not enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent because parent is non-null.
        // Its return value is not needed, since bind runs on parent directly.
        inflater.inflate(R.layout.payment_view_stripe_card_number_input, parent);
        return bind(parent);
    }

    @NonNull
    public static PaymentViewStripeCardNumberInputBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the remaining lookups and
        // the constructor, and falls through to the error below. Only a complete set of views
        // reaches the return.
        missingId: {
            id = R.id.cl_input_layout;
            ConstraintLayout clInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (clInputLayout == null) {
                break missingId;
            }

            id = R.id.et_input_view;
            AppCompatEditText etInputView = ViewBindings.findChildViewById(rootView, id);
            if (etInputView == null) {
                break missingId;
            }

            id = R.id.iv_card_brand;
            GlideImageViewCompat ivCardBrand = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBrand == null) {
                break missingId;
            }

            id = R.id.iv_input_view_clear;
            AppCompatImageView ivInputViewClear = ViewBindings.findChildViewById(rootView, id);
            if (ivInputViewClear == null) {
                break missingId;
            }

            id = R.id.support_brands_view;
            PaymentStripeCardSupportBrandsView supportBrandsView = ViewBindings.findChildViewById(rootView, id);
            if (supportBrandsView == null) {
                break missingId;
            }

            id = R.id.tv_input_view_error;
            AppCompatTextView tvInputViewError = ViewBindings.findChildViewById(rootView, id);
            if (tvInputViewError == null) {
                break missingId;
            }

            id = R.id.tv_input_view_title;
            AppCompatTextView tvInputViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInputViewTitle == null) {
                break missingId;
            }

            return new PaymentViewStripeCardNumberInputBinding(rootView, clInputLayout, etInputView,
                    ivCardBrand, ivInputViewClear, supportBrandsView, tvInputViewError,
                    tvInputViewTitle);
        }
        // Example: if cl_input_layout is found but et_input_view is not, id still holds
        // R.id.et_input_view. getResourceName then yields a name in package:type/entry form ending
        // in id/et_input_view, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
