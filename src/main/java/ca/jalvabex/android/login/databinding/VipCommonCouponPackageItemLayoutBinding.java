/*
 * Binds the vip_common_coupon_package_item_layout resource: a ConstraintLayout container, an
 * AppCompatImageView and three TextViews. inflate needs a parent, inflates the layout into it and
 * then runs bind on that parent, so the binding's root is the caller's container. bind searches
 * for the five ids in declaration order and stops at the first one not found, throwing an
 * exception that carries that id's resource name. Otherwise it returns the filled holder.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

@SuppressWarnings("unused")
public final class VipCommonCouponPackageItemLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clLeftContainer;

    @NonNull
    public final AppCompatImageView ivMulti;

    @NonNull
    public final TextView tvCouponDiscount;

    @NonNull
    public final TextView tvCouponsNum;

    @NonNull
    public final TextView tvCouponsRules;

    private VipCommonCouponPackageItemLayoutBinding(@NonNull View rootView,
            @NonNull ConstraintLayout clLeftContainer, @NonNull AppCompatImageView ivMulti,
            @NonNull TextView tvCouponDiscount, @NonNull TextView tvCouponsNum,
            @NonNull TextView tvCouponsRules) {
        this.rootView = rootView;
        this.clLeftContainer = clLeftContainer;
        this.ivMulti = ivMulti;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvCouponsNum = tvCouponsNum;
        this.tvCouponsRules = tvCouponsRules;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VipCommonCouponPackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A null parent is rejected up front, since the layout can only be inflated into an
        // existing container here.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this inflate overload adds the inflated views to it.
        inflater.inflate(R.layout.vip_common_coupon_package_item_layout, parent);
        // getRoot will therefore return parent, and the lookups in bind run against the parent's
        // children.
        return bind(parent);
    }

    @NonNull
    public static VipCommonCouponPackageItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; for example, if tv_coupons_num is missing, the break
        // leaves id at that value, tv_coupons_rules is never searched and the exception names
        // tv_coupons_num.
        missingId: {
            id = R.id.cl_left_container;
            // The child is cast to ConstraintLayout when assigned, so a view of another class
            // under this id throws ClassCastException.
            ConstraintLayout clLeftContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLeftContainer == null) {
                break missingId;
            }

            id = R.id.iv_multi;
            AppCompatImageView ivMulti = ViewBindings.findChildViewById(rootView, id);
            if (ivMulti == null) {
                break missingId;
            }

            id = R.id.tv_coupon_discount;
            TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscount == null) {
                break missingId;
            }

            id = R.id.tv_coupons_num;
            TextView tvCouponsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponsNum == null) {
                break missingId;
            }

            id = R.id.tv_coupons_rules;
            TextView tvCouponsRules = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponsRules == null) {
                break missingId;
            }

            return new VipCommonCouponPackageItemLayoutBinding(rootView, clLeftContainer, ivMulti, tvCouponDiscount, tvCouponsNum, tvCouponsRules);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
