/*
 * Binds the member coupon item layout, a ConstraintLayout root with four required children held in
 * typed final fields. Both inflate overloads build the views from
 * R.layout.get_coupon_member_item_layout and delegate to bind. bind verifies the IDs one by one
 * and constructs the binding only after all four exist; otherwise it throws a NullPointerException
 * that names the first missing one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GetCouponMemberItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCouponLine;

    @NonNull
    public final AppCompatTextView tvCouponName;

    @NonNull
    public final AppCompatTextView tvCouponReceive;

    @NonNull
    public final View vCouponShade;

    private GetCouponMemberItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivCouponLine, @NonNull AppCompatTextView tvCouponName,
            @NonNull AppCompatTextView tvCouponReceive, @NonNull View vCouponShade) {
        this.rootView = rootView;
        this.ivCouponLine = ivCouponLine;
        this.tvCouponName = tvCouponName;
        this.tvCouponReceive = tvCouponReceive;
        this.vCouponShade = vCouponShade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GetCouponMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetCouponMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; when
        // attachToParent is true the root is added by hand, which fails on a null parent.
        View root = inflater.inflate(R.layout.get_coupon_member_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GetCouponMemberItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Unlike the large-amount coupon binding, this one looks up no iv_coupon_icon or v_coupon,
        // so a view holding only these four IDs binds successfully.
        missingId: {
            id = R.id.iv_coupon_line;
            AppCompatImageView ivCouponLine = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponLine == null) {
                break missingId;
            }

            id = R.id.tv_coupon_name;
            AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_receive;
            AppCompatTextView tvCouponReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponReceive == null) {
                break missingId;
            }

            id = R.id.v_coupon_shade;
            View vCouponShade = ViewBindings.findChildViewById(rootView, id);
            if (vCouponShade == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is made only after the four checks pass, so a wrong
            // root type surfaces as ClassCastException rather than the missing-view error.
            return new GetCouponMemberItemLayoutBinding((ConstraintLayout) rootView, ivCouponLine, tvCouponName,
                    tvCouponReceive, vCouponShade);
        }
        // Only the last assigned id reaches here: for example, R.id.tv_coupon_receive when the
        // first two views were found and the third was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
