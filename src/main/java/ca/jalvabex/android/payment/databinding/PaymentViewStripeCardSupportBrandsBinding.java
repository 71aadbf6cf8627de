/*
 * Binds the supported-brands layout, which has an image view and a tip text view. inflate puts the
 * layout's views into the given parent and binds against that parent, and bind accepts any view
 * that holds both children. The image is looked up first, so if both are absent the error names
 * iv_support_brands.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * The view binding of {@link R.layout#payment_view_stripe_card_support_brands}.
 */
public final class PaymentViewStripeCardSupportBrandsBinding implements ViewBinding {
    /**
     * The parent supplied to inflate or the view supplied to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final GlideImageViewCompat ivSupportBrands;

    @NonNull
    public final AppCompatTextView tvSupportBrandsTip;

    private PaymentViewStripeCardSupportBrandsBinding(@NonNull View rootView,
            @NonNull GlideImageViewCompat ivSupportBrands,
            @NonNull AppCompatTextView tvSupportBrandsTip) {
        this.rootView = rootView;
        this.ivSupportBrands = ivSupportBrands;
        this.tvSupportBrandsTip = tvSupportBrandsTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is used as the inflate root with attachment, so calling this twice on one parent adds
     * the layout's views to it twice.
     */
    @NonNull
    public static PaymentViewStripeCardSupportBrandsBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.payment_view_stripe_card_support_brands, parent);
        return bind(parent);
    }

    @NonNull
    public static PaymentViewStripeCardSupportBrandsBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block with break skips the constructor. The code after the block turns the
        // id of the missing view into a readable resource name for the exception message.
        missingId: {
            id = R.id.iv_support_brands;
            GlideImageViewCompat ivSupportBrands = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportBrands == null) {
                break missingId;
            }

            id = R.id.tv_support_brands_tip;
            AppCompatTextView tvSupportBrandsTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportBrandsTip == null) {
                break missingId;
            }

            return new PaymentViewStripeCardSupportBrandsBinding(rootView, ivSupportBrands,
                    tvSupportBrandsTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
