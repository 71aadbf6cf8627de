/*
 * Binds the security tip layout, which has two image views and one text view. inflate places the
 * layout's views inside the given parent and binds against it, and bind can also be called on any
 * view that already holds the three children. Lookups run in a fixed order: help image, icon
 * image, then tip text. The first lookup that returns null ends the search with a
 * NullPointerException naming its id.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * The view binding of {@link R.layout#payment_view_stripe_card_security_tip}.
 */
public final class PaymentViewStripeCardSecurityTipBinding implements ViewBinding {
    /**
     * Holds whichever view the lookups ran on; for inflate, that is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivSecurityHelp;

    @NonNull
    public final AppCompatImageView ivSecurityIcon;

    @NonNull
    public final AppCompatTextView tvSecurityTip;

    private PaymentViewStripeCardSecurityTipBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivSecurityHelp,
            @NonNull AppCompatImageView ivSecurityIcon, @NonNull AppCompatTextView tvSecurityTip) {
        this.rootView = rootView;
        this.ivSecurityHelp = ivSecurityHelp;
        this.ivSecurityIcon = ivSecurityIcon;
        this.tvSecurityTip = tvSecurityTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentViewStripeCardSecurityTipBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent early with a NullPointerException labelled "parent", before
        // anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.payment_view_stripe_card_security_tip, parent);
        return bind(parent);
    }

    @NonNull
    public static PaymentViewStripeCardSecurityTipBinding bind(@NonNull View rootView) {
        int id;
        // Because the lookups stop at the first miss, a layout missing both iv_security_icon and
        // tv_security_tip reports only iv_security_icon, and id keeps that value when the block is
        // left.
        missingId: {
            id = R.id.iv_security_help;
            AppCompatImageView ivSecurityHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivSecurityHelp == null) {
                break missingId;
            }

            id = R.id.iv_security_icon;
            AppCompatImageView ivSecurityIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSecurityIcon == null) {
                break missingId;
            }

            id = R.id.tv_security_tip;
            AppCompatTextView tvSecurityTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurityTip == null) {
                break missingId;
            }

            return new PaymentViewStripeCardSecurityTipBinding(rootView, ivSecurityHelp,
                    ivSecurityIcon, tvSecurityTip);
        }
        // The id left over from the failed lookup becomes its resource name, so the message
        // identifies the missing child rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
